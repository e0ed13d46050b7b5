/*
 * Marker interface with no members; implementing it adds a type, not behaviour.
 */
package C0

interface n_2
