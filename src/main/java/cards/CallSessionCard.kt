@file:JvmName("CallSessionCard")

package cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.CallDirection
import app.agent.CallSession
import app.agent.DeliveryStatus
import app.agent.RecordingStatus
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

/** "Входящий", "Исходящий", "Пропущенный" or "Без ответа". */
@Composable
fun directionText(session: CallSession): String = stringResource(
    when {
        session.direction == CallDirection.INCOMING && session.answered -> R.string.call_incoming
        session.direction == CallDirection.INCOMING -> R.string.call_missed
        session.answered -> R.string.call_outgoing
        else -> R.string.call_not_answered
    }
)

@Composable
fun numberText(session: CallSession): String =
    session.counterparty?.takeIf { it.isNotBlank() } ?: stringResource(R.string.calls_unknown_number)

/** "SIM 1" from the slot index (0-based), or null when the SIM is unknown. */
@Composable
fun simText(session: CallSession): String? = session.sim?.let { stringResource(R.string.call_sim, it.slotIndex + 1) }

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
    val answered = session.answered
    Badge(modifier = modifier) {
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
            Text(
                listOfNotNull(directionText(session), timeLabel, simText(session)).joinToString(" · "),
                style = TextStyles.caption
            )
            Text(
                deliveryText(session.delivery) + " · " + recordingText(session.recording),
                style = TextStyles.caption.copy(
                    color = when (session.delivery) {
                        DeliveryStatus.FAILED -> ErrorColor
                        DeliveryStatus.PENDING -> AccentColor
                        DeliveryStatus.SENT -> MutedColor
                    }
                )
            )
        }
    }
}
