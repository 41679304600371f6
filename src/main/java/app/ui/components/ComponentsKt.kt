/*
 * Shared Compose building blocks for the app's screens: avatars, the brand icon and wordmark,
 * cards, badges, headers, buttons and a top status bar. StatusBar and BackButton both wrap their
 * content in Footer, which pads below the top system-bar inset and closes with a divider.
 * StatusBar's Section puts the wordmark row beside MenuItem, which maps a CallStatus to an icon,
 * tint and label. Card and Header read isLargeFont, which compares the current LocalDensity font
 * scale against 1.3, and switch from a single row to a stacked column above it. ScaledContent caps
 * that same scale at 1.3 for its children by providing a new Density.
 */
@file:JvmName("ComponentsKt")

package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedButton as MaterialOutlinedButton
import androidx.compose.material3.TextButton as MaterialTextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.R
import app.ui.theme.AvatarBackground
import app.ui.theme.BrandColor
import app.ui.theme.ContentColor
import app.ui.theme.LocalAppColors
import app.ui.theme.MutedColor
import app.ui.theme.OutlineColor
import app.ui.theme.SurfaceColor
import kotlin.math.min

/** The screens' side padding in dp (Java reads it as a float). */
@JvmField
val contentPadding = 20f
val smallPadding = 12.dp

/**
 * Both families load the same font resource and differ only in the weight they declare; Caption
 * pairs each one with the matching FontWeight in its SpanStyle.
 */
val brandFontFamily = FontFamily(Font(2131230721, FontWeight.Bold))
val agentFontFamily = FontFamily(Font(2131230721, FontWeight.Medium))

/**
 * Places Section inside Footer, so the bar sits below the status-bar inset and ends with a
 * divider; onStatusClick is passed through unchanged to MenuItem's click handler.
 */
@Composable
fun StatusBar(
    state: CallStatus,
    onStatusClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Footer(modifier) {
        Section(state, onStatusClick)
    }
}

/**
 * size has no default, so callers must always supply it; clip comes before background, so the fill
 * is drawn only inside the circle.
 */
@Composable
fun Avatar(
    initials: String,
    modifier: Modifier = Modifier,
    size: Dp
) {
    // Circular avatar with the initials centered; font scaling is capped.
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(AvatarBackground),
        contentAlignment = Alignment.Center
    ) {
        // With a system font scale of 2.0 the initials render as if it were 1.3, so they stop
        // growing while the circle keeps its fixed dp size.
        ScaledContent {
            Text(text = initials)
        }
    }
}

/**
 * Uses the same Footer frame as StatusBar, holding a single ContainedButton whose label and action
 * come from the caller.
 */
@Composable
fun BackButton(
    backLabel: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    Footer(modifier) {
        ContainedButton(text = backLabel, onClick = onBack)
    }
}

/**
 * Small horizontal lockup of a 32 dp icon with 9 dp corners and a 22 sp caption; showAgent is
 * forwarded to Caption, which drops the trailing word when it is false.
 */
@Composable
fun LoadingRow(modifier: Modifier = Modifier, showAgent: Boolean = true) {
    // Logo reads the same string resource for its description.
    val description = stringResource(2131755117)

    // Icon and wordmark are announced as a single description.
    Row(
        modifier = modifier.clearAndSetSemantics { contentDescription = description },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ResourceIcon sizes its image at 42 × 32 / 32 = 42 dp, wider than this 32 dp box.
        ResourceIcon(32.dp, 9.dp)
        Caption(22.sp, showAgent = showAgent)
    }
}

/**
 * Vertical form of the lockup. The gap is 0.21 × size, so the default 96 dp gives about 20.16 dp,
 * and the gap grows or shrinks with the icon.
 */
