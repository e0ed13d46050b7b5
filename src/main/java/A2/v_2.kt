/*
 * LinkedHashMap subtype whose factory a returns a fresh, empty instance typed for any keys and
 * values.
 */
package A2

/** An insertion-ordered map. */
class v_2<K, V> : LinkedHashMap<K, V>() {
    companion object {
        @JvmStatic
        fun a(): v_2<Any?, Any?> = v_2()
    }
}
