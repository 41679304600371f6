package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import commands.CommandRunner
import kotlin.jvm.functions.Function3
import runtime.Composer

/**
 * Content of Widgets.styledText: the largest font size, from the style's own down to half of it,
 * at which the text fits the box's width on one line.
 */
class StyledTextContent(
    @JvmField val text: String?,
    @JvmField val style: TextStyle,
    @JvmField val measuring: TextMeasurer,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val constraints = (scope as BoxWithConstraintsScope).constraints
        val value = text ?: ""
        val full = if (style.fontSize.isSpecified) style.fontSize.value else 14f
        var size = full
        if (constraints.hasBoundedWidth) {
            while (size > full / 2 &&
                measuring.measure(value, style.copy(fontSize = size.sp), maxLines = 1, softWrap = false)
                    .size.width > constraints.maxWidth
            ) {
                size -= 0.5f
            }
        }
        // The modifier (argument 2) keeps its default.
        CommandRunner.sizedStyledText(value, style, null, size, composer as Composer, 0, 4)
        return Unit
    }
}
