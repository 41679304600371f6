/*
 * Holds the composable bodies that the Java wrappers in `StatusComposables` call for the status
 * screen. The screen body lays out the profile line, the send bar, the list of checks and the
 * click-to-call card, and shows a dialog while a health code is set. Colors arrive as packed
 * `Long` values and become `Color` through `color`, and callbacks arrive as `P5` objects.
 * `CheckLine` picks the icon, color and default bits for each check's status before calling
 * `statusLabel`. Both the recheck button and the permission result call `onRetry`.
 */
package widgets

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.dialer.PushStatus
import app.ui.components.Badge
import app.ui.components.Card
import app.ui.components.ContainedButton
import app.ui.components.Header
import app.ui.components.Icons
import app.ui.components.SectionTitleStyle
import app.ui.components.StatusIcons
import app.ui.components.TextButton
import app.ui.components.TextStyles
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.SimColors
import checks.CheckOutcome
import common.Colors
import health.HealthStatus
import health.status.ui.CallStatusComposables
import health.status.ui.ClickToCallLambda
import health.status.ui.FailedResult
import health.status.ui.SentResult
import health.status.ui.StatusUiState
import runtime.Composer

/**
 * The bits are reused unchanged as `Color`'s packed value, so the `Long` must already be in that
 * form, as `Color.value` gives it. A plain ARGB int widened to `Long` does not give the same
 * color.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** The status screen's body; state is null until the sources have answered. */
@Composable
fun StatusScreenBody(state: StatusUiState?, code: HealthCode?, onFix: P5.c_2, onSend: P5.a_2, onRetry: P5.a_2, onDismiss: P5.a_2) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Header(stringResource(R.string.status_screen_title))
        // `return@Column` only ends the column's content. The dialog below the column is still
        // composed, so a code can show while loading.
        if (state == null) {
            Text(stringResource(R.string.status_loading), style = TextStyles.caption)
            return@Column
        }
        // With no profile, the name line is left out.
        state.profile?.let { Text("${it.employeeName} · ${it.companyName}", style = TextStyles.caption) }
        Badge {
            Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // `ActionBar` gets the current composer wrapped by `Composer.of` and `changed` 0,
                // and draws through `ActionBarBody`.
                StatusComposables.ActionBar(state, onSend, Composer.of(currentComposer), 0)
            }
        }
        Badge {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.status_checks_title), style = SectionTitleStyle, modifier = Modifier.weight(1f))
                    ContainedButton(stringResource(R.string.status_recheck), { onRetry.a() })
                }
                // Each check is cast to `HealthCheckResult`, and an element of any other type
                // throws `ClassCastException`.
                state.health.checks.forEach { CheckLine(it as HealthCheckResult, onFix) }
            }
        }
        // After the answer the checks and click-to-call's state are read again.
        val callPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { onRetry.a() }
        // The permission name reaches the launcher through the lambda's argument, which is cast to
        // `String`.
        ClickToCallCard(state.clickToCall, P5.c_2 { callPermission.launch(it as String) })
    }
    // The dialog stays while `code` is non-null. Both dismissal paths only call `onDismiss`, so
    // the caller must clear `code` for the dialog to close.
    if (code != null) {
        // When the outcome has no `detailRes`, the text slot is null and the dialog shows only its
        // title.
        val outcome = CheckOutcome.forCode(code)
        AlertDialog(
            onDismissRequest = { onDismiss.a() },
            confirmButton = { ContainedButton(stringResource(R.string.status_close), { onDismiss.a() }) },
            title = { Text(stringResource(outcome.titleRes)) },
            text = outcome.detailRes?.let { { Text(stringResource(it)) } }
        )
    }
}

/** One check: its status, title and hint; a check that needs attention opens its fix. */
@Composable
private fun CheckLine(result: HealthCheckResult, onFix: P5.c_2) {
    val outcome = CheckOutcome.forCode(result.code)
    val title = stringResource(outcome.titleRes)
    // With no detail the hint is empty, and `StatusLabelBody` then draws no subtitle line.
    val hint = outcome.detailRes?.let { stringResource(it) } ?: ""
    val composer = Composer.of(currentComposer)
    when (result.status) {
        // 496 is 16+32+64+128+256, so all five defaults apply: `Modifier.Companion`,
        // `Palette.textPrimary`, no click handler, enabled true and background 0. With no handler
        // the row is not clickable.
        HealthStatus.OK -> StatusComposables.statusLabel(StatusIcons.active, LocalAppColors.current.success, title, hint,
            null, 0L, null, false, 0L, composer, 0, 496)
        // 16|32|256 is 304, leaving bits 64 and 128 clear. The given `onClick` and `enabled` true
        // are kept, so this row alone is clickable and opens the fix for its code.
        HealthStatus.ATTENTION -> StatusComposables.statusLabel(StatusIcons.inactive, LocalAppColors.current.error, title, hint,
            null, 0L, P5.a_2 { onFix.l(result.code) }, true, 0L, composer, 0, 16 or 32 or 256)
        else -> if (result.code == HealthCode.CHECK_NOT_RUN) {
            CallStatusComposables.callStatusContent.invoke(composer, 0)
        } else {
            StatusComposables.statusLabel(Icons.notRun, Colors.notRun, title, hint, null, 0L, null, false, 0L, composer, 0, 496)
        }
    }
}

