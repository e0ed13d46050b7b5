/*
 * Runnable that sets the u period's A flag when b is 1 and otherwise does nothing.
 */
package F0

class r_2(@JvmField val a: u, @JvmField val b: Int) : Runnable {
    override fun run() {
        if (b == 1) {
            a.A = true
        }
    }
}
