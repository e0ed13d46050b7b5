/*
 * Memberless class whose instances carry no state, only their type.
 */
package m1

class i_2
