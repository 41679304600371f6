package app.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import java.time.LocalDate

/** Передаёт в поток дня сегодняшнюю дату на каждую рассылку о смене даты, времени или пояса. */
internal class DateChangeReceiver(
    private val scope: ProducerScope<LocalDate>,
    private val provider: LocalDayProvider,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        scope.trySend(provider.today())
    }
}
