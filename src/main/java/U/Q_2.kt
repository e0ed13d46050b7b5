/*
 * Another Z_2 state variant, holding only the int it passes to Z_2.
 */
package U

class Q_2(a: Int) : Z_2(a)
