package unnamed

import android.content.Context

/** Holds the application context for the core singletons (registered in coreModule). */
class AppContextHolder(context: Context) {
    val context: Context = context.applicationContext
}
