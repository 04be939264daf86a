// Stands in for CameraX camera2's device quirk: the capture session's onClosed callback is not called.
package androidx.camera.camera2.internal.compat.quirk

class CaptureSessionOnClosedNotCalledQuirk
