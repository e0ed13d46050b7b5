/*
 * Contract of two callbacks, i and o, that take no arguments and return nothing.
 */
package P0

interface z_2 {
    fun i()

    fun o()
}
