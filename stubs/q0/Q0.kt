/* Stands in for Compose's SelectionAdjustment (shrunk q0.o_2) and the snapshot apply notification (n_2). */
package q0

open class o_2

/** Snapshot.sendApplyNotifications: counts its calls. */
object n_2 {
    @JvmField var applyNotifications = 0

    @JvmStatic
    fun e() {
        applyNotifications++
    }
}
