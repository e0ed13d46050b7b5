/*
 * Creates empty v_2 maps through e, while c throws NullPointerException naming both parts, e.g.
 * "null key or value: a=null".
 */
package A2

class r_2 {
    fun e(): v_2<Any?, Any?> = v_2.a()

    companion object {
        @JvmStatic
        fun c(key: Any?, value: Any?) {
            if (key == null || value == null) {
                throw NullPointerException("null key or value: $key=$value")
            }
        }
    }
}
