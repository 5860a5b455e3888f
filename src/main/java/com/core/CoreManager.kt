package com.core

/**
 * Entry point to the [CoreComponent] for code that holds the manager rather than the component.
 */
class CoreManager(val component: CoreComponent)
