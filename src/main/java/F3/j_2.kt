/*
 * Encodes an int as four big-endian bytes, e.g. 0x01020304 gives 1, 2, 3, 4.
 */
package F3

import java.nio.ByteBuffer

object j_2 {
    @JvmStatic
    fun D(n: Int): ByteArray = ByteBuffer.allocate(4).putInt(n).array()
}
