/*
 * Z_2 state variant carrying an int that is passed straight to the base.
 */
package U

class c_2(a: Int) : Z_2(a)
