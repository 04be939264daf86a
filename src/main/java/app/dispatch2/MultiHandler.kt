/*
 * One class serves many unrelated callback interfaces: each instance holds one target object and
 * an integer kind, and each method casts target to the type it needs. A method must therefore only
 * be called on an instance built with a matching target, or it throws ClassCastException. The kind
 * picks the target in the int constructor and picks the branch in g. A shared instance built from
 * a Context is cached by getInstance. Other instances pass results to a promise, task source or
 * callback held in target, or wrap a coroutine request list, a state flow, a class loader or a
 * request body.
 */
package app.dispatch2

import Ca.L_2
import Ca.p_2

import H3.c0_2
import H3.e0_2
import H3.m0_2
import H3.n0_2

import P.J_2

import Sd.m_2
import Sd.q_2

import U0.t_2

import stripe.bridge.DeferredAction
import stripe.bridge.SchemaUpgrade

import Xd.O_2
import Xd.q0_2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.autofill.AutofillManager

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.E0
import androidx.appcompat.widget.M0
import androidx.appcompat.widget.a
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.a0_2

import store.ResultPromise
import store.SqlitePersistence
import stripe.utils.Errors

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.RadarSession

import i0.A0_2
import i0.n_2

import io.flutter.view.z_2

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.flow.MutableStateFlow

import m3.E0_2
import m3.r_2
import m3.w_2

import of.l

import org.json.JSONException

import app.dispatch2.b_2

import rf.X_2

import ye.Y_2

