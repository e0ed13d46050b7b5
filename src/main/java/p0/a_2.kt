/*
 * Throws an IllegalStateException without a message when given null, and returns normally
 * otherwise.
 */
package p0

object a_2 {
    @JvmStatic
    fun k(value: Any?) {
        if (value == null) {
            throw IllegalStateException()
        }
    }
}
