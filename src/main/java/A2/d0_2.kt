/*
 * Mutable ArrayList subtype of nullable elements that adds no behaviour of its own.
 */
package A2

class d0_2 : ArrayList<Any?>()
