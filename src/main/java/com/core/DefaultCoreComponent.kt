package com.core

/**
 * The [CoreComponent] the app uses, built from the core module's own definitions.
 */
class DefaultCoreComponent : CoreComponent
