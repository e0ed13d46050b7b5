/*
 * Pairs an insertion-ordered v_2 map with a mutable Z_2 that starts as null.
 */
package A2

class a0_2(@JvmField val a: v_2<Any?, Any?>) {
    @JvmField
    var f: Z_2? = null
}
