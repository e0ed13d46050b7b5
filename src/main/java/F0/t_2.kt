/*
 * Holds an o_2 and clears its b reference whenever a is called.
 */
package F0

import N0.o_2

class t_2(@JvmField val a: o_2) {
    fun a() {
        a.b = null
    }
}
