package details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agent.CallSession
import app.format.DateFormats
import app.ui.components.Spinner
import app.ui.components.TextStyles
import cards.deliveryText
import cards.directionText
import cards.numberText
import cards.recordingText
import cards.simText
import java.time.Duration
import java.time.ZoneId

/** A call's details, one labelled row each. */
@Composable
fun CallDetails(session: CallSession) {
    val zone = ZoneId.systemDefault()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        DetailRow(stringResource(R.string.details_number), numberText(session))
        DetailRow(stringResource(R.string.details_direction), directionText(session))
        session.startedAt?.let {
            DetailRow(stringResource(R.string.details_started), it.atZone(zone).format(DateFormats.FULL) + ", " + it.atZone(zone).format(DateFormats.TIME))
        }
        DetailRow(stringResource(R.string.details_duration), durationText(session.talkDuration))
        simText(session)?.let { DetailRow(stringResource(R.string.details_sim), it) }
        DetailRow(stringResource(R.string.details_delivery), deliveryText(session.delivery))
        session.sentAt?.let { DetailRow(stringResource(R.string.details_sent_at), it.atZone(zone).format(DateFormats.TIME)) }
        DetailRow(stringResource(R.string.details_recording), recordingText(session.recording))
    }
}

/** "m:ss", or "h:mm:ss" from an hour up. */
fun durationText(duration: Duration?): String {
    val seconds = duration?.seconds ?: 0
    return if (seconds >= 3600) {
        "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    } else {
        "%d:%02d".format(seconds / 60, seconds % 60)
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(label, style = TextStyles.caption)
        Text(value, style = TextStyles.body)
    }
    Spinner()
}

/** A call opened from the list: its card, then its details (both as the compiled PreviewLambda draws them). */
@Composable
fun CallDetailsScreen(session: CallSession, onBack: () -> Unit) {
    val composer = runtime.Composer.of(androidx.compose.runtime.currentComposer)
    Column(modifier = Modifier.fillMaxWidth()) {
        app.ui.components.BackButton(stringResource(R.string.details_back), onBack)
        Column(modifier = Modifier.padding(16.dp)) {
            app.ui.components.PreviewLambda(session, 0).invoke(composer, 0)
        }
        app.ui.components.PreviewLambda(session, 1).invoke(composer, 0)
    }
}