@Composable
fun Logo(
    modifier: Modifier = Modifier,
    size: Dp = 96.dp,
    cornerRadius: Dp = 26.dp,
    fontSize: TextUnit = 30.sp
) {
    val description = stringResource(2131755117)

    Column(
        modifier = modifier.clearAndSetSemantics { contentDescription = description },
        verticalArrangement = Arrangement.spacedBy(0.21f * size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResourceIcon(size, cornerRadius)
        Caption(fontSize)
    }
}

/**
 * The image side is size × 42 / 32. A 96 dp box therefore holds a 126 dp image, and only its
 * central 96 dp shows after the rounded clip.
 */
@Composable
fun ResourceIcon(size: Dp, cornerRadius: Dp, modifier: Modifier = Modifier) {
    // The image is larger than the clipped box so its edges are cut off.
    Box(
        modifier = modifier.size(size).clip(RoundedCornerShape(cornerRadius)).background(BrandColor),
        contentAlignment = Alignment.Center
    ) {
        // requiredSize ignores the parent's smaller constraints. A plain size modifier would be
        // clamped to the box, and the edges would not be cut off.
        Image(
            painter = painterResource(R.drawable.banner),
            contentDescription = null,
            modifier = Modifier.requiredSize((42f * size.value / 32f).dp)
        )
    }
}

/**
 * Builds one annotated string: the brand word in BrandColor bold, then, when showAgent is true, "
 * agent" in MutedColor medium, each span with its own font family.
 */
@Composable
fun Caption(fontSize: TextUnit, modifier: Modifier = Modifier, showAgent: Boolean = true) {
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = BrandColor, fontWeight = FontWeight.Bold, fontFamily = brandFontFamily)) {
            append("ringlark")
        }
        if (showAgent) {
            withStyle(SpanStyle(color = MutedColor, fontWeight = FontWeight.Medium, fontFamily = agentFontFamily)) {
                append(" agent")
            }
        }
    }
    // Letter spacing is −1% of the font size: 22 sp gives −0.22 sp and 30 sp gives −0.3 sp.
    // maxLines = 1 keeps the caption on a single line.
    Text(
        text = text,
        modifier = modifier,
        maxLines = 1,
        style = TextStyle(fontSize = fontSize, letterSpacing = (fontSize.value * -0.01f).sp)
    )
}

@Composable
fun ScaledContent(content: @Composable () -> Unit) {
    // Caps the font scale at 1.3 for the wrapped content.
    val density = LocalDensity.current
    // Only fontScale is replaced and the pixel density is kept, so dp sizes inside are unaffected.
    // A scale of 2.0 becomes 1.3, and 0.85 passes through unchanged.
    CompositionLocalProvider(LocalDensity provides Density(density.density, min(density.fontScale, 1.3f))) {
        content()
    }
}

/**
 * Draws a HorizontalDivider in the given color. Footer ends each frame with one, and
 * SectionDivider forwards to it.
 */
@Composable
fun Spinner(color: Color = OutlineColor) {
    HorizontalDivider(color = color)
}

/**
 * leading, content and trailing always share one row, with content weighted to take the leftover
 * width. Only where actions go depends on isLargeFont: they sit below the row, indented 36 dp, or
 * follow trailing at the row's end. A null trailing or actions slot is simply not emitted.
 * Horizontal padding is fixed at 14 dp; vertical padding comes from the caller.
 */
@Composable
fun Card(
    modifier: Modifier,
    verticalPadding: Dp,
    leading: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    // With large font scales the actions move below the main row.
    if (isLargeFont()) {
        Column(
            modifier = modifier.padding(horizontal = 14.dp, vertical = verticalPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leading()
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    content()
                }
                if (trailing != null) trailing()
            }
            if (actions != null) {
                Box(modifier = Modifier.padding(start = 36.dp)) {
                    actions()
                }
            }
        }
    } else {
        Row(
            modifier = modifier.padding(horizontal = 14.dp, vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leading()
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                content()
            }
            if (trailing != null) trailing()
            if (actions != null) actions()
        }
    }
}

/**
 * The one shape is reused for clip, background and a hairline border, so all three follow the same
 * corners. cornerRadius is an Int read as dp, so the default 16 becomes 16 dp.
 */
@Composable
@JvmName("Badge")
fun Badge(
    modifier: Modifier = Modifier,
    cornerRadius: Int = 16,
    background: Color = SurfaceColor,
    borderColor: Color = OutlineColor,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(background, shape)
            .border(Dp.Hairline, borderColor, shape)
    ) {
        content()
    }
}

/**
 * Builds a 64 dp bar with the wordmark lockup at the start and the status button at the end.
 * withBackground applies the side insets for system bars and cutouts before the 20 dp
 * contentPadding.
 */
@Composable
fun Section(state: CallStatus, onStatusClick: () -> Unit) {
    Row(
        modifier = Modifier
            .withBackground()
            .fillMaxWidth()
            .height(64.dp)
            .padding(horizontal = contentPadding.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoadingRow()
        MenuItem(state, onStatusClick)
    }
}

/**
 * Filled full-width button at least 48 dp tall. When disabled, the container keeps the brand color
 * at 60% alpha and the text color stays the same.
 */
@Composable
fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = BrandColor,
            contentColor = SurfaceColor,
            disabledContainerColor = BrandColor.copy(alpha = 0.6f),
            disabledContentColor = SurfaceColor
        )
    ) {
        Text(text = text)
    }
}

/**
 * Unlike TextButton, this fills the width only when fillMax is true; the 48 dp minimum height
 * applies either way. When disabled it keeps the surface fill and switches the text to MutedColor.
 */
