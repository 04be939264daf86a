/* Stands in for a failure listener (shrunk J6.d_2): keeps the failure in the step's failures. */
package J6

import com.google.android.gms.tasks.OnFailureListener

class d_2(private val step: ma.f_2, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        step.failures.add(e)
    }
}
