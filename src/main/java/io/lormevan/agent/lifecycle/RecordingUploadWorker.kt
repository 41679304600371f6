package io.lormevan.agent.lifecycle

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import recordings.RecordingUploader

/** Выгрузка найденных записей; при временной ошибке повторяется, пока попыток меньше пяти. */
class RecordingUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val uploader: RecordingUploader,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (uploader.uploadPending() || runAttemptCount >= 4) Result.success() else Result.retry()
}
