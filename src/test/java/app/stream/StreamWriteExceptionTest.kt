/*
 * Checks how StreamWriteException builds its message from two files and a reason, or from an
 * out-of-space cause with optional detail text.
 */
package app.stream

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StreamWriteExceptionTest {
    private val outOfSpace = "CodedOutputStream was writing to a flat byte array and ran out of space."

    @Test
    fun messages() {
        assertEquals("a -> b: full", StreamWriteException(File("a"), File("b"), "full").message)
        assertEquals("a: full", StreamWriteException(File("a"), null, "full").message)
        assertEquals("a", StreamWriteException(File("a"), null, null).message)
        val cause = IndexOutOfBoundsException()
        val e = StreamWriteException(cause)
        assertEquals(outOfSpace, e.message)
        assertSame(cause, e.cause)
        // The three-argument form appends its text, after a colon, to the out-of-space message.
        assertEquals("$outOfSpace: at 4", StreamWriteException("at 4", cause, 1).message)
    }
}
