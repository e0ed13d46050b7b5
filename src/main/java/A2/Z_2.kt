/*
 * Stateless class; a0_2 keeps an optional instance of it in its f field.
 */
package A2

class Z_2
