/*
 * Plain immutable record of two nullable URIs, a nullable clip description and an int.
 */
package A0

import android.content.ClipDescription
import android.net.Uri

class r_2(@JvmField val a: Uri?, @JvmField val b: ClipDescription?, @JvmField val c: Uri?, @JvmField val d: Int)
