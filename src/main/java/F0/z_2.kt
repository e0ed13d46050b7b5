/*
 * Stateless implementation of the l type with no members of its own.
 */
package F0

import N0.l

class z_2 : l
