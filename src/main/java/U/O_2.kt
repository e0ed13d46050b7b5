/*
 * One of the Z_2 state variants, carrying the int it passes to the base.
 */
package U

class O_2(a: Int) : Z_2(a)
