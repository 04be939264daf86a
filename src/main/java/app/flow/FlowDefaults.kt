package app.flow

/** The value of [FlowLocals.localKey] where none is provided. */
class FlowDefaults private constructor() {
    companion object {
        @JvmField
        val instance = FlowDefaults()
    }
}
