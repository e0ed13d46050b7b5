/*
 * Combines four int flag sets with bitwise OR, e.g. 1, 2, 4 and 8 give 15.
 */
package io.flutter.plugins.firebase.auth

object f_2 {
    @JvmStatic
    fun b(a: Int, b: Int, c: Int, d: Int): Int = a or b or c or d
}
