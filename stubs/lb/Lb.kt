/*
 * Stands in for the recent-key store (shrunk lb.i): its count and last-key preferences, and the
 * value stored for each key.
 */
package lb

import L3.b_2
import L3.e_2

class i {
    /** A stored value. */
    class Entry(@JvmField val a: String?)

    companion object {
        /** The count key (Long). */
        @JvmField val c = e_2("recent_count")

        /** The last-key key (String). */
        @JvmField val d = e_2("recent_last")

        private fun entryKey(key: String?) = e_2("recent_entry_$key")

        /** The entry stored for [key], if any. */
        @JvmStatic
        fun c(prefs: b_2, key: String?): Entry? = prefs.a()[entryKey(key)]?.let { Entry(it as String?) }

        /** Remove the entry for [key]. */
        @JvmStatic
        fun d(prefs: b_2, key: String?) = prefs.f(entryKey(key), null)

        @JvmStatic
        fun put(prefs: b_2, key: String?, value: String?) = prefs.f(entryKey(key), value)
    }
}
