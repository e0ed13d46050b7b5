/*
 * Wraps a c_2 and sets that c_2's b flag to true when b is called.
 */
package w0

class d_2(@JvmField val b: c_2) {
    fun b() {
        b.b = true
    }
}
