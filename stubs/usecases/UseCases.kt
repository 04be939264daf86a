// Stands in for CameraX's use cases: preview, image capture and video capture.
package usecases

open class UseCase

class PreviewUseCase : UseCase()

class CaptureUseCase : UseCase()

class VideoCaptureUseCase : UseCase()
