/*
 * Singleton Z_2 state with value 0, reachable only through b because of the private constructor.
 */
package U

class a0_2 private constructor() : Z_2(0) {
    companion object {
        @JvmField
        val b = a0_2()
    }
}
