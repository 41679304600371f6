/* Stand-in: androidx.compose.foundation.ClickableKt under a minified name (d: clickable with R8's default mask; a: background in a shape); hands on. */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import semantics.Role

object a_2 {
    /** clickable(enabled, onClickLabel, role, onClick); mask bit 1 leaves enabled, bit 2 the label at its default. */
    @JvmStatic
    fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = role?.real,
            onClick = { onClick.invoke() }
        )

    /** background(color, shape), the colour packed */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
}
