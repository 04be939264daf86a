// Stands in for CameraX's capture request holder: the one-shot completer of a capture's future.
package capture

fun interface Completer {
    fun set(value: Any?): Boolean
}

class CaptureRequestHolder(var completer: Completer?)
