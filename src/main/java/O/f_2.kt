/*
 * Builds a platform InputContentInfo, throwing NullPointerException for a null content URI or
 * description.
 */
package O

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class f_2(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    @JvmField
    val a = InputContentInfo(contentUri!!, description!!, linkUri)
}
