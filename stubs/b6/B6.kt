/*
 * Stands in for the window library's consumer adapter (shrunk b6): the proxy handler that hands accept()
 * of the given class to the listener, and the subscription that keeps the remove method, component and proxy.
 */
package b6

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass

class d_2(private val type: KClass<*>, private val listener: g6.b_2) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.name == "accept" && args?.size == 1 -> listener.accept(type.java.cast(args[0])).let { null }
        method.name == "equals" -> proxy === args?.get(0)
        method.name == "hashCode" -> System.identityHashCode(listener)
        method.name == "toString" -> listener.toString()
        else -> throw UnsupportedOperationException(method.name)
    }
}

class e_2(@JvmField val removeMethod: Method, @JvmField val component: Any, @JvmField val proxy: Any)
