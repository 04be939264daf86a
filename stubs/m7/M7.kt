/* Stands in for two view holders of the bridge (shrunk m7): a_2 holds a view (c), f_2 a view (d) and counts its clicks. */
package m7

class a_2(@JvmField val c: Any)

class f_2(@JvmField val d: Any) {
    @JvmField var clicks = 0
}
