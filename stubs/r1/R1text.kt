/* Stands in for Compose foundation's text-field semantics holder (shrunk r1.j_2): offset mapping, enabled, value, field state and selection manager. */
package r1

class j_2(
    @JvmField val q0: B2.OffsetMapping,
    @JvmField val p0: Boolean,
    @JvmField val m0: B2.A_2,
    @JvmField val n0: i1.W_2,
    @JvmField val r0: t1.d0_2
)
