/*
 * Single-method contract: h takes a URI and an r0.j_2 and returns any nullable value.
 */
package N0

import android.net.Uri

interface q_2 {
    fun h(uri: Uri, stream: r0.j_2): Any?
}
