package com.core

/**
 * The core layer's component, bound in the core module.
 */
interface CoreComponent
