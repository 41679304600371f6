/* Stand-in: androidx.compose.ui.text.TextStyle's copy under its minified name (a, with R8's default mask: bit 0 color, 2 fontWeight, 15 textAlign); hands on. */
package s1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object G_2 {
    /** The style with the colour, the weight and the alignment (TextAlign's value: 1 Left ... 6 End) whose mask bits are clear; the other arguments are never given. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontFamily: Any?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, textIndent: Any?, lineHeightStyle: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight as FontWeight?,
        textAlign = if (mask and (1 shl 15) != 0) style.textAlign else TextAlign.values()[textAlign - 1],
    )

}
