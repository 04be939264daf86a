// Stands in for flutter_image_compress' log.
package logs

import android.util.Log
import config.CompressConfig

object CompressLog {
    @JvmStatic
    fun log(message: String) {
        if (CompressConfig.showLog) Log.i("flutter_image_compress", message)
    }
}
