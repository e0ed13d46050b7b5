/*
 * Shared fields written by the wrapper's callbacks; r counts the e entries whose o_2 still holds a
 * b, so cleared ones drop out, and x sets D.
 */
package F0

import android.os.Handler
import app.compat.TaggedWrapper
import app.stream.StreamWriteException
import java.io.IOException

/** A streaming period: its loaders, its client and the errors it has met. */
class u(@JvmField val b: Handler) {
    @JvmField
    var A = false

    @JvmField
    var C = 0

    @JvmField
    var D = false

    @JvmField
    var s: IOException? = null

    @JvmField
    var t: StreamWriteException? = null

    @JvmField
    val e = ArrayList<t_2>()

    /**
     * A kind 8 wrapper built around this period; the tests drive its callbacks through d.a.
     */
    @JvmField
    val d = TaggedWrapper(this, 8).createReader()

    fun r(): Long = e.count { it.a.b != null }.toLong()

    companion object {
        @JvmStatic
        fun x(period: u) {
            period.D = true
        }
    }
}
