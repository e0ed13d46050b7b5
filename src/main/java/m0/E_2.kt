/*
 * Case-sensitive check that a MIME type string starts with image/.
 */
package m0

object E_2 {
    @JvmStatic
    fun i(mimeType: String): Boolean = mimeType.startsWith("image/")
}
