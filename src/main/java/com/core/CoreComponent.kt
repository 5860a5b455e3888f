package com.core

/**
 * What the core layer offers the app: the application Context holder and the dispatchers.
 */
interface CoreComponent {
    val appContextHolder: AppContextHolder
    val dispatchers: CoroutineDispatchers
}
