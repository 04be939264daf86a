/* Stands in for DataStore's key factories (shrunk r0.f_2). */
package r0

object f_2 {
    /** stringSetPreferencesKey. */
    @JvmStatic
    fun Y(name: String): L3.e_2 = L3.e_2(name)
}
