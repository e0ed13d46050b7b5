/*
 * Runnable that passes its surface and time on to y_2's listener a.
 */
package P0

import android.view.Surface

class x_2(@JvmField val a: y_2, @JvmField val b: Surface?, @JvmField val c: Long) : Runnable {
    override fun run() {
        a.a(b, c)
    }
}
