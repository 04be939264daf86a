/*
 * Declares the flow local key, whose default is built by DefaultValueFactory(29).
 */
package app.flow

import app.defaults.DefaultValueFactory
import app.locals.LocalKey

object FlowLocals {
    /** Defaults to [FlowDefaults.instance]. */
    @JvmField
    val localKey = LocalKey(DefaultValueFactory(29))
}
