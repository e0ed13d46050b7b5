/*
 * Defines an IOException subclass whose constructors build different messages. Two use a fixed
 * text about running out of space in a flat byte array, and one builds its text from file paths.
 */
package app.stream

import java.io.File
import java.io.IOException

open class StreamWriteException : IOException {
    constructor(cause: IndexOutOfBoundsException?) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.",
        cause
    )
    constructor(source: File, dest: File?, reason: String?) : super(buildMessage(source, dest, reason))
    constructor(message: String?) : super(message)

    // The variant argument does not change the message.
    constructor(message: String, cause: IndexOutOfBoundsException?, variant: Int) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.: $message",
        cause
    )
    constructor() : super()
    /**
     * The code argument is accepted but not kept. Only the message reaches IOException.
     */
    constructor(message: String?, code: Int) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)

    companion object {
        // Builds the text as source, then " -> " and dest if present, then ": " and reason if
        // present. Example: source a, dest b, reason r gives "a -> b: r". With a null dest it
        // gives "a: r".
        private fun buildMessage(source: File, dest: File?, reason: String?): String {
            val sb = StringBuilder(source.toString())
            if (dest != null) {
                sb.append(" -> ").append(dest)
            }
            if (reason != null) {
                sb.append(": ").append(reason)
            }
            return sb.toString()
        }
    }
}
