/*
 * Static helpers that create a platform ContentInfo.Builder and set its flags, link URI and
 * extras; i throws NullPointerException on a null clip because of the non-null assertion.
 */
package C0

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object s_2 {
    @JvmStatic
    fun i(clip: ClipData?, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip!!, source)

    @JvmStatic
    fun s(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun t(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun u(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}
