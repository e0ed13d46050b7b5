/*
 * Implements the l type by wrapping a v_2, which holds a URI.
 */
package F0

import N0.l

class g_2(@JvmField val b: v_2) : l
