/*
 * Immutable pair of an arbitrary nullable value and a boolean flag.
 */
package F0

class B_2(@JvmField val a: Any?, @JvmField val f: Boolean)
