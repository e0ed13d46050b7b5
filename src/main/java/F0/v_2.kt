/*
 * Immutable holder of a single non-null URI, read through field b.
 */
package F0

import android.net.Uri

class v_2(@JvmField val b: Uri)
