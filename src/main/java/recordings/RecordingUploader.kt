package recordings

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.agent.HealthCode
import app.agent.RecordingStatus
import timber.log.Timber
import app.recording.Failure
import app.recording.RetryPolicy
import app.recording.Success
import app.settings.RecordingPrefs
import calllog.query.CallSessionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import network.CallsApi

/**
 * Выгружает найденные записи звонков (запись прикреплена к звонку, ATTACHED) на сервер: файл
 * читается из выбранной папки записей, после приёма сервером запись помечается загруженной.
 */
class RecordingUploader(
    private val dao: CallSessionDao,
    private val folder: RecordingPrefs,
    private val context: Context,
    private val gateway: CallsApi,
) {
    /** True when nothing is left to retry: every recording was taken or refused for good. */
    suspend fun uploadPending(): Boolean {
        val tree = (folder.folderUriFlow.first() as String?)?.let(Uri::parse)
        for (call in dao.fetchAttachedRecordings()) {
            val docId = call.recordingDocId ?: continue
            // A recording from the media store is kept by its content address, one from the
            // chosen folder by its document id in the folder's tree.
            val document = if (docId.startsWith("${ContentResolver.SCHEME_CONTENT}:")) Uri.parse(docId)
                else tree?.let { DocumentsContract.buildDocumentUriUsingTree(it, docId) }
            if (document == null) {
                Timber.w("Запись звонка %s не выгружена: папка записей не выбрана", call.uuid)
                continue
            }
            val bytes = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(document)?.use { it.readBytes() } }.getOrNull()
            }
            if (bytes == null) {
                Timber.w("Файл записи звонка %s не читается", call.uuid)
                dao.updateRecordingStatus(call.uuid, RecordingStatus.UNAVAILABLE)
                continue
            }
            when (val sent = gateway.uploadRecording(call.uuid, call.recordingMime ?: DEFAULT_MIME, bytes)) {
                is Success -> {
                    dao.updateRecordingStatus(call.uuid, RecordingStatus.UPLOADED)
                    Timber.i("Запись звонка %s выгружена (%d байт)", call.uuid, bytes.size)
                }
                is Failure -> {
                    Timber.w("Запись звонка %s не выгружена (%s)", call.uuid, sent.code)
                    if (sent.code == HealthCode.NOT_CONNECTED || sent.code == HealthCode.DEVICE_DISCONNECTED) return true
                    if (sent.retry != RetryPolicy.INVALID) return false
                    dao.markRecordingRejected(call.uuid, RecordingStatus.UNAVAILABLE, sent.code)
                }
            }
        }
        return true
    }

    companion object {
        const val DEFAULT_MIME = "application/octet-stream"
    }
}