@Composable
fun ActionBarBody(state: StatusUiState, onSend: P5.a_2) {
    Text(stringResource(R.string.status_calls_today, state.day.total, state.day.sent), style = TextStyles.body)
    Text(stringResource(R.string.status_pending_count, state.day.pending), style = TextStyles.bodyBoldStyle)
    StatusComposables.actionButtons(state, onSend, Composer.of(currentComposer), 0)
}

/** The send button and the result of the last send. */
@Composable
fun ActionButtonsBody(state: StatusUiState, onSend: P5.a_2) {
    TextButton(stringResource(R.string.status_send), { onSend.a() })
    // A null send result, or one of any other type, shows nothing under the button.
    when (val send = state.send) {
        is SentResult -> Text(stringResource(R.string.status_sent), color = color(LocalAppColors.current.success), style = TextStyles.body)
        is FailedResult -> Text(stringResource(CheckOutcome.forCode(send.code).titleRes), color = color(LocalAppColors.current.error), style = TextStyles.body)
        else -> Unit
    }
}

@Composable
fun StatusLabelBody(
    icon: ImageVector, color: Long, title: String, subtitle: String, modifier: Modifier, textColor: Long,
    onClick: P5.a_2?, enabled: Boolean, background: Long
) {
    // The row reacts to clicks only when a handler is given and `enabled` is true.
    val clickable = if (onClick != null && enabled) Modifier.clickable { onClick.a() } else Modifier
    // The caller's modifier comes first. Background and click are applied before padding, so both
    // cover the padded area.
    Row(
        modifier = modifier.fillMaxWidth().background(color(background)).then(clickable).padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `contentDescription` is null because the title text next to the icon carries the
        // meaning.
        Icon(icon, contentDescription = null, tint = color(color), modifier = Modifier.size(24.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = TextStyles.labelStyle, color = color(textColor))
            if (subtitle.isNotEmpty()) Text(subtitle, style = TextStyles.caption)
        }
    }
}

/** Click-to-call's state: the card (ClickToCallLambda), lit while click-to-call works; onRequest asks for a permission. */
@Composable
private fun ClickToCallCard(status: PushStatus?, onRequest: P5.c_2) {
    // Used as an expression with no else, this `when` must cover every `PushStatus` and null, so
    // any new status has to be mapped here.
    val text = when (status) {
        PushStatus.READY -> R.string.click_to_call_ready
        PushStatus.NO_GOOGLE -> R.string.click_to_call_no_google
        PushStatus.NO_PERMISSION -> R.string.click_to_call_no_permission
        PushStatus.TOKEN_NOT_SENT -> R.string.click_to_call_token_not_sent
        null -> null
    }
    // The card is lit only for `READY`, and the success color is passed wrapped in `SimColors`.
    ClickToCallLambda(status == PushStatus.READY, status, SimColors(LocalAppColors.current.success), onRequest, text)
        .invoke(Composer.of(currentComposer), 0)
}

/** The click-to-call card's texts: its title and the state's text (a string id; null: none). */
@Composable
fun ClickToCallText(badge: Int?) {
    Text(stringResource(R.string.click_to_call_title), style = SectionTitleStyle)
    // A null badge leaves only the title.
    if (badge != null) Text(stringResource(badge), style = TextStyles.caption, color = color(AppColors.muted))
}

@Composable
fun ChallengeCardBody(
    modifier: Modifier, verticalPadding: Float, leading: @Composable () -> Unit, trailing: (@Composable () -> Unit)?,
    actions: (@Composable () -> Unit)?, content: @Composable ColumnScope.() -> Unit
) {
    // `verticalPadding` arrives as a plain `Float` and is turned into dp here.
    Card(modifier, verticalPadding.dp, leading, trailing, actions, content)
}
