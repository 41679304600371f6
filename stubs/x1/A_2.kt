/* Stand-in: androidx.compose.ui.text.font.FontWeight under its minified name (Q Normal, R SemiBold); wraps the real one. */
package x1

import androidx.compose.ui.text.font.FontWeight

class A_2(@JvmField val real: FontWeight) {
    companion object {
        @JvmField
        val Q = A_2(FontWeight.Normal)

        @JvmField
        val R = A_2(FontWeight.SemiBold)
    }
}