class MultiHandler : Aa.c_2, L_2, G7.b_2, U.j_2,
    Pf.e_2,
    Q8.L_2,
    t_2,
    ApiResultCallback<RadarSession>,
    w_2,
    ea.b_2,
    z_2,
    a8.f_2,
    bb.z_2,
    com.dexterous.flutterlocalnotifications.h {

    /**
     * Set once per constructor: 0 for the Context form, 14 for the executor form, 27 for the
     * ClassLoader form, otherwise as given.
     */
    @JvmField
    val kind: Int

    /**
     * The single object every method casts and works on; its type depends on which constructor
     * ran, and takeStream resets it to null.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Cached shared instance, written only while holding the class lock in getInstance.
         */
        @JvmField
        var instance: MultiHandler? = null

        /**
         * The first call builds the instance from the application context, so no Activity is
         * retained; later calls return that same instance whatever context they pass.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiHandler {
            val applicationContext = context.applicationContext
            synchronized(MultiHandler::class.java) {
                var current = instance
                if (current == null) {
                    current = MultiHandler(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }

    /**
     * The flag is not stored, and target stays null until assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stored sign-in data is read at construction: b() runs before any read, then the default
     * account id is looked up, then the options stored under a key built by b_2.f from that id;
     * the parsed options are not kept.
     */
    constructor(context: Context) {
        kind = 0
        val storage = b_2.a(context)
        target = storage
        storage.b()
        val accountId = storage.e("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            val optionsJson = storage.e(b_2.f("googleSignInOptions", accountId))
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.j(optionsJson)
                } catch (e: JSONException) {
                    // Stored options that cannot be parsed are ignored.
                }
            }
        }
    }

    /**
     * Kind 15 gets an access-ordered LinkedHashMap, so iteration runs from least to most recently
     * accessed. Kind 23 gets the 16-slot request list used by cancelPending and resumeAll. Any
     * other kind gets the state flow read by getState and updateState.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            15 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            23 -> z1.b_2(arrayOfNulls<Y0.f_2>(16))
            else -> X_2.b(n0_2.b)
        }
    }

    constructor(loader: ClassLoader) {
        kind = 27
        target = loader
    }

    /**
     * Registers a handler wrapping this instance on the "flutter/scribe" channel with the given
     * executor; target stays null.
     */
    constructor(executor: Jd.b_2) {
        kind = 14
        val handler = g.c_2(this, 18)
        Sd.r_2(executor, "flutter/scribe", m_2.a, null).b(handler)
    }

    override fun a() {
        val owner = target as A0_2
        owner.d()
        owner.k.b(null)
    }

    override fun b(): Type {
        return target as Type
    }

    /**
     * The token is always stored on the connection, but it only acts while connected: a non-null
     * token calls i(false), and a null token sends "unappcheck" with an empty map.
     */
    override fun c(token: String?) {
        val repo = target as p_2
        repo.i.f("App check token changed, triggering app check token refresh", null)
        val connection = repo.c
        connection.y.f("App check token refreshed.", null)
        connection.s = token
        if (connection.a()) {
            if (token != null) {
                connection.i(false)
                return
            }
            android.support.v4.media.session.a_2.t("Must be connected to send unauth.", connection.a())
            android.support.v4.media.session.a_2.t("App check token must not be set.", connection.s == null)
            connection.o("unappcheck", false, Collections.emptyMap(), null)
        }
    }

    override fun d() {}

    /**
     * Errors of type n_2 complete the callback with a null value instead of failing it.
     */
    override fun e(error: Throwable) {
        val callback = target as O_2
        if (error is n_2) {
            q0_2.b(null, callback)
            return
        }
        q0_2.a(callback, error)
    }

    /**
     * Count is read once, so requests added while cancelling are not cancelled here and leave c
     * non-zero, which triggers the report below. With 3 pending, all 3 get the same exception.
     */
    fun cancelPending(exception: CancellationException?) {
        val requests = target as z1.b_2
        val count = requests.c
        // Copies the pending continuations before cancelling them.
        val continuations = arrayOfNulls<l>(count)
        for (index in 0 until count) {
            continuations[index] = (requests.a[index] as Y0.f_2).b
        }
        for (index in 0 until count) {
            continuations[index]!!.b(exception)
        }
        if (requests.c == 0) {
            return
        }
        a1.a_2.c("uncancelled requests present")
    }

    /**
     * For kind 11, an open overflow menu is reported as closed; otherwise the menu is reported
     * opened only if onPreparePanel accepts it. Other kinds pass the menu to every provider unless
     * the menu view reports k(), then always forward it to the M0 listener if one is set.
     */
    override fun g(menu: MenuBuilder) {
        when (kind) {
            11 -> {
                val actionBar = target as J_2
                val callback = actionBar.b
                if (actionBar.a.a.isOverflowMenuShowing) {
                    callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }
            else -> {
                val toolbar = target as Toolbar
                val menuView = toolbar.a.r0
                if (menuView == null || !menuView.k()) {
                    for (provider in toolbar.E0.b as CopyOnWriteArrayList<r_2>) {
                        (provider as a0_2).a.t(menu)
                    }
                }
                val listener = toolbar.M0
                listener?.g(menu)
            }
        }
    }

    /**
     * Builds a new L7.j_2 on each call from the provider's context, the shared version value and
     * the fixed events name.
     */
    override fun get(): Any {
        val context = (target as Me.a_2).get() as Context
        val version: Int = L7.j_2.d
        return L7.j_2(version, context, "com.google.android.datatransport.events")
    }

    /**
     * Needs the ClassLoader constructor. A dynamic proxy implementing Consumer is registered by
     * reflection, and the returned object keeps the remove method, component and that same proxy
     * so the listener can later be removed. Missing methods make getMethod throw.
     */
    fun addWindowLayoutListener(component: Any, consumerClass: kotlin.reflect.KClass<*>, activity: Activity, listener: g6.b_2): b6.e_2 {
        val handler = b6.d_2(consumerClass, listener)
        val consumer = Proxy.newProxyInstance(target as ClassLoader, arrayOf<Class<*>>(getConsumerClass()), handler)
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, getConsumerClass()).invoke(component, activity, consumer)
        val removeMethod = component.javaClass.getMethod("removeWindowLayoutInfoListener", getConsumerClass())
        return b6.e_2(removeMethod, component, consumer)
    }

    /**
     * The wrapper is returned right away; the callback built from it is attached to source and
     * runs later.
     */
    override fun i(source: Pf.w_2): Any {
        val result = Pf.g_2(source)
        source.A(g.c_2(result, 14))
        return result
    }

    /**
     * Work happens only when the insets differ from the stored ones. For example, a top inset of
     * 24 sets m0 and enables drawing, while 0 with no background disables drawing. The same insets
     * object is returned either way.
     */
    override fun j(view: View, insets: E0_2): E0_2 {
        val impl = insets.a
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.l0, insets)) {
            layout.l0 = insets
            val top = insets.d()
            val hasTopInset = top > 0
            layout.m0 = hasTopInset
            layout.setWillNotDraw(!(hasTopInset || layout.background != null))
            if (!impl.s()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    if (child.fitsSystemWindows && (child.layoutParams as X2.e_2).a != null && impl.s()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    fun getState(): m0_2 {
        return (target as MutableStateFlow<Any?>).value as m0_2
    }

    /**
     * Returns false for every kind, so no item selection is consumed here.
     */
    override fun l(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (kind) {
            11 -> false
            else -> false
        }
    }

    override fun m() {
        (target as q_2).error("permissionRequestInProgress", "Another permission request is already in progress", null)
    }

    /**
     * Hands the stream over once: the caller owns it, and a second call returns null.
     */
    fun takeStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    override fun o(success: Boolean) {
        (target as q_2).success(success)
    }

    /**
     * A null message still fails the task, with an Exception whose message is null.
     */
    override fun onError(error: String?) {
        (target as TaskCompletionSource<*>).setException(Exception(error))
    }

    /**
     * The value must be an Int, which is widened to Long; any other type throws
     * ClassCastException.
     */
    override fun onSuccess(value: Any?) {
        q0_2.b((value as Int).toLong(), target as O_2)
    }

    /**
     * On API levels below O_MR1 the call does nothing.
     */
    fun notifyViewVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    @Throws(IOException::class)
    override fun q(writer: JsonWriter) {
        // Opens the params object; the endObject below closes it, so the writer must be at a point
        // where a name is allowed.
        writer.name("params").beginObject()
        val body = target as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, Base64.DEFAULT)
        // Bodies under 10000 bytes are written inline as Base64. Larger bodies are replaced by an
        // MD5 digest of the encoded text, which is omitted if null. bodylength is always the raw
        // byte count, so a 12000-byte body gives bodydigest and bodylength 12000. Base64.DEFAULT
        // inserts line breaks.
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = a8.d_2.a(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Each request in the range from a0 is resumed with Unit in index order, then h() is called on
     * the list.
     */
    fun resumeAll() {
        val requests = target as z1.b_2
        val range = C8.a_2.a0(0, requests.c)
        var index = range.a_3
        val last = range.b
        if (index <= last) {
            while (true) {
                (requests.a[index] as Y0.f_2).b.resumeWith(Result.success(Unit))
                if (index == last) {
                    break
                }
                index++
            }
        }
        requests.h()
    }

    /**
     * The deferred action wraps the same target object that runs the transaction.
     */
    override fun run() {
        (target as SqlitePersistence).runTransaction("build overlays", DeferredAction(SchemaUpgrade(target), 17))
    }

    /**
     * Compare-and-set retry loop. An e0_2 state or n0_2.b is always replaced. A c0_2 state is
     * kept, and so is an H3.e_2 state whose level is not below the new one: continue jumps to the
     * compareAndSet, which writes the current value back and exits. For example, level 2 is
     * replaced by level 3 but kept against level 2. If another thread changes the value in
     * between, the loop retries.
     */
    fun updateState(newState: m0_2) {
        val stateFlow = target as MutableStateFlow<Any?>
        var current: Any?
        var next: m0_2
        do {
            current = stateFlow.value
            next = current as m0_2
            if (if (next is e0_2) false else next != n0_2.b) {
                if (next !is H3.e_2) {
                    if (next !is c0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    continue
                }
                // A state of this kind is only replaced by one with a higher level.
                if (newState.a <= next.a) {
                    continue
                }
            }
            next = newState
        } while (!stateFlow.compareAndSet(current, next))
    }

    /**
     * Resolves Consumer by name through the stored loader.
     */
    @Throws(ClassNotFoundException::class)
    fun getConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    /**
     * Ie.b_2.c() is paired with the closing Ie.b_2.a access on both the normal and the throwing
     * path. If the closing access also fails, that failure is attached as suppressed and the
     * original is rethrown. Passing bits sets q and appends the encoded bits as the query.
     */
    fun sendRequest(requestSender: Y_2, bits: ByteArray?) {
        Ie.b_2.c()
        try {
            var pathWithParam = "/" + ((target as Be.j_2).j.d as String)
            if (bits != null) {
                (target as Be.j_2).q = true
                pathWithParam = pathWithParam + "?" + ba.e_2.e.c(bits)
            }
            synchronized((target as Be.j_2).n.w) {
                Be.i.j((target as Be.j_2).n, requestSender, pathWithParam)
            }
        } catch (th: Throwable) {
            try {
                Ie.b_2.a.javaClass
            } catch (th2: Throwable) {
                th.addSuppressed(th2)
            }
            throw th
        }
        Ie.b_2.a.javaClass
    }

    /**
     * Takes both this instance's monitor and the storage lock; apply() writes to disk
     * asynchronously after the in-memory clear.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = target as b_2
        val lock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun zza_3(): Any {
        val holder = target as Q8.b_2
        return Q8.c_2(holder.a as Q8.b_2)
    }

    /**
     * The promise is resolved, not rejected, with an error object labelled "Failed".
     */
    override fun onError(e: Exception) {
        val promise = target as ResultPromise
        promise.resolve(Errors.createError("Failed", e))
    }

    override fun onSuccess(token: String?) {
        (target as TaskCompletionSource<Any?>).setResult(token)
    }

    /**
     * Only the session id is put in the resolved map.
     */
    override fun onSuccess(result: RadarSession) {
        val map = HashMap<Any?, Any?>()
        map.put("id", result.id)
        (target as ResultPromise).resolve(map)
    }

    /**
     * The id is ignored; the stored target is returned for every id.
     */
    override fun get(id: Int): U0.C_2 {
        return target as U0.C_2
    }
}
