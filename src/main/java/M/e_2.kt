/*
 * Read-only content view: flags from c, clip from e, source from t and the platform ContentInfo
 * from r.
 */
package M

import android.content.ClipData
import android.view.ContentInfo

interface e_2 {
    fun c(): Int

    fun e(): ClipData?

    fun r(): ContentInfo

    fun t(): Int
}
