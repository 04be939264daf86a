// Stands in for Compose UI classes (shrunk): a node owning a modifier chain, two modifier-element
// singletons, and the text-input state with its session and the session's owner, which records
// the sessions it stops.
package ui

import modifiers.ModifierChain

class ModifierOwner(private val modifier: ModifierChain) {
    fun modifier(): ModifierChain = modifier
}

class InnerModifierElement private constructor() {
    companion object { @JvmField val instance = InnerModifierElement() }
}

class OuterModifierElement private constructor() {
    companion object { @JvmField val instance = OuterModifierElement() }
}

class TextInputState {
    @JvmField var activeValue: Any? = null
    @JvmField val listeners: MutableList<Any?> = ArrayList()
    @JvmField var session: TextInputSession? = null
}

class TextInputSession(@JvmField var owner: TextInputOwner?)

class TextInputOwner {
    @JvmField val stopped = ArrayList<TextInputSession>()

    fun stopSession(session: TextInputSession, reason: Any?) {
        stopped += session
    }
}
