package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.components.TextStyles

/** A SIM card's pending row ([c_2.g]): how many calls wait to be sent, and the button that sends them now. */
@Composable
fun PendingRow(pendingCount: Int, onSend: P5.a_2) {
    Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.status_pending_count, pendingCount), style = TextStyles.labelStyle)
        TextButton(onClick = { onSend.invoke() }) { Text(stringResource(R.string.status_send)) }
    }
}
