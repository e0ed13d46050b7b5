/*
 * Callback contract: g reports an int code with optional Serializable data, and k takes no
 * arguments.
 */
package B1

import java.io.Serializable

interface e_2 {
    fun g(code: Int, data: Serializable?)

    fun k()
}
