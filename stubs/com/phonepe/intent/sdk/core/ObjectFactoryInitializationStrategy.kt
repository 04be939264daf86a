// Stands in for the PhonePe Intent SDK's start-up hook, which its object factory calls.
package com.phonepe.intent.sdk.core

import app.container.Container
import app.container.InitParams

interface ObjectFactoryInitializationStrategy {
    fun a(container: Container, params: InitParams)

    /** Whether the strategy is ready. */
    fun a(): Boolean
}
