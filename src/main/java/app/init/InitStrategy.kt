/*
 * Provides an initialization strategy whose first override fetches the Component from the given
 * container and discards the result, and whose second always returns true.
 */
package app.init

import app.container.Component
import app.container.Container
import app.container.InitParams
import com.phonepe.intent.sdk.core.ObjectFactoryInitializationStrategy

class InitStrategy : ObjectFactoryInitializationStrategy {
    override fun a(container: Container, params: InitParams) {
        container.get(Component::class.java)
    }

    fun logMessage(tag: String, message: String) {
    }

    override fun a(): Boolean {
        return true
    }
}
