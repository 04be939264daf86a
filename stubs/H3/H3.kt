/*
 * Stands in for a shrunk state hierarchy (H3): the base state with its level [a], the initial state
 * (n0_2.b), a replaceable state (e0_2), a kept terminal state (c0_2) and a levelled state (e_2).
 */
package H3

abstract class m0_2(@JvmField val a: Int)

class n0_2 private constructor() : m0_2(0) {
    companion object {
        @JvmField val b = n0_2()
    }
}

class e0_2 : m0_2(0)

class c0_2 : m0_2(Int.MAX_VALUE)

class e_2(level: Int) : m0_2(level)
