/*
 * Stateless class; tests pass an instance wherever secret-byte calls demand one.
 */
package G2

class h_2
