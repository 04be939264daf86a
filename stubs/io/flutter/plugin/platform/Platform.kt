/* Stands in for the Flutter engine's platform-views controller (shrunk io.flutter.plugin.platform.p_2): records e(flag) calls. */
package io.flutter.plugin.platform

class p_2 {
    @JvmField val calls = ArrayList<Boolean>()

    fun e(flag: Boolean) {
        calls.add(flag)
    }
}
