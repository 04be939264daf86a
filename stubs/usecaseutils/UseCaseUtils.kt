// Stands in for CameraX's use-case helpers and its unsupported-configuration error.
package usecaseutils

import usecases.UseCase
import usecases.VideoCaptureUseCase

class UnsupportedConfigurationException(message: String) : Exception(message)

object UseCaseChecks {
    @JvmStatic
    fun isVideoCapture(useCase: UseCase): Boolean = useCase is VideoCaptureUseCase
}
