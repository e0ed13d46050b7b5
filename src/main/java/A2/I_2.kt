/*
 * Copies any collection into a new, separately mutable ArrayList, keeping its iteration order.
 */
package A2

object I_2 {
    @JvmStatic
    fun o(source: Collection<*>): List<Any?> = ArrayList(source)
}
