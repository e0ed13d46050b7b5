/*
 * Holds a mutable, nullable l reference b, plus two shared i_2 instances d and e.
 */
package N0

class o_2(@JvmField var b: l?) {
    companion object {
        @JvmField
        val d = i_2()

        @JvmField
        val e = i_2()
    }
}
