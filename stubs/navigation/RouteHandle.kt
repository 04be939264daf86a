// Stands in for the navigation library's pending route result, completed at most once.
package navigation

class RouteHandle {
    var completed = false
        private set
    var result: Any? = null
        private set

    fun complete(value: Any?) {
        if (completed) return
        completed = true
        result = value
    }
}
