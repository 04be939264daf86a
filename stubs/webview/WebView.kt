// Stands in for webview_flutter's Pigeon API: the instance manager with the identifiers of Dart-side
// instances, the JavaScript channel with its API, and the no-op reply callback.
package webview

import messaging.BinaryMessenger
import java.util.IdentityHashMap

class InstanceRegistry {
    private val ids = IdentityHashMap<Any, Long>()

    fun addInstance(instance: Any, identifier: Long) {
        ids[instance] = identifier
    }

    fun identifierFor(instance: Any): Long? = ids[instance]
}

class JsChannel(instanceManager: InstanceRegistry, messenger: BinaryMessenger) {
    class Api(@JvmField val instanceManager: Any, @JvmField val messenger: Any)

    @JvmField val api = Api(instanceManager, messenger)
}

class WebViewLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {}
}
