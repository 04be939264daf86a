// Stands in for Play services' DynamiteModule version-selection result.
package modules

class ModuleResult {
    @JvmField var failed = false
    @JvmField var upToDate = false
    @JvmField var uninitialized = false
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
}
