package app.calls.sync

import app.agent.HealthCode
import app.recording.RetryPolicy

/** Итог одного прохода выгрузки итогов звонков. */
sealed class SyncResult {
    /** Очередь пуста или все итоги обработаны. */
    object Done : SyncResult()

    /** Устройство не подключено к серверу; итоги ждут подключения. */
    data class NotConnected(val code: HealthCode) : SyncResult()

    /** Сервер или сеть не приняли итог; проход повторится позже по [retry]. */
    data class RetryLater(val code: HealthCode, val retry: RetryPolicy) : SyncResult()
}
