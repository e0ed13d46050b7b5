/*
 * Callbacks for a loadable l with elapsed and duration times; m also takes an IOException and an
 * error count, and returns an i_2.
 */
package N0

import java.io.IOException

interface j_2 {
    fun m(loadable: l, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): i_2

    fun p(loadable: l, elapsedMs: Long, durationMs: Long, flag: Boolean)

    fun u(loadable: l, elapsedMs: Long, durationMs: Long)
}
