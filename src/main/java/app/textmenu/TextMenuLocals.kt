package app.textmenu

import app.defaults.DefaultValueFactory
import app.locals.StaticLocalKey

object TextMenuLocals {
    /** No text menu state unless one is provided. */
    @JvmField
    val localKey = StaticLocalKey(DefaultValueFactory(16))
}
