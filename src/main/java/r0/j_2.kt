/*
 * Memberless class passed to q_2.h alongside the URI.
 */
package r0

class j_2
