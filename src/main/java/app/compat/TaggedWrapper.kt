/*
 * Wraps a single object in target and lets kind decide which of the implemented interface roles
 * that object serves. Most methods cast target to the type their role expects, so calling a method
 * meant for another kind throws ClassCastException. The roles include request-header collection,
 * ContentInfo and its builder, MediaCodec input queuing, a profile-install result receiver, a
 * state flow, and load callbacks that branch on kind 8, 10 or anything else. Constructors fix kind
 * and target together, and each method relies on that pairing.
 */
package app.compat

import android.content.ClipData
import android.content.ClipDescription
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.ContentInfo
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import app.stream.StreamWriteException
import io.flutter.plugins.firebase.auth.f_2
import java.io.IOException
import java.io.Serializable
import java.net.BindException
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Serves several roles at once; [kind] selects the behaviour and [target] holds the wrapped object.
 */
class TaggedWrapper : B0.c_2, B1.e_2, C0.n_2, N0.j_2, J0.Y_2, N0.q_2, L0.c_2, M.c_2, M.e_2, P0.z_2, Flow<Any?> {
    /**
     * Set only by the constructors. toString checks it for 17, and the callbacks m, p and u branch
     * on 8 and 10.
     */
    @JvmField
    var kind: Int

    /**
     * Holds the object for the current role. Methods cast it without checking, so it must match
     * the kind chosen at construction.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Creates a default target for kinds 2, 5, 7, 13, 15, 19, 26 and 28. Every other kind gets
     * A2.v_2.a(). Kind 7 wraps TaggedWrapper(0), whose target comes from that else branch, and
     * addHeader stores values into that inner object.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            2 -> A0.a_2(1)
            5 -> SparseIntArray()
            7 -> TaggedWrapper(0)
            // The checked m4.b_2 failure is rethrown as RuntimeException, so construction fails
            // outright instead of leaving target unset.
            13 -> try {
                m4.c_2.a()
            } catch (e: m4.b_2) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            15 -> m1.i_2()
            19 -> CopyOnWriteArrayList<Any?>()
            26 -> AtomicInteger(0)
            // Starts at U.a0_2.b, which updateState treats as a value any new state may replace.
            28 -> MutableStateFlow<U.Z_2>(U.a0_2.b)
            else -> A2.v_2.a()
        }
    }

    companion object {
        @JvmStatic
        fun ofFlags(flags: Int): TaggedWrapper {
            // Produces the same kind 25 as fromSecretBytes, so getSecretBytes can read either one
            // back through T2.a_2.b().
            return TaggedWrapper(T2.a_2.a(F3.j_2.D(flags)), 25)
        }

        @JvmStatic
        fun fromSecretBytes(secret: ByteArray?, access: G2.h_2?): TaggedWrapper {
            // Only null is checked here. The access object is not used otherwise.
            if (access == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return TaggedWrapper(T2.a_2.a(secret), 25)
        }

        // Counts how many groups of at most `period` items the iterations fill.
        @JvmStatic
        fun countWraps(iterations: Int, period: Int): Int {
            var wraps = 0
            var idx = 0
            // Example with iterations 7 and period 3: idx runs 1,2,3 (wrap 1), then 1,2,3 (wrap
            // 2), then 1. The final check adds wrap 3.
            repeat(iterations) {
                idx++
                if (idx == period) {
                    wraps++
                    idx = 0
                } else if (idx > period) {
                    wraps++
                    idx = 1
                }
            }
            // A partly filled last group still counts as one wrap.
            if (idx > 0) wraps++
            return wraps
        }
    }

    constructor(source: A2.d0_2) {
        kind = 11
        target = A2.I_2.o(source)
    }

    /**
     * Delegates to this(7) first, so the header store exists before addHeader runs. The headers
     * are added as User-Agent, then CSeq, then Session, and Session is left out when sessionId is
     * null.
     */
    constructor(cseq: Int, userAgent: String, sessionId: String?) : this(7) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cseq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 20
        // From API 25 (N_MR1) the target comes from O.f_2. Older levels use A0.r_2 with the extra
        // argument 11.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            O.f_2(contentUri, description, linkUri)
        } else {
            A0.r_2(contentUri, description, linkUri, 11)
        }
    }

    /**
     * Kind 17 is read by toString, c, e, r and t, which cast target to ContentInfo.
     */
    constructor(info: ContentInfo) {
        kind = 17
        target = info
    }

    /**
     * The builder methods l, n, setExtras and f cast target to ContentInfo.Builder.
     */
    constructor(data: ClipData?, source: Int) {
        kind = 16
        target = C0.s_2.i(data, source)
    }

    private fun discardLoad(loadable: N0.l, elapsedMs: Long, durationMs: Long, flag: Boolean) {}

    /**
     * Reads the kind 28 flow's current value without suspending.
     */
    fun getState(): U.Z_2 {
        return (target as MutableStateFlow<U.Z_2>).value
    }

    /**
     * When t is an F0.w_2 and reader.D is false, it calls F0.u.x(reader) instead of storing t. In
     * every other case t goes into reader.t.
     */
    fun setError(t: StreamWriteException?) {
        val reader = target as F0.u
        if (t is F0.w_2 && !reader.D) {
            F0.u.x(reader)
        } else {
            reader.t = t
        }
    }

    /**
     * If suppressed is non-null it becomes the cause of the new IOException. Otherwise the
     * IOException carries only msg.
     */
    fun setFailure(msg: String?, suppressed: IOException?) {
        (target as F0.u).s = suppressed?.let { IOException(msg, it) }
            ?: IOException(msg)
    }

    /**
     * Returns f_2.b with first argument 0 when format.m is null or fails m0.E_2.i. JPEG, WebP, BMP
     * and PNG always give 4. HEIC and HEIF give 4 from API 26, and AVIF from API 34, otherwise 1.
     * Any other passing type gives 1. Example: image/heic with p0.s_2.a at 25 gives f_2.b(1, 0, 0,
     * 0). The API level is read from p0.s_2.a, not Build.VERSION.
     */
    fun checkImageSupport(format: m0.p_2): Int {
        return if (format.m != null && m0.E_2.i(format.m!!)) {
            val apiLevel = p0.s_2.a
            val mimeType = format.m!!
            when (mimeType) {
                "image/jpeg" -> f_2.b(4, 0, 0, 0)
                "image/webp" -> f_2.b(4, 0, 0, 0)
                "image/bmp" -> f_2.b(4, 0, 0, 0)
                "image/png" -> f_2.b(4, 0, 0, 0)
                "image/heic" -> {
                    if (apiLevel >= Build.VERSION_CODES.O) {
                        f_2.b(4, 0, 0, 0)
                    } else {
                        f_2.b(1, 0, 0, 0)
                    }
                }
                "image/heif" -> {
                    if (apiLevel >= Build.VERSION_CODES.O) {
                        f_2.b(4, 0, 0, 0)
                    } else {
                        f_2.b(1, 0, 0, 0)
                    }
                }
                "image/avif" -> {
                    if (apiLevel >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        f_2.b(4, 0, 0, 0)
                    } else {
                        f_2.b(1, 0, 0, 0)
                    }
                }
                else -> f_2.b(1, 0, 0, 0)
            }
        } else {
            f_2.b(0, 0, 0, 0)
        }
    }

    fun getSecretBytes(access: G2.h_2?): ByteArray? {
        if (access == null) {
            throw NullPointerException("SecretKeyAccess required")
        }
        return (target as T2.a_2).b()
    }

    /**
     * update retries its lambda until the compare-and-set succeeds. A U.Q_2 or the initial
     * U.a0_2.b is always replaced. A U.c_2 is replaced only by a larger a, so current a=3 with new
     * a=5 switches, but new a=3 stays. A U.O_2 is never replaced.
     */
    fun updateState(newState: U.Z_2) {
        val store = target as MutableStateFlow<U.Z_2>
        store.update { current ->
            when (current) {
                is U.Q_2, U.a0_2.b -> newState
                is U.c_2 -> if (newState.a > current.a) newState else current
                is U.O_2 -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Needs a kind 7 wrapper. The trimmed name is normalized through F0.q_2.b into the key, and
     * A2.r_2.c sees the key and value before they are stored. A repeated name appends to the
     * existing ArrayList, so every value is kept in call order.
     */
    fun addHeader(name: String, value: String) {
        val key = F0.q_2.b(name.trim())
        val trimmedValue = value.trim()
        val requestHeaders = target as TaggedWrapper
        A2.r_2.c(key, trimmedValue)
        val map = requestHeaders.target as A2.v_2<String, MutableCollection<String>>
        var list = map.get(key)
        if (list == null) {
            list = ArrayList<String>()
            map.put(key, list)
        }
        list.add(trimmedValue)
    }

    fun addHeaders(lines: List<String>) {
        for (line in lines) {
            // Splits at the first colon plus at most one following space. The limit of 2 keeps
            // later colons in the value, so "Key: a:b" gives "Key" and "a:b". Lines with no colon
            // are skipped.
            val parts = line.split(Regex(":\\s?"), limit = 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Casts target to A2.r_2, takes its e() entries into a new A2.a0_2, and sets that map's f to a
     * fresh A2.Z_2 before returning it.
     */
    fun buildHeaders(): A2.a0_2 {
        val entries = (target as A2.r_2).e()
        val receiver = A2.Z_2()
        val map = A2.a0_2(entries)
        map.f = receiver
        return map
    }

    fun createReader(): F0.q_2 {
        return F0.q_2(this)
    }

    override fun toString(): String {
        // Only kind 17 prints the wrapped ContentInfo. Other kinds use the default Object text.
        return if (kind == 17) "ContentInfoCompat{${target as ContentInfo}}" else super.toString()
    }

    /**
     * Queues a secure buffer at offset 0, using info.i as the crypto info.
     */
    override fun a(index: Int, info: s0.b_2, presentationTimeUs: Long, flags: Int) {
        val mediaCodec = target as MediaCodec
        mediaCodec.queueSecureInputBuffer(index, 0, info.i, presentationTimeUs, flags)
    }

    override fun b(parameters: Bundle) {
        val mediaCodec = target as MediaCodec
        mediaCodec.setParameters(parameters)
    }

    override fun c(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Wraps the collector in Q1.a_2 with argument 1 and lets the A0.f_2 target drive collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream = Q1.a_2(collector, 1)
        (target as A0.f_2).collect(downstream)
    }

    override fun d(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        val mediaCodec = target as MediaCodec
        mediaCodec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun e(): ClipData? {
        return (target as ContentInfo).clip
    }

    /**
     * Builds the ContentInfo, wraps it in a new kind 17 TaggedWrapper, and hands that wrapper to
     * M.f_2.
     */
    override fun f(): M.f_2 {
        return M.f_2(TaggedWrapper((target as ContentInfo.Builder).build()))
    }

    override fun flush() {
    }

    /**
     * Maps known ProfileInstaller codes to their constant names for logging. After logging, the
     * code is always set on the ProfileInstallReceiver target.
     */
    override fun g(code: Int, data: Serializable?) {
        val resultName = when (code) {
            ProfileInstaller.RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
            ProfileInstaller.RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
            ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
            ProfileInstaller.RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
            ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            ProfileInstaller.RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
            ProfileInstaller.RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
            ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Results 6, 7 and 8 are failures and are logged at error level with data as the throwable;
        // every other code, including unknown ones logged as an empty string, goes to debug.
        if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION &&
            code != ProfileInstaller.RESULT_PARSE_EXCEPTION
        ) {
            Log.d("ProfileInstaller", resultName)
        } else {
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun h(uri: Uri, stream: r0.j_2): Any? {
        try {
            (target as m4.c_2).b()
        } catch (e: m4.b_2) {
            throw m0.F_2.b(null, e)
        }
        throw NullPointerException()
    }

    /**
     * The surface is first passed to p0.a_2.k. It is then posted with the elapsed realtime through
     * the dispatcher's handler, but only when that handler exists. c1 is set to true either way.
     */
    override fun i() {
        val renderer = target as P0.m_2
        p0.a_2.k(renderer.Z0)
        val surface = renderer.Z0
        val eventDispatcher = renderer.O0
        val handler = eventDispatcher.b
        if (handler != null) {
            val sinceBootRealtime = SystemClock.elapsedRealtime()
            handler.post(P0.x_2(eventDispatcher, surface, sinceBootRealtime))
        }
        renderer.c1 = true
    }

    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun l(uri: Uri?) {
        val builder = target as ContentInfo.Builder
        C0.s_2.t(builder, uri)
    }

    /**
     * Kind 8: if reader.A is false the error goes to reader.s. A BindException cause may ask for
     * N0.o_2.d. Any other error is stored in reader.t as a StreamWriteException whose message is
     * typedLoadable.b.b. Kind 10 only casts. Other kinds pass the error to receiver.b.z. Every
     * path not retried returns N0.o_2.e.
     */
    override fun m(loadable: N0.l, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): N0.i_2 {
        when (kind) {
            8 -> {
                val typedLoadable = loadable as F0.g_2
                val reader = target as F0.u
                if (!reader.A) {
                    reader.s = error
                } else if (error.cause is BindException) {
                    // The post-increment returns N0.o_2.d while C is 0, 1 or 2. On the fourth
                    // BindException C is already 3, so the call falls through to N0.o_2.e.
                    if (reader.C++ < 3) {
                        return N0.o_2.d
                    }
                } else {
                    reader.t = StreamWriteException(typedLoadable.b.b.toString(), error)
                }
                return N0.o_2.e
            }
            10 -> {
                loadable as F0.z_2
                target as F0.B_2
                return N0.o_2.e
            }
            else -> {
                val receiver = target as w0.d_2
                receiver.b.z(error)
                return N0.o_2.e
            }
        }
    }

    override fun n(reason: Int) {
        val builder = target as ContentInfo.Builder
        C0.s_2.s(builder, reason)
    }

    override fun o() {
        (target as P0.m_2).G0(0, 1)
    }

    /**
     * Only casts loadable by kind. No state changes.
     */
    override fun p(loadable: N0.l, elapsedMs: Long, durationMs: Long, flag: Boolean) {
        when (kind) {
            8 -> {
                loadable as F0.g_2
            }
            10 -> {
                loadable as F0.z_2
            }
        }
    }

    override fun q() {
    }

    override fun r(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Posts F0.r_2(reader, 1) to the reader's handler, so that work runs on the handler's thread,
     * not the caller's.
     */
    override fun s() {
        val reader = target as F0.u
        val handler = reader.b
        handler.post(F0.r_2(reader, 1))
    }

    override fun setExtras(extras: Bundle?) {
        val builder = target as ContentInfo.Builder
        C0.s_2.u(builder, extras)
    }

    override fun shutdown() {
    }

    override fun start() {
    }

    override fun t(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Kind 8: when reader.r() is non-zero, it calls a() on the first reader.e entry whose a.b is
     * this exact loadable, sets reader.d.w to 1, and returns. When reader.r() is zero, it calls
     * F0.u.x(reader) unless reader.D is set.
     */
    override fun u(loadable: N0.l, elapsedMs: Long, durationMs: Long) {
        when (kind) {
            8 -> {
                val typedLoadable = loadable as F0.g_2
                val reader = target as F0.u
                if (reader.r() != 0L) {
                    for (i in reader.e.indices) {
                        val e = reader.e[i]
                        if (e.a.b === typedLoadable) {
                            e.a()
                            break
                        }
                    }
                    reader.d.w = 1
                    return
                }
                if (!reader.D) {
                    F0.u.x(reader)
                }
            }
            10 -> {
                loadable as F0.z_2
            }
            else -> {
                val receiver = target as w0.d_2
                // The flag is read while holding the lock on O0.a_2.b. False reports an
                // IOException wrapping ConcurrentModificationException to receiver.b.z. True calls
                // receiver.b().
                val flag = synchronized(O0.a_2.b) {
                    O0.a_2.c
                }
                if (!flag) {
                    val e = IOException(ConcurrentModificationException())
                    receiver.b.z(e)
                } else {
                    receiver.b()
                }
            }
        }
    }
}
