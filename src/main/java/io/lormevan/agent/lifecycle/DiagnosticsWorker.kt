package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.diagnostics.DiagnosticsReporter
import app.agent.DiagnosticsTrigger as ReportReason
import app.recording.RetryPolicy.INVALID as PermanentError
import app.recording.Failure as SendFailure

/**
 * Отправляет диагностический отчёт о смене состояния. Неудачная отправка повторяется,
 * если ошибка не постоянная и выполнено меньше пяти попыток.
 */
class DiagnosticsWorker(
    context: Context,
    params: WorkerParameters,
    val reporter: DiagnosticsReporter,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val sent = reporter.sendReport(ReportReason.STATE_CHANGED, false)
        // runAttemptCount is 0 on the first run, so runs 0 to 4 may retry. The sixth run (count 5)
        // returns success even on failure.
        return if (sent is SendFailure && sent.retry != PermanentError && runAttemptCount < 5) {
            Result.retry()
        } else {
            Result.success()
        }
    }
}
