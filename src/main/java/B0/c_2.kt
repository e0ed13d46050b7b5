/*
 * Marker interface declaring no members; implementing it adds a type and nothing else.
 */
package B0

interface c_2
