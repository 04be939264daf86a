/*
 * Stands in for Google Sign-In's storage (shrunk app.dispatch2.b_2): the sign-in SharedPreferences [b]
 * read under the lock [a]; keys are "prefix:id" (f).
 */
package app.dispatch2

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class b_2 private constructor(context: Context) {
    @JvmField val a: Lock = ReentrantLock()
    @JvmField val b: SharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    /** The stored default account, or null. */
    fun b(): String? = e("defaultGoogleSignInAccount")?.let { e(f("googleSignInAccount", it)) }

    fun e(key: String): String? {
        a.lock()
        try {
            return b.getString(key, null)
        } finally {
            a.unlock()
        }
    }

    companion object {
        private var instance: b_2? = null

        @JvmStatic
        @Synchronized
        fun a(context: Context): b_2 = instance ?: b_2(context.applicationContext).also { instance = it }

        @JvmStatic
        fun f(prefix: String, id: String?): String = "$prefix:$id"
    }
}
