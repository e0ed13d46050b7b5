/*
 * Wraps an e_2 view, which callers read back through field a.
 */
package M

class f_2(@JvmField val a: e_2)
