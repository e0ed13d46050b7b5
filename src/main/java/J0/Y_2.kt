/*
 * Queues codec input buffers: a with s0.b_2 crypto info and d with a byte size, plus start, flush
 * and shutdown calls.
 */
package J0

import android.os.Bundle

interface Y_2 {
    fun a(index: Int, info: s0.b_2, presentationTimeUs: Long, flags: Int)

    fun b(parameters: Bundle)

    fun d(index: Int, size: Int, presentationTimeUs: Long, flags: Int)

    fun flush()

    fun q()

    fun shutdown()

    fun start()
}
