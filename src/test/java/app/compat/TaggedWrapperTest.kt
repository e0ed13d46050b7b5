/*
 * Robolectric tests that pin down how TaggedWrapper behaves for each kind of target it is built
 * around, from simple kind numbers to ContentInfo builders, codec queues, load callbacks and
 * renderers. Each test builds a wrapper through one constructor or factory, makes the calls that
 * kind supports and checks the side effects on the wrapped object. Tests that post work to the
 * main looper call idle before asserting, because queued Runnables run only then. The streaming
 * tests share an F0.u whose d.a is the wrapper under test.
 */
package app.compat

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipDescription
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.ContentInfo
import android.view.Surface
import androidx.profileinstaller.ProfileInstallReceiver
import app.stream.StreamWriteException
import java.io.IOException
import java.net.BindException
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Runs under Robolectric so that Android classes, the main looper and ShadowLog work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedWrapperTest {
    /**
     * Handler on the main looper; Robolectric holds its posts until idle runs them.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Runs every task queued on the main looper, so that posted Runnables take effect before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a loadable g_2 around a v_2 that holds the parsed URI string.
     */
    private fun track(uri: String) = F0.g_2(F0.v_2(Uri.parse(uri)))

    @Test
    fun targetsByKind() {
        // Each int kind selects the target the wrapper creates; kind 2 gives an A0.a_2 holding 1.
        assertEquals(1, (TaggedWrapper(2).target as A0.a_2).a)
        assertTrue(TaggedWrapper(5).target is SparseIntArray)
        // Kind 7 nests a second TaggedWrapper, and only that inner wrapper holds the v_2 map.
        assertTrue((TaggedWrapper(7).target as TaggedWrapper).target is A2.v_2<*, *>)
        assertTrue(TaggedWrapper(13).target is m4.c_2)
        assertTrue(TaggedWrapper(15).target is m1.i_2)
        assertTrue(TaggedWrapper(19).target is CopyOnWriteArrayList<*>)
        assertEquals(0, (TaggedWrapper(26).target as AtomicInteger).get())
        // Kind 28 is read through getState and starts at the shared a0_2.b singleton.
        assertSame(U.a0_2.b, TaggedWrapper(28).getState())
        // The one-argument kind 3 holds an empty v_2 directly, while the three-argument request
        // constructor below nests a wrapper instead.
        assertTrue((TaggedWrapper(3).target as A2.v_2<*, *>).isEmpty())
    }

    @Test
    fun secretBytes() {
        // Any h_2 instance serves as the access object that the secret-byte calls require.
        val access = G2.h_2()
        // ofFlags keeps the int as four big-endian bytes, so 0x01020304 reads back as 1, 2, 3, 4.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), TaggedWrapper.ofFlags(0x01020304).getSecretBytes(access))
        val secret = byteArrayOf(5, 6)
        val wrapper = TaggedWrapper.fromSecretBytes(secret, access)
        // Changing the source array after fromSecretBytes must not reach the stored copy.
        secret[0] = 0
        // The returned array is a copy too, so writing into it leaves the stored bytes at 5, 6.
        wrapper.getSecretBytes(access)!![1] = 0
        assertArrayEquals(byteArrayOf(5, 6), wrapper.getSecretBytes(access))
        // Both calls need a non-null access object and fail with the same NullPointerException
        // message.
        for (call in listOf({ TaggedWrapper.fromSecretBytes(secret, null) }, { wrapper.getSecretBytes(null) })) {
            assertEquals("SecretKeyAccess required", assertThrows(NullPointerException::class.java) { call() }.message)
        }
    }

    @Test
    fun countWraps() {
        // For these first three cases the results equal 5, 4 and 0 divided by 2 and rounded up.
        assertEquals(3, TaggedWrapper.countWraps(5, 2))
        assertEquals(2, TaggedWrapper.countWraps(4, 2))
        assertEquals(0, TaggedWrapper.countWraps(0, 2))
        // A zero second argument still returns a count, 4 for 3, rather than throwing.
        assertEquals(4, TaggedWrapper.countWraps(3, 0))
    }

    @Test
    fun requestHeaders() {
        // The first argument 3 becomes the first cseq value, so the later "cseq: 4" line appends
        // to it rather than replacing it.
        val request = TaggedWrapper(3, " agent ", "s1")
        // Names are lowercased and values trimmed, and a line without a colon adds no entry.
        request.addHeaders(listOf("cseq: 4", "Content-Base:  rtsp://h:554/a", "no colon"))
        // addHeader also trims and lowercases, appending s2 under session after the constructor's
        // s1.
        request.addHeader("SESSION ", " s2 ")
        val map = (request.target as TaggedWrapper).target as Map<*, *>
        // Keys keep first-insertion order, so session, seeded by the constructor, stays ahead of
        // content-base.
        assertEquals(listOf("user-agent", "cseq", "session", "content-base"), map.keys.toList())
        assertEquals(listOf("agent"), map["user-agent"])
        assertEquals(listOf("3", "4"), map["cseq"])
        assertEquals(listOf("s1", "s2"), map["session"])
        // Only the first colon splits a line, so the URL keeps its own colons once the leading
        // spaces are trimmed.
        assertEquals(listOf("rtsp://h:554/a"), map["content-base"])
        // With a null session, no session key is created at all.
        val noSession = (TaggedWrapper(1, "a", null).target as TaggedWrapper).target as Map<*, *>
        assertEquals(listOf("user-agent", "cseq"), noSession.keys.toList())
    }

    @Test
    fun buildHeaders() {
        // buildHeaders on an A2.r_2 returns an a0_2 with an empty map and its Z_2 field already
        // set.
        val headers = TaggedWrapper(A2.r_2(), 0).buildHeaders()
        assertTrue(headers.a.isEmpty())
        assertNotNull(headers.f)
    }

    @Test
    fun listCopy() {
        val source = A2.d0_2().apply { add("x") }
        val wrapper = TaggedWrapper(source)
        // The list constructor copies its source, so kind 11 keeps only x and never sees the later
        // y.
        source.add("y")
        assertEquals(11, wrapper.kind)
        assertEquals(listOf("x"), wrapper.target)
    }

    @Test
    fun contentInfo() {
        val clip = ClipData.newPlainText("label", "text")
        val link = Uri.parse("https://example.org/a")
        // A clip plus a source makes a builder wrapper; l, n and setExtras then fill in the link,
        // flags and extras.
        val builder = TaggedWrapper(clip, ContentInfo.SOURCE_CLIPBOARD)
        builder.l(link)
        builder.n(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        builder.setExtras(Bundle().apply { putInt("k", 7) })
        // f returns an M.f_2 whose view is a second wrapper, of kind 17.
        val view = builder.f().a as TaggedWrapper
        assertEquals(17, view.kind)
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, view.c())
        // The clip is handed back as the very same object, not a copy.
        assertSame(clip, view.e())
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, view.t())
        assertEquals(link, view.r().linkUri)
        assertEquals(7, view.r().extras!!.getInt("k"))
        // Only the built view prints as ContentInfoCompat around the platform object's text; the
        // builder does not.
        assertEquals("ContentInfoCompat{${view.r()}}", view.toString())
        assertFalse(builder.toString().startsWith("ContentInfoCompat"))
    }

    @Test
    fun inputContentInfo() {
        val description = ClipDescription("image", arrayOf("image/png"))
        val wrapper = TaggedWrapper(Uri.parse("content://a/b"), description, null)
        // Kind 20 wraps an O.f_2 that keeps the given content URI.
        assertEquals(20, wrapper.kind)
        assertEquals(Uri.parse("content://a/b"), (wrapper.target as O.f_2).a.contentUri)
        // A non-content URI is rejected with IllegalArgumentException by the platform
        // InputContentInfo check.
        assertThrows(IllegalArgumentException::class.java) { TaggedWrapper(Uri.parse("file:///b"), description, null) }
    }

    @Test
    fun installDiagnostics() {
        val receiver = ProfileInstallReceiver()
        // The receiver needs a pending result before its result code can be set.
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0))
        val wrapper = TaggedWrapper(receiver, 0)
        // g with code 1 sets the receiver's result code and logs a debug entry.
        wrapper.g(1, null)
        assertEquals(1, receiver.resultCode)
        val error = IOException("disk")
        // Code 7 with an IOException logs at error level, with the exception attached to the log
        // entry.
        wrapper.g(7, error)
        assertEquals(7, receiver.resultCode)
        // k adds one more debug entry; the three messages and levels are checked in order below.
        wrapper.k()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.map { it.msg })
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertSame(error, logs[1].throwable)
    }

    @Test
    fun codecInputQueue() {
        // Robolectric fake decoder that copies input straight to output, so sizes and times pass
        // through unchanged.
        ShadowMediaCodec.addDecoder("test.decoder", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        val codec = MediaCodec.createByCodecName("test.decoder")
        codec.configure(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 16, 16), null, null, 0)
        codec.start()
        // Wraps the started codec; start and b must not disturb the queueing calls that follow.
        val queue = TaggedWrapper(codec, 0)
        queue.start()
        queue.b(Bundle())
        queue.a(codec.dequeueInputBuffer(0), s0.b_2(), 50L, 0)
        // Only the plain d queue is checked below: 8 bytes at 100 microseconds.
        val index = codec.dequeueInputBuffer(0)
        codec.getInputBuffer(index)!!.put(ByteArray(8))
        queue.d(index, 8, 100L, 0)
        val info = MediaCodec.BufferInfo()
        // The fake codec first reports a format change, then hands back the buffer queued by d.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, codec.dequeueOutputBuffer(info, 0))
        assertTrue(codec.dequeueOutputBuffer(info, 0) >= 0)
        assertEquals(100L, info.presentationTimeUs)
        assertEquals(8, info.size)
        // flush, q and shutdown only have to complete without throwing here.
        queue.flush()
        queue.q()
        queue.shutdown()
    }

    @Test
    fun stateUpdates() {
        val state = TaggedWrapper(28)
        val queued = U.Q_2(1)
        // From the initial a0_2 state, a Q_2 is accepted.
        state.updateState(queued)
        assertSame(queued, state.getState())
        val counting = U.c_2(2)
        state.updateState(counting)
        // After c_2(2), an O_2 with the same value 2 is ignored.
        state.updateState(U.O_2(2))
        assertSame(counting, state.getState())
        val over = U.O_2(3)
        // O_2(3) replaces c_2(2), and a later c_2(9) is then ignored despite its larger value.
        state.updateState(over)
        state.updateState(U.c_2(9))
        assertSame(over, state.getState())
    }

    @Test
    fun flow() {
        // The wrapper collects from the wrapped A0.f_2 flow and passes the values on in order.
        val wrapper = TaggedWrapper(A0.f_2(flowOf(1, 2, 3)), 0)
        assertEquals(listOf(1, 2, 3), runBlocking { wrapper.toList() })
    }

    @Test
    fun streamingPeriodLoadErrors() {
        val period = F0.u(main)
        val wrapper = period.d.a
        val track = track("rtsp://h/track1")
        val bind = IOException(BindException())
        // The first report of an IOException caused by a BindException returns o_2.e and is stored
        // in period.s.
        assertSame(N0.o_2.e, wrapper.m(track, 0, 0, bind, 1))
        assertSame(bind, period.s)
        // s posts work to the main handler, so A stays false until the looper is idled.
        wrapper.s()
        assertFalse(period.A)
        idle()
        assertTrue(period.A)
        // With the same error, the next three calls return o_2.d and the fourth returns o_2.e
        // again.
        repeat(3) { assertSame(N0.o_2.d, wrapper.m(track, 0, 0, bind, 1)) }
        assertSame(N0.o_2.e, wrapper.m(track, 0, 0, bind, 1))
        val other = IOException("reset")
        // A different error returns o_2.e and becomes period.t, a StreamWriteException whose
        // message is the track URI and whose cause is that error.
        assertSame(N0.o_2.e, wrapper.m(track, 0, 0, other, 1))
        assertEquals("rtsp://h/track1", period.t!!.message)
        assertSame(other, period.t!!.cause)
    }

    @Test
    fun streamingPeriodLoaded() {
        val period = F0.u(main)
        val wrapper = period.d.a
        val first = track("rtsp://h/1")
        val second = track("rtsp://h/2")
        val loaders = listOf(N0.o_2(first), N0.o_2(second))
        // Each loader is registered with the period through a t_2 in its e list.
        loaders.forEach { period.e.add(F0.t_2(it)) }
        // p and then u on the first track clear only its loader, leave the second alone and raise
        // d.w to 1.
        wrapper.p(first, 0, 0, false)
        wrapper.u(first, 0, 0)
        assertNull(loaders[0].b)
        assertSame(second, loaders[1].b)
        assertEquals(1, period.d.w)
        assertFalse(period.D)
        // With both loaders cleared, u on the second track sets D.
        loaders[1].b = null
        wrapper.u(second, 0, 0)
        assertTrue(period.D)
    }

    @Test
    fun streamingPeriodErrors() {
        val period = F0.u(main)
        val wrapper = period.d.a
        // The holder from createReader points back at this same wrapper.
        assertSame(wrapper, wrapper.createReader().a)
        // The first w_2 only sets D and leaves t empty, while a second w_2 is stored in t.
        wrapper.setError(F0.w_2("fallback"))
        assertTrue(period.D)
        assertNull(period.t)
        val again = F0.w_2("again")
        wrapper.setError(again)
        assertSame(again, period.t)
        // A plain StreamWriteException is stored too, replacing the earlier one.
        val plain = StreamWriteException("plain")
        wrapper.setError(plain)
        assertSame(plain, period.t)
        // setFailure builds an IOException from the message; a null cause stays null, and a given
        // cause is attached.
        wrapper.setFailure("failed", null)
        assertEquals("failed", period.s!!.message)
        assertNull(period.s!!.cause)
        val suppressed = IOException()
        wrapper.setFailure("failed", suppressed)
        assertSame(suppressed, period.s!!.cause)
    }

    @Test
    fun otherLoadCallbacks() {
        // Kind 10 around a B_2 answers m with o_2.e, and u and p only need to complete without
        // throwing.
        val kind10 = TaggedWrapper(F0.B_2("source", false), 10)
        val loadable = F0.z_2()
        assertSame(N0.o_2.e, kind10.m(loadable, 0, 0, IOException(), 1))
        kind10.u(loadable, 0, 0)
        kind10.p(loadable, 0, 0, true)
        val callback = w0.c_2()
        // Wrapper around a w0.d_2; load errors end up in callback.a.
        val wrapper = TaggedWrapper(w0.d_2(callback), 0)
        val error = IOException()
        assertSame(N0.o_2.e, wrapper.m(loadable, 0, 0, error, 1))
        assertSame(error, callback.a)
        // With O0.a_2.c false, u records an error caused by a ConcurrentModificationException, and
        // callback.b stays false.
        O0.a_2.c = false
        wrapper.u(loadable, 0, 0)
        assertTrue(callback.a!!.cause is ConcurrentModificationException)
        assertFalse(callback.b)
        // With the flag true, u sets callback.b.
        O0.a_2.c = true
        wrapper.u(loadable, 0, 0)
        assertTrue(callback.b)
    }

    @Test
    fun imageSupport() {
        val wrapper = TaggedWrapper(0)
        // Expected support value for each MIME type: null and video give 0, JPEG, HEIC and AVIF
        // give 4, and GIF gives 1.
        for ((mime, support) in listOf(null to 0, "video/mp4" to 0, "image/jpeg" to 4, "image/heic" to 4, "image/avif" to 4, "image/gif" to 1)) {
            // The MIME type is passed as the assertion message, so a failing row names itself.
            assertEquals(mime, support, wrapper.checkImageSupport(m0.p_2(mime)))
        }
    }

    @Test
    fun parser() {
        // A bare kind 13 wrapper fails h with NullPointerException for an empty URI.
        assertThrows(NullPointerException::class.java) { TaggedWrapper(13).h(Uri.EMPTY, r0.j_2()) }
        // A factory subclass whose newPullParser always throws, which drives c_2.b into its error
        // path.
        val failing = object : XmlPullParserFactory() {
            override fun newPullParser(): XmlPullParser = throw XmlPullParserException("no parser")
        }
        // When no parser can be made, h throws m0.F_2 with the XmlPullParserException two causes
        // down.
        val e = assertThrows(m0.F_2::class.java) { TaggedWrapper(m4.c_2(failing), 13).h(Uri.EMPTY, r0.j_2()) }
        assertTrue(e.cause!!.cause is XmlPullParserException)
    }

    @Test
    fun videoRenderer() {
        var shown: Pair<Surface?, Long>? = null
        // The listener records the last surface and time it was given.
        val renderer = P0.m_2(P0.y_2(main) { surface, time -> shown = surface to time })
        val wrapper = TaggedWrapper(renderer, 0)
        // i throws IllegalStateException while the renderer has no surface.
        assertThrows(IllegalStateException::class.java) { wrapper.i() }
        val surface = Surface(SurfaceTexture(0))
        renderer.Z0 = surface
        // With a surface set, i sets c1 and posts the listener call, which runs on idle.
        wrapper.i()
        assertTrue(renderer.c1)
        idle()
        // The listener receives the surface and a time equal to the current elapsedRealtime,
        // because the test clock has not advanced.
        assertEquals(surface to SystemClock.elapsedRealtime(), shown)
        // o leaves d1 at 0 and adds 1 to e1.
        wrapper.o()
        assertEquals(0, renderer.d1)
        assertEquals(1, renderer.e1)
    }
}
