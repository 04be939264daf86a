// Stands in for a library's dialog that is shown once its window can be.
package widget

import android.app.Dialog
import android.content.Context

class PendingDialog(context: Context) : Dialog(context)
