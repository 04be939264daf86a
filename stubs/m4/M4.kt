/*
 * Stands in for Media3's analytics collector (shrunk m4.d_2): the event time of each event id it sent
 * ([eventTimes]), sent through its listener set [f]; and a listener event (b_2).
 */
package m4

import android.os.SystemClock

class d_2(@JvmField val f: K5.a_2) {
    @JvmField val eventTimes = HashMap<Int, Any?>()

    /** The current event time. */
    fun G(): Any = SystemClock.elapsedRealtime()

    fun L(eventTime: Any?, eventId: Int, event: Any) {
        eventTimes[eventId] = eventTime
        f.e(eventId, event)
    }
}

class b_2(@JvmField val a: Int)
