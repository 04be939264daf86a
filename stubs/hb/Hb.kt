/* Stands in for Firebase Messaging's shared-preferences queue (shrunk hb.t_2): preferences, key, separator, entries. */
package hb

import android.content.SharedPreferences
import java.util.ArrayDeque

class t_2(@JvmField val b: SharedPreferences, @JvmField val c: String, @JvmField val d: String,
          @JvmField val e: ArrayDeque<String>)
