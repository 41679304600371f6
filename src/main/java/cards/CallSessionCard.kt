/*
 * Builds the texts and the layout for a call's card in the list. show works out the time label and
 * whether the recording is present, then passes them with the session to
 * CommandRunner.sessionCard. card lays out the icons and three lines of text using the direction,
 * number, SIM, delivery and recording texts below. Each text comes from string resources, so it
 * follows the app's locale.
 */
@file:JvmName("CallSessionCard")

package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.CallDirection
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
import app.format.DateFormats
import commands.CommandRunner
import java.time.Instant
import java.time.ZoneId
import telephony.calls.ActionDispatcher
import app.ui.components.Badge
import app.ui.components.Card
import app.ui.components.IconLabel
import app.ui.components.StatusIcons
import app.ui.components.TextStyles
import app.ui.theme.AccentColor
import app.ui.theme.BrandColor
import app.ui.theme.ErrorColor
import app.ui.theme.MutedColor
import app.ui.theme.SuccessColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Phone

/** A call's card; tapping it runs onClick when there is one. */
@Composable
fun show(session: CallSession, onClick: (() -> Unit)?) {
    val label = timeLabel(session.startedAt)
    // Without an onClick the card gets a plain Modifier and does not respond to taps.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // The recorded flag comes from isAttachedOrUploaded, and the current composer is passed on
    // explicitly.
    CommandRunner.sessionCard(
        session, label, modifier, session.recording.isAttachedOrUploaded(), runtime.Composer.of(currentComposer), 0, 0
    )
}

/** "14:05" today, "Вчера, 14:05" yesterday, else the day and the time (ActionDispatcher kind 9). */
@Composable
fun timeLabel(at: Instant?): String {
    // A session without a start time gets an empty label.
    if (at == null) return ""
    // Times are formatted in the device's current time zone.
    val time: (Instant) -> String = { DateFormats.TIME.format(it.atZone(ZoneId.systemDefault())) }
    // The localized word for yesterday is passed in, so the label follows the app's language.
    return ActionDispatcher(stringResource(R.string.calls_yesterday), 9, time).invoke(at) as String
}

/** "Входящий", "Исходящий", "Пропущенный" or "Без ответа". */
@Composable
fun directionText(session: CallSession): String = stringResource(
    when {
        // The checks run in order. An incoming answered call is incoming, an incoming unanswered
        // call is missed, any other answered call is outgoing, and anything else is not answered.
        // Example: an outgoing call with answered false reaches the last branch.
        session.direction == CallDirection.INCOMING && session.answered -> R.string.call_incoming
        session.direction == CallDirection.INCOMING -> R.string.call_missed
        session.answered -> R.string.call_outgoing
        else -> R.string.call_not_answered
    }
)

/**
 * A null or blank number shows the localized unknown-number text.
 */
@Composable
fun numberText(session: CallSession): String =
    session.counterparty?.takeIf { it.isNotBlank() } ?: stringResource(R.string.calls_unknown_number)

/** "SIM 1" from the slot index (0-based), or null when the SIM is unknown. */
@Composable
fun simText(session: CallSession): String? = session.sim?.let { stringResource(R.string.call_sim, it.slotIndex + 1) }

/**
 * The when lists every DeliveryStatus, so a new status will not compile until it is given a text.
 */
@Composable
fun deliveryText(status: DeliveryStatus): String = stringResource(
    when (status) {
        DeliveryStatus.PENDING -> R.string.delivery_pending
        DeliveryStatus.SENT -> R.string.delivery_sent
        DeliveryStatus.FAILED -> R.string.delivery_failed
    }
)

@Composable
fun recordingText(status: RecordingStatus): String = stringResource(
    when (status) {
        RecordingStatus.NONE -> R.string.recording_none
        RecordingStatus.EXPECTED -> R.string.recording_expected
        RecordingStatus.ATTACHED -> R.string.recording_attached
        RecordingStatus.UPLOADED -> R.string.recording_uploaded
        RecordingStatus.NOT_FOUND -> R.string.recording_not_found
        RecordingStatus.UNAVAILABLE -> R.string.recording_unavailable
    }
)

/** A call in the list: number, direction, time label and SIM; delivery and recording state. */
@Composable
fun card(session: CallSession, timeLabel: String, modifier: Modifier, recorded: Boolean) {
    // answered only sets the color of the leading icon: the brand color when answered, the error
    // color when not.
    val answered = session.answered
    Badge(modifier = modifier) {
        // The leading icon shows the direction and the trailing one shows whether a recording is
        // present, labelled with the recording status.
        Card(
            modifier = Modifier.fillMaxWidth(),
            verticalPadding = 12.dp,
            leading = {
                IconLabel(
                    if (session.direction == CallDirection.INCOMING) Icons.Filled.Phone else Icons.Filled.Call,
                    if (answered) BrandColor else ErrorColor,
                    24
                )
            },
            trailing = {
                IconLabel(
                    if (recorded) StatusIcons.active else StatusIcons.pending,
                    if (recorded) SuccessColor else MutedColor,
                    20,
                    label = recordingText(session.recording)
                )
            },
            actions = null
        ) {
            Text(numberText(session), style = TextStyles.bodyBoldStyle)
            // listOfNotNull drops the SIM when it is unknown, so the line becomes direction · time
            // without a trailing separator.
            Text(
                listOfNotNull(directionText(session), timeLabel, simText(session)).joinToString(" · "),
                style = TextStyles.caption
            )
            Text(
                deliveryText(session.delivery) + " · " + recordingText(session.recording),
                style = TextStyles.caption.copy(
                    color = when (session.delivery) {
                        // Failed delivery is shown in the error color, pending in the accent color
                        // and sent in a muted color.
                        DeliveryStatus.FAILED -> ErrorColor
                        DeliveryStatus.PENDING -> AccentColor
                        DeliveryStatus.SENT -> MutedColor
                    }
                )
            )
        }
    }
}
