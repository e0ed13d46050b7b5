/*
 * Sealed state base with an int a; every subclass must be declared in this package.
 */
package U

sealed class Z_2(@JvmField val a: Int)
