/*
 * Single-method callback contract; s takes no arguments and returns nothing.
 */
package L0

interface c_2 {
    fun s()
}
