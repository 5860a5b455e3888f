package unnamed

/** Entry point to the [CoreComponent] (registered in coreModule as a single). */
class CoreManager(val component: CoreComponent)
