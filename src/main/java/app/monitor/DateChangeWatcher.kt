package app.monitor

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate

/** Два источника: BroadcastReceiver + тикер раз в минуту. */
internal class DateChangeWatcher(private val provider: LocalDayProvider) {
    suspend fun ProducerScope<LocalDate>.watch() {
        val receiver = DateChangeReceiver(this, provider)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED); addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED); addAction(Intent.ACTION_SCREEN_ON)
        }
        // System broadcasts still reach a non-exported receiver.
        ContextCompat.registerReceiver(provider.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Начальная выдача сразу, до первого события смены дня.
        val initialDay = provider.today()
        // send suspends while the channel buffer is full.
        channel.send(initialDay)
        // Тикер живёт в скоупе потока и отменяется вместе с ним.
        launch { while (true) { delay(60_000L); channel.send(provider.today()) } }
        awaitClose { provider.context.unregisterReceiver(receiver) }
    }
}
