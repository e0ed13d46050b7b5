/*
 * Immutable holder for a single int, exposed to Java as a public field.
 */
package A0

class a_2(@JvmField val a: Int)