@Composable
@JvmName("OutlinedButton")
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    borderColor: Color = OutlineColor,
    fillMax: Boolean = false
) {
    MaterialOutlinedButton(
        onClick = onClick,
        modifier = (if (fillMax) modifier.fillMaxWidth() else modifier).heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = SurfaceColor,
            contentColor = ContentColor,
            disabledContainerColor = SurfaceColor,
            disabledContentColor = MutedColor
        ),
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(horizontal = 14.dp)
    ) {
        Text(text = text)
    }
}

@Composable
fun Header(title: String, modifier: Modifier = Modifier, actions: @Composable RowScope.() -> Unit = {}) {
    // With large font scales the actions move below the title.
    if (isLargeFont()) {
        Column(modifier = modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                style = SectionTitleStyle
            )
            Row {
                actions()
            }
        }
        // The early return stops the single-row layout below from also being emitted in the
        // large-font case.
        return
    }
    // The row is at least 48 dp tall and pushes the title and the actions to opposite ends.
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            style = SectionTitleStyle
        )
        actions()
    }
}

/**
 * Picks icon, tint and label by the enum's ordinal, so the branches follow CallStatus's
 * declaration order: 0, 1 and 2 map to the active, pending and inactive icons. An ordinal above 2
 * reaches the else branch and throws NoWhenBranchMatchedException.
 */
@Composable
fun MenuItem(state: CallStatus, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val icon: ImageVector
    val tint: Color
    val labelRes: Int
    when (state.ordinal) {
        0 -> {
            icon = StatusIcons.active
            tint = colors.primary
            labelRes = 2131755120
        }
        1 -> {
            icon = StatusIcons.pending
            tint = colors.accent
            labelRes = 2131755119
        }
        2 -> {
            icon = StatusIcons.inactive
            tint = MutedColor
            labelRes = 2131755118
        }
        else -> throw NoWhenBranchMatchedException()
    }
    val label = stringResource(labelRes)
    // The 48 dp circular click target wraps a 28 dp icon. The icon's content description carries
    // the status label, and onClickLabel describes the click action separately.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(onClickLabel = stringResource(2131755121), role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        IconLabel(icon, tint, 28, label = label)
    }
}

/**
 * Text-only button in the brand color with 4 dp side padding and a 48 dp minimum height.
 * Material's TextButton is imported under an alias because this file declares its own TextButton.
 */
@Composable
fun ContainedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    MaterialTextButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = BrandColor, disabledContentColor = MutedColor),
        contentPadding = PaddingValues(horizontal = 4.dp)
    ) {
        Text(text = text)
    }
}

@Composable
fun Footer(modifier: Modifier, content: @Composable () -> Unit) {
    // Full-width column below the status bar inset, ending with a divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SurfaceColor)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top))
    ) {
        content()
        // The divider comes after the content, so it closes every Footer frame.
        Spinner()
    }
}

/**
 * size is an Int converted to dp. A null label leaves the icon without a content description.
 */
@Composable
@JvmName("IconLabel")
fun IconLabel(icon: ImageVector, tint: Color, size: Int, modifier: Modifier = Modifier, label: String? = null) {
    Icon(
        imageVector = icon,
        contentDescription = label,
        modifier = modifier.size(size.dp),
        tint = tint
    )
}

/**
 * Only the horizontal sides of the insets union are applied, so top and bottom insets are left to
 * other modifiers such as Footer's top padding.
 */
@Composable
fun Modifier.withBackground(): Modifier {
    // Pads horizontally for the system bars and display cutout.
    return windowInsetsPadding(
        WindowInsets.systemBars.union(WindowInsets.displayCutout).only(WindowInsetsSides.Horizontal)
    )
}

@Composable
fun isLargeFont(): Boolean {
    // Returns true only when the scale is strictly above 1.3. That is the value ScaledContent caps
    // to, so composables inside ScaledContent always see false here.
    return LocalDensity.current.fontScale > 1.3f
}

/** isLargeFont for compiled callers that hand in only their composer. */
@OptIn(InternalComposeApi::class)
fun isLargeFont(composer: androidx.compose.runtime.Composer): Boolean = composer.consume(LocalDensity).fontScale > 1.3f

/**
 * Returns exactly the same result as the composer-based isLargeFont.
 */
fun isNarrow(composer: androidx.compose.runtime.Composer): Boolean = isLargeFont(composer)

/**
 * Forwards to Spinner with the same default color.
 */
@Composable
@JvmName("SectionDivider")
fun SectionDivider(color: Color = OutlineColor) = Spinner(color)
