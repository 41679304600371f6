package app.push

import androidx.work.WorkManager
import app.recordings.RecordingsRepository
import io.lormevan.agent.push.LormevanMessagingService

/** Обновляет соединение и ставит фоновую работу после получения нового токена. */
internal class TokenMigrationRunner(
    private val service: LormevanMessagingService,
) {
    suspend operator fun invoke() {
        // Sync runs first, so scheduling starts only after it returns without throwing.
        service.tokenRegistrar.setPushTokenSent(false)
        RecordingsRepository.scheduleTokenUpload(WorkManager.getInstance(service.applicationContext))
    }
}
