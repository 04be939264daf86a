// Stand in for the PhonePe Intent SDK's object container and the types its start-up hook gets.
package app.container

/** Hands out the object registered for a type. */
interface Container {
    fun <T> get(type: Class<T>): T
}

interface Component

class InitParams
