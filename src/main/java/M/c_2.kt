/*
 * Builder contract that sets the link URI, flags and extras, then f produces an f_2.
 */
package M

import android.net.Uri
import android.os.Bundle

interface c_2 {
    fun f(): f_2

    fun l(uri: Uri?)

    fun n(reason: Int)

    fun setExtras(extras: Bundle?)
}
