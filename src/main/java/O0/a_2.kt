/*
 * Global singleton holding a shared plain object b and a mutable flag c that starts false.
 */
package O0

object a_2 {
    @JvmField
    val b = Any()

    @JvmField
    var c = false
}
