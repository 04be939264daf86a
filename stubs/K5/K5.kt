/* Stands in for Media3's ListenerSet (shrunk K5.a_2): the events sent ([events]: id and event) until released. */
package K5

class a_2 {
    @JvmField val events = ArrayList<Pair<Int, Any>>()
    @JvmField var released = false

    fun e(eventId: Int, event: Any) {
        if (!released) events.add(eventId to event)
    }

    fun d() {
        released = true
    }
}
