// Stands in for flutter_image_compress' settings: whether errors are printed.
package config

object CompressConfig {
    @JvmField var showLog = false
}
