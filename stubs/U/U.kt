/* Stands in for AppCompat's menu builder callback under its shrunk name (U.j_2), over the real MenuBuilder. */
package U

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/** MenuBuilder.Callback: the menu mode changed (g); an item was selected (l). */
interface j_2 {
    fun g(menu: MenuBuilder)

    fun l(menu: MenuBuilder, item: MenuItem): Boolean
}
