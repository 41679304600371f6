/*
 * Holds the components' shared sizes and text styles; the dp sizes are plain floats that callers
 * read as numbers, as IconContent does when it casts iconSize to 24.
 */
package app.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ContentColor
import app.ui.theme.MutedColor

/** The agent's three states, in the order MenuItem reads their ordinals. */
enum class CallStatus { ACTIVE, PENDING, INACTIVE }

/** Sizes in dp. */
object Dimens {
    @JvmField val height = 56f
    @JvmField val startPadding = 16f
    @JvmField val endPadding = 16f
    @JvmField val leadingSize = 24f
    @JvmField val contentSpacing = 12f
    @JvmField val iconSize = 24f
    @JvmField val horizontalPadding = 16f
    @JvmField val verticalPadding = 12f
    @JvmField val rowPadding = 12f
    @JvmField val indent = 36f
}

object TextStyles {
    /**
     * body's 15sp is the size StyledTextContent starts from for this style, shrinking it in 0.5sp
     * steps but never below 7.5sp.
     */
    @JvmField val body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, color = ContentColor)
    /**
     * bodyStyle and captionStyle are the same instances as body and caption, not copies;
     * bodyBoldStyle keeps body's size, line height and colour and changes only the weight.
     */
    @JvmField val bodyStyle = body
    @JvmField val bodyBoldStyle = body.copy(fontWeight = FontWeight.SemiBold)
    @JvmField val labelStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium, color = ContentColor)
    @JvmField val caption = TextStyle(fontSize = 13.sp, lineHeight = 16.sp, color = MutedColor)
    @JvmField val captionStyle = caption
}

val SectionTitleStyle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold, color = ContentColor)
