// Stands in for Flutter video_player's event queue: keeps the latest events up to its capacity.
package events

class EventBuffer(private val capacity: Int) {
    @JvmField val events = ArrayList<Any?>()

    fun add(event: Any?) {
        if (events.size == capacity) events.removeAt(0)
        events.add(event)
    }
}
