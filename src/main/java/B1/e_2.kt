package B1

import java.io.Serializable

interface e_2 {
    fun g(i: Int, s: Serializable?)

    fun k()
}
