package unnamed

import android.content.Context

/** The core services of the app, resolved from Koin as this interface (see coreModule). */
interface CoreComponent {
    val context: Context
}
