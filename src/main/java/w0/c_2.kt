/*
 * Callback state: z records the latest IOException in a, and b is a plain flag.
 */
package w0

import java.io.IOException

class c_2 {
    @JvmField
    var a: IOException? = null

    @JvmField
    var b = false

    fun z(error: IOException) {
        a = error
    }
}
