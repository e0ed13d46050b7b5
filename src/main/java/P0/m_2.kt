package P0

import android.view.Surface

/** A video renderer with its surface and dropped-buffer counts. */
class m_2(@JvmField val O0: y_2) {
    @JvmField
    var Z0: Surface? = null

    @JvmField
    var c1 = false

    @JvmField
    var d1 = 0

    @JvmField
    var e1 = 0

    /**
     * Running totals: G0(0, 1) from zero leaves d1 at 0 and e1 at 1.
     */
    fun G0(droppedInput: Int, droppedOutput: Int) {
        d1 += droppedInput
        e1 += droppedOutput
    }
}
