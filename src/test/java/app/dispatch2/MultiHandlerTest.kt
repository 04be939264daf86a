/*
 * Exercises a handler class whose constructors bind it to many unrelated targets, and checks each
 * binding through the objects it forwards to. The J labels group the bindings. Real Android
 * objects are set up under Robolectric wherever the handler touches them: themes, toolbars,
 * layouts, shared preferences, activities and system services. Some checks depend on process-wide
 * state, such as the static storage instance, which the test resets before use. Outcomes are
 * observed through recording callbacks, writers and an in-memory database.
 */
package app.dispatch2

import android.app.Activity
import android.util.Base64
import android.util.JsonWriter
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.autofill.AutofillManager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.E0
import androidx.appcompat.widget.M0
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.a0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.model.RadarSession
import java.io.ByteArrayInputStream
import java.io.StringWriter
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import messaging.BinaryMessenger
import messaging.MethodResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.ResultPromise
import store.SqlitePersistence

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {
    /**
     * A getter, so every use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun radarSessionAndRequestsAndTokenRefresh() {
        // J2: the Radar session id, or a "Failed" error, goes to the promise.
        val results = ArrayList<Any?>()
        // Each outcome gets its own handler and promise; both append to the same list in call
        // order.
        MultiHandler(ResultPromise { results.add(it) }, 0).onSuccess(RadarSession("rse_1"))
        MultiHandler(ResultPromise { results.add(it) }, 0).onError(Exception("offline"))
        assertEquals(mapOf("id" to "rse_1"), results[0])
        val error = (results[1] as Map<*, *>)["error"] as Map<*, *>
        assertEquals(listOf("Failed", "offline"), listOf(error["code"], error["message"]))

        // J10: a payload makes a GET with the Base64 payload in the query.
        val headers = ye.Y_2()
        val get = Be.j_2(Be.MethodDescriptor("svc.Store/Get"), Be.TransportState())
        // The bytes 1, 2, 3 encode to AQID, which is appended after "?" to "/" plus the method
        // name. The same headers object is passed on, not a copy.
        MultiHandler(get, 0).sendRequest(headers, byteArrayOf(1, 2, 3))
        assertEquals("/svc.Store/Get?AQID", get.n.path)
        assertTrue(get.q)
        assertSame(headers, get.n.headers)
        val post = Be.j_2(Be.MethodDescriptor("svc.Store/Put"), Be.TransportState())
        // With a null payload no query string is added.
        MultiHandler(post, 0).sendRequest(headers, null)
        assertEquals("/svc.Store/Put", post.n.path)
        assertFalse(post.q)

        // J11: a new token is sent, a cleared one sends "unappcheck"; nothing goes out while disconnected.
        val connection = Ca.Connection(true)
        val refresh = MultiHandler(Ca.p_2(connection), 0)
        refresh.c("tok")
        refresh.c(null)
        assertEquals(listOf("appcheck", "unappcheck"), connection.sent.map { it.first })
        assertEquals("tok", (connection.sent[0].second as Map<*, *>)["token"])
        // While disconnected nothing is sent, yet the latest token is still stored on the
        // connection, as read back below.
        val offline = Ca.Connection(false)
        MultiHandler(Ca.p_2(offline), 0).c("tok")
        assertTrue(offline.sent.isEmpty())
        assertEquals("tok", offline.s)
    }

    @Test
    fun callbackBridgesAndRequestQueue() {
        // J24: continuation, Task and call bridges.
        val resumed = ArrayList<Result<Any?>>()
        // One callback sees three results in order. i0.n_2() passed to e resumes with success
        // null, an exception resumes with a failure, and onSuccess with the Int 5 resumes with 5L.
        val callback = Xd.O_2 { resumed.add(it) }
        MultiHandler(callback, 0).e(i0.n_2())
        MultiHandler(callback, 0).e(IllegalStateException("broken"))
        MultiHandler(callback, 0).onSuccess(5 as Any?)
        assertEquals(Result.success<Any?>(null), resumed[0])
        assertEquals("broken", resumed[1].exceptionOrNull()!!.message)
        assertEquals(Result.success<Any?>(5L), resumed[2])
        val token = TaskCompletionSource<Any?>()
        // A value completes the task with that result, and an error string becomes the task
        // exception's message.
        MultiHandler(token, 0).onSuccess("id-token")
        assertEquals("id-token", token.task.result)
        val denied = TaskCompletionSource<Any?>()
        MultiHandler(denied, 0).onError("denied")
        assertEquals("denied", denied.task.exception!!.message)
        // The value i returns completes normally with the body, or exceptionally when the call
        // throws an IOException.
        assertEquals("body", (MultiHandler(0, false).i(Pf.w_2 { "body" }) as Pf.g_2).get())
        assertTrue((MultiHandler(0, false).i(Pf.w_2 { throw java.io.IOException() }) as Pf.g_2).isCompletedExceptionally)

        // J25: resume every queued request, or cancel them; a request that stays queued is an error.
        val handler = MultiHandler(23)
        // The index-23 handler works on the queue exposed as its target.
        val queue = handler.target as z1.b_2
        val first = of.l()
        queue.add(Y0.f_2(first))
        queue.add(Y0.f_2(of.l()))
        // resumeAll resumes every queued request with Unit and leaves the count at 0.
        handler.resumeAll()
        assertEquals(Result.success<Any?>(Unit), first.result)
        assertEquals(0, queue.c)
        lateinit var request: Y0.f_2
        // This request's callback removes it from the queue, so cancelPending fails it and finds
        // nothing left.
        request = Y0.f_2(of.l { queue.remove(request) })
        queue.add(request)
        handler.cancelPending(CancellationException("gone"))
        assertTrue(request.b.result!!.isFailure)
        // Without such a callback the request stays queued, and cancelPending throws even with a
        // null cause.
        queue.add(Y0.f_2(of.l()))
        assertThrows(IllegalStateException::class.java) { handler.cancelPending(null) }
    }

    @Test
    fun menuCallbacksAndInsets() {
        // J26: the action bar opens the panel when the overflow is not showing; the toolbar prepares its
        // providers' menus and tells its listener; no item is handled.
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat)
        val toolbar = Toolbar(context)
        val menu = MenuBuilder(context)
        val calls = ArrayList<String>()
        // A dynamic proxy records each Window.Callback method called and answers true for boolean
        // methods, which lets panel preparation go on.
        val window = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, _ ->
            calls.add(method.name)
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as Window.Callback
        val actionBar = MultiHandler(P.J_2(P.DecorToolbar(toolbar), window), 11)
        actionBar.g(menu)
        // Preparing comes before opening, and no other callback method is reached.
        assertEquals(listOf("onPreparePanel", "onMenuOpened"), calls)
        assertFalse(actionBar.l(menu, menu.add("x")))
        val prepared = ArrayList<Any>()
        toolbar.E0.b.add(a0_2 { prepared.add(it) })
        toolbar.M0 = object : U.j_2 {
            override fun g(menu: MenuBuilder) { prepared.add("listener") }
            override fun l(menu: MenuBuilder, item: android.view.MenuItem) = false
        }
        MultiHandler(toolbar, 0).g(menu)
        // The recorded order, the menu and then "listener", shows that g runs the providers before
        // the listener.
        assertEquals(listOf<Any>(menu, "listener"), prepared)

        // J27: new insets are kept; a top inset turns drawing on.
        val layout = CoordinatorLayout(app)
        val insets = m3.E0_2(m3.InsetsImpl(false), 24)
        val coordinator = MultiHandler(layout, 0)
        // j returns the insets it was given, unchanged.
        assertSame(insets, coordinator.j(layout, insets))
        assertTrue(layout.m0 && !layout.willNotDraw())
        // A zero top inset clears the flag and turns drawing back off.
        coordinator.j(layout, m3.E0_2(m3.InsetsImpl(false), 0))
        assertFalse(layout.m0 || !layout.willNotDraw())
    }

    @Test
    fun signInStorageFlutterWindowLayoutAndSchemaProvider() {
        // J28: one shared instance reads the stored account (bad options are skipped) and clears the store.
        val prefs = app.getSharedPreferences("com.google.android.gms.signin", 0)
        // The stored account points at options that are not valid JSON. Reading them must not
        // fail, and clearPreferences still empties the whole file.
        prefs.edit().putString("defaultGoogleSignInAccount", "42").putString("googleSignInOptions:42", "{bad").commit()
        // The static instance is reset, so getInstance builds a new one, and the second call
        // returns that same object.
        MultiHandler.instance = null
        val storage = MultiHandler.getInstance(app)
        assertSame(storage, MultiHandler.getInstance(app))
        storage.clearPreferences()
        assertTrue(prefs.all.isEmpty())

        // J29: the scribe channel's handler is set; a permission request answers busy or its result.
        val messenger = BinaryMessenger()
        val scribe = MultiHandler(messenger)
        // The messenger's handler for "flutter/scribe" wraps this handler as its target.
        assertSame(scribe, (messenger.handlers["flutter/scribe"] as g.c_2).target)
        val replies = ArrayList<Any?>()
        val result = object : MethodResult {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(code: String, message: String?, details: Any?) { replies.add(code) }
        }
        // m answers with the error code permissionRequestInProgress, and o(true) answers success
        // with true.
        MultiHandler(result, 0).m()
        MultiHandler(result, 0).o(true)
        assertEquals(listOf<Any?>("permissionRequestInProgress", true), replies)

        // J30: the proxy consumer forwards layout info to the listener and can be removed again.
        val component = LayoutComponent()
        val infos = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Registers a proxy consumer through the component's add method. Accepting "folded"
        // forwards that value to the listener.
        val subscription = MultiHandler(javaClass.classLoader!!)
            .addWindowLayoutListener(component, String::class, activity) { infos.add(it) }
        component.consumer!!.accept("folded")
        assertEquals(listOf<Any?>("folded"), infos)
        // Invoking the returned remove method with the proxy clears the component's consumer.
        subscription.removeMethod.invoke(subscription.component, subscription.proxy)
        assertNull(component.consumer)

        // J31: the provider opens the events store's schema manager.
        val schema = MultiHandler(Me.a_2 { app }, 0).get() as L7.j_2
        assertEquals("com.google.android.datatransport.events", schema.databaseName)
        assertEquals(L7.j_2.d, schema.version)
    }

    /**
     * Exposes the add and remove layout-listener methods that the handler invokes on a window
     * component.
     */
    class LayoutComponent {
        @Suppress("UNCHECKED_CAST")
        var consumer: Consumer<Any?>? = null

        @Suppress("UNCHECKED_CAST")
        fun addWindowLayoutInfoListener(activity: Activity, consumer: Consumer<*>) {
            this.consumer = consumer as Consumer<Any?>
        }

        fun removeWindowLayoutInfoListener(consumer: Consumer<*>) {
            // Removal clears the field only when the same consumer object is passed; any other
            // consumer leaves it set.
            if (this.consumer === consumer) this.consumer = null
        }
    }

    @Test
    fun bodyLoggingStateOverlaysAndOneLiners() {
        // J32: small bodies inline in Base64, large ones as the MD5 of the encoded text.
        fun params(body: ByteArray): JSONObject {
            val out = StringWriter()
            JsonWriter(out).use { it.beginObject(); MultiHandler(body, 0).q(it); it.endObject() }
            return JSONObject(out.toString()).getJSONObject("params")
        }
        // Three bytes are logged inline; Base64 with default flags ends in a newline, giving
        // "AQID\n".
        assertEquals("AQID\n", params(byteArrayOf(1, 2, 3)).getString("body"))
        val big = ByteArray(12000)
        // For 12000 bytes the handler logs the MD5 of the Base64 text as lower-case hex, plus the
        // raw length, and leaves out the body.
        val md5 = MessageDigest.getInstance("MD5").digest(Base64.encodeToString(big, 0).toByteArray())
        val logged = params(big)
        assertEquals(md5.joinToString("") { "%02x".format(it) }, logged.getString("bodydigest"))
        assertEquals(12000, logged.getInt("bodylength"))
        assertFalse(logged.has("body"))

        // J33: only a higher level replaces a levelled state; a terminal state stays; unknown states fail.
        val levels = MultiHandler(0)
        val three = H3.e_2(3)
        // An equal level does not replace, so the first state object stays.
        levels.updateState(three)
        levels.updateState(H3.e_2(3))
        assertSame(three, levels.getState())
        // Level 5 is higher than 3 and replaces it.
        levels.updateState(H3.e_2(5))
        assertEquals(5, levels.getState().a)
        val terminal = MultiHandler(0)
        val done = H3.c0_2()
        // Once a terminal state is set, no later state replaces it, not even level 9.
        terminal.updateState(done)
        terminal.updateState(H3.e_2(9))
        assertSame(done, terminal.getState())
        val unknown = MultiHandler(0)
        // An unknown subclass is accepted as the first state, but the next update fails on it.
        unknown.updateState(object : H3.m0_2(1) {})
        assertThrows(NoWhenBranchMatchedException::class.java) { unknown.updateState(H3.e_2(2)) }

        // J9b: the overlay migration runs in a transaction and removes its pending row.
        val persistence = SqlitePersistence()
        // The pending migration row is inserted first. run performs the migration and deletes that
        // row, so the query then visits zero rows.
        persistence.execute("INSERT INTO data_migrations VALUES (?)", "BUILD_OVERLAYS")
        MultiHandler(persistence, 0).run()
        assertEquals(0, persistence.query("SELECT migration_name FROM data_migrations").forEachRow {})

        // J34/J35: autofill notice, owner reset, the stream handed over once, the LRU map.
        MultiHandler(app.getSystemService(AutofillManager::class.java), 0).notifyViewVisibility(View(app), 1, true)
        val owner = i0.A0_2()
        // a resets the owner exactly once and leaves a single null value where checked.
        MultiHandler(owner, 0).a()
        assertEquals(1, owner.resets)
        assertEquals(listOf<Any?>(null), owner.k.values)
        val stream = MultiHandler(ByteArrayInputStream(ByteArray(1)), 0)
        // takeStream hands the stream over once; the second call returns null.
        assertTrue(stream.takeStream() != null && stream.takeStream() == null)
        @Suppress("UNCHECKED_CAST")
        val lru = MultiHandler(15).target as MutableMap<String, Int>
        lru["a"] = 1
        lru["b"] = 2
        lru["a"]
        assertEquals(listOf("b", "a"), lru.keys.toList())
    }
}
