/* Stands in for AppCompat's menu builder and its callback under shrunk names (U.l, U.j_2). */
package U

import android.view.MenuItem

/** AppCompat's real MenuBuilder. */
typealias l = androidx.appcompat.view.menu.MenuBuilder

/** MenuBuilder.Callback: the menu mode changed (g); an item was selected (l). */
interface j_2 {
    fun g(menu: l)

    fun l(menu: l, item: MenuItem): Boolean
}
