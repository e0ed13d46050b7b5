/*
 * Reads the device SDK level once, when this object is first used.
 */
package p0

import android.os.Build

object s_2 {
    @JvmField
    val a = Build.VERSION.SDK_INT
}
