/* Stands in for Compose runtime state and effects (shrunk package x1), a composer that records what it is given, its
 * restart groups and scopes, and a composer that keeps remembered slots, CompositionLocals and layout nodes (s_2). */
package x1

/** State. */
interface G_2 {
    val value: Any?
}

/** MutableState. */
open class e0_2(initial: Any?) : G_2, h1_2 {
    override var value: Any? = initial
}

/** DisposableEffectResult. */
interface DisposableEffectResult {
    fun dispose()
}

/** DisposableEffectScope. */
class J_2 {
    fun onDispose(block: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = block()
    }
}

/** State, as the composables read it. */
interface h1_2 {
    val value: Any?
}

/** A state that is never written (c0_2). */
open class c0_2(@JvmField val value: Any?)

/** Composer.Empty: what a slot holds before anything is remembered in it. */
object n_2 {
    @JvmField val a: Any = Any()
}

/** A CompositionLocal with its default; [b] provides a value. */
open class CompositionLocal(@JvmField val default: Any?) {
    fun b(value: Any?): ProvidedValue = ProvidedValue(this, value)
}

class ProvidedValue(@JvmField val local: CompositionLocal, @JvmField val value: Any?)

/**
 * Composer: records what the composables it is handed are given ([calls]: name, then arguments),
 * the groups started ([groups], by key) and the recompose scope each restart group ends with ([scopes]).
 */
open class o_2 {
    @JvmField val calls = ArrayList<List<Any?>>()
    @JvmField val groups = ArrayList<Int>()
    @JvmField val scopes = ArrayList<bf.e_2>()

    fun record(name: String, vararg args: Any?): Any? {
        calls.add(listOf(name, *args))
        return Unit
    }

    fun startRestartGroup(key: Int): o_2 {
        groups.add(key)
        return this
    }

    /** endRestartGroup()?.updateScope(block). */
    fun endRestartGroup(block: bf.e_2) {
        scopes.add(block)
    }
}

/**
 * ComposerImpl: remembered values in call order ([slots]; [recompose] reads them again from the
 * first), the group keys opened ([groups]), the CompositionLocals provided ([locals]) and the
 * layout nodes created under [root].
 */
class s_2 : o_2() {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField val locals = HashMap<CompositionLocal, Any?>()
    @JvmField val root = l2.LayoutNode()
    /** When set, a composable whose parameters did not change skips ([R]). */
    @JvmField var skipping = false
    @JvmField var skipped = 0
    /** The composite key hash. */
    @JvmField var T: Int = 0
    private var cursor = 0
    private var read = false
    private val nodes = ArrayList<l2.LayoutNode>().apply { add(root) }

    /** Inserting: the last slot read was new. */
    var S: Boolean = false
        private set

    val currentNode: l2.LayoutNode get() = nodes.last()

    fun recompose() {
        cursor = 0
        root.cursor = 0
    }

    /** shouldExecute. */
    fun O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

    /** rememberedValue. */
    fun L(): Any? {
        S = cursor == slots.size
        if (S) slots.add(n_2.a)
        read = true
        return slots[cursor++]
    }

    /** updateRememberedValue: of the slot just read, or a new one. */
    fun h0(value: Any?) {
        if (read) slots[cursor - 1] = value else slots.add(cursor++, value)
        read = false
    }

    /** changed. */
    fun f(value: Any?): Boolean {
        val old = L()
        if (old == value) return false
        h0(value)
        return true
    }

    fun d(value: Int): Boolean = f(value)

    /** changedInstance. */
    fun h(value: Any?): Boolean {
        val old = L()
        if (old === value) return false
        h0(value)
        return true
    }

    /** consume a CompositionLocal. */
    fun j(local: Any): Any? = (local as CompositionLocal).let { if (locals.containsKey(it)) locals[it] else it.default }

    /** The current CompositionLocal map. */
    fun l(): Any = HashMap(locals)

    /** startReplaceGroup. */
    fun X(key: Int) {
        groups.add(key)
    }

    /** startReusableNode: the node's own slot. */
    fun a0() {
        if (L() === n_2.a) h0(l2.LayoutNode::class)
    }

    /** createNode. */
    @Suppress("UNCHECKED_CAST")
    fun k(factory: Any) {
        val node = (factory as () -> l2.LayoutNode)()
        currentNode.children.add(node)
        currentNode.cursor++
        nodes.add(node)
    }

    /** useNode. */
    fun k0() {
        val node = currentNode.children[currentNode.cursor++]
        node.cursor = 0
        nodes.add(node)
    }

    /** endNode (true) or endGroup. */
    fun p(node: Boolean) {
        if (node) nodes.removeAt(nodes.size - 1)
    }

    /** skipToGroupEnd. */
    fun R() {
        skipped++
    }
}

/** Updater and runtime helpers. */
object t_2 {
    private const val LOW = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH = LOW shl 1

    /** updateChangedFlags: each parameter's Different (0b10) becomes Same (0b01); Static (0b11) stays. */
    @JvmStatic
    fun x(flags: Int): Int {
        val low = flags and LOW
        val high = flags and HIGH
        return (flags and (LOW or HIGH).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    /** Updater.set. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(setter: Any, value: Any?, composer: s_2) {
        (setter as (l2.LayoutNode, Any?) -> Unit)(composer.currentNode, value)
    }

    /** Sets the composite key hash. */
    @JvmStatic
    fun l(composer: s_2, hash: Int, setter: Any) = u(setter, hash, composer)

    /** Updater.reconcile: runs the block on the current node. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(composer: s_2, block: Any) {
        (block as (l2.LayoutNode) -> Unit)(composer.currentNode)
    }

    /** CompositionLocalProvider. */
    @JvmStatic
    fun a(provided: ProvidedValue, content: F1.k, composer: s_2, changed: Int) {
        val had = composer.locals.containsKey(provided.local)
        val previous = composer.locals.put(provided.local, provided.value)
        content(composer, 0)
        if (had) composer.locals[provided.local] = previous else composer.locals.remove(provided.local)
    }

    /** mutableStateOf. */
    @JvmStatic
    fun n(value: Any?): e0_2 = e0_2(value)
}
