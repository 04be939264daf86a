// Stands in for Play services' TaskUtil: a successful status gives the result, any other an ApiException.
package gmstasks

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

object TaskResults {
    @JvmStatic
    fun <T> setResultOrApiException(status: Status, result: T, source: TaskCompletionSource<T>) {
        if (status.isSuccess) source.setResult(result) else source.setException(ApiException(status))
    }
}
