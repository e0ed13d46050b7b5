/*
 * Memberless marker interface that is passed as the loadable argument to the j_2 callbacks.
 */
package N0

interface l
