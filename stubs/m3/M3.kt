/* Stands in for a Media3 listener event (shrunk m3.h): which event it is, [a]. */
package m3

class h(@JvmField val a: Int)
