/*
 * Pairs a nullable Handler with a listener that takes a surface and a time.
 */
package P0

import android.os.Handler
import android.view.Surface

class y_2(@JvmField val b: Handler?, @JvmField val a: (Surface?, Long) -> Unit)
