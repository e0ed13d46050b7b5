/*
 * Stateless class compared by identity; o_2 exposes two shared instances, d and e.
 */
package N0

class i_2
