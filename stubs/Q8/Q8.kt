/* Stands in for a Play-services internal holder and its wrapper (shrunk Q8). */
package Q8

interface L_2 {
    fun zza_3(): Any
}

class b_2(@JvmField val a: Any?)

class c_2(@JvmField val a: b_2)
