package T2

/** Secret bytes, kept and handed back as copies. */
class a_2(@JvmField val a: ByteArray?) {
    /**
     * Hands out a copy; a null array gives null.
     */
    fun b(): ByteArray? = a?.clone()

    companion object {
        @JvmStatic
        fun a(bytes: ByteArray?): a_2 = a_2(bytes?.clone())
    }
}
