package app.textmenu

/** The items of a text menu, by key. */
class TextMenuState(@JvmField val items: MutableMap<Any?, Any?>)
