/*
 * Holds a TaggedWrapper and an int w from 0; b lowercases locale-independently.
 */
package F0

import app.compat.TaggedWrapper

class q_2(@JvmField val a: TaggedWrapper) {
    @JvmField
    var w = 0

    companion object {
        @JvmStatic
        fun b(name: String): String = name.lowercase()
    }
}
