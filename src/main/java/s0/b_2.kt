/*
 * Holds one platform MediaCodec.CryptoInfo, created empty along with its holder.
 */
package s0

import android.media.MediaCodec

class b_2 {
    @JvmField
    val i = MediaCodec.CryptoInfo()
}
