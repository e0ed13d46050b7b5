/*
 * IOException built with a message and a cause; b is a static factory for Java callers.
 */
package m0

import java.io.IOException

class F_2(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun b(message: String?, cause: Throwable?): F_2 = F_2(message, cause)
    }
}
