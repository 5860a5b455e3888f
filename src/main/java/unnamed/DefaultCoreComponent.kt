package unnamed

import android.content.Context

/** The [CoreComponent] registered in coreModule: it serves the held application context. */
class DefaultCoreComponent(private val contextHolder: AppContextHolder) : CoreComponent {
    override val context: Context
        get() = contextHolder.context
}
