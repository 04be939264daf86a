/* Stands in for a shrunk counter owner (n4.B_2): the counter a0 and the holder n of its target. */
package n4

class Holder(@JvmField val b: Any)

class B_2(@JvmField var a0: Long, @JvmField val n: Holder)
