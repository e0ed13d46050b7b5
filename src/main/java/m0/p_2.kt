/*
 * Mutable holder of one nullable string m, such as a MIME type.
 */
package m0

class p_2(@JvmField var m: String?)
