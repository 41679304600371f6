package app.calls2

import android.net.Uri
import android.provider.DocumentsContract
import app.monitor.DialerInfoReader
import app.recording.Chosen
import app.recording.EnrollResult
import app.recording.FolderLocation
import app.recording.FolderPickerRequest
import app.recording.Found
import app.recording.PickResult
import app.recording.Searching
import app.recording.Uploader
import app.settings.RecordingPrefs
import app.settings.SaveDiscoveredPathWork
import call.recording.RecordingFolders
import D5.G_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The recordings folder as the search sees it. */
typealias FolderProvider = RecordingFolderPicker

/**
 * The recordings folder: the SAF tree the user chose, or a folder found through the media store.
 * [state] is what the last lookup decided.
 */
class RecordingFolderPicker(
    val store: RecordingPrefs,
    val documents: DocumentProvider,
    val media: MediaStoreAudioReader,
    val device: DialerInfoReader,
) : Uploader {
    /** Counts the folder changes. */
    val changeCounter = MutableStateFlow(0)
    private val current = MutableStateFlow<PickResult?>(null)

    /** The folder's state; looked up first if it never was. */
    suspend fun state(): PickResult = current.value ?: refresh()

    /** Looks the folder up again from the saved tree URI and the discovered path. */
    suspend fun refresh(): PickResult {
        val result = RecordingsFolderLookupLauncher(this).launch(
            store.folderUriFlow.first() as String?,
            store.discoveredPathFlow.first() as String?,
            changeCounter.value,
        )
        current.value = result
        return result
    }

    /**
     * Where recordings are searched: the chosen tree, the found media folder, every recording of
     * the media store while searching ("media-folder:*"), or null when there is nowhere to look.
     */
    suspend fun getFolderUri(): String? = when (val state = refresh()) {
        is Chosen -> state.folder.key
        is Found -> state.folder.key
        is Searching -> SafMediaDocumentSource.MEDIA_PREFIX + "*"
        else -> null
    }

    /** Remembers the media folder where recordings were found. */
    suspend fun persistFolder(path: String) {
        G_2.y(store.prefs, SaveDiscoveredPathWork(path, null))
        changeCounter.value = changeCounter.value + 1
    }

    /** The maker's recordings folder to propose, found without searching. */
    fun findRecordingsFolder(): FolderPickerRequest? {
        val path = device.read().candidatePaths.firstOrNull() ?: return null
        val initial = DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE, "primary:$path")
        return FolderPickerRequest(initial.toString(), path)
    }

    override fun observeState(): Flow<Any?> = current.filterNotNull()

    override fun getRequest(): FolderPickerRequest = findRecordingsFolder() ?: FolderPickerRequest(null, null)

    override suspend fun load() {
        refresh()
    }

    override suspend fun submit(selection: String): EnrollResult =
        RecordingsFolderAccessChecker(this, selection).check().also { refresh() }

    override fun cancel() {}

    companion object {
        private const val EXTERNAL_STORAGE = "com.android.externalstorage.documents"

        /**
         * The folder a tree URI names: "primary:Music/Recordings" shows as "Music/Recordings" and
         * is judged by its last name.
         */
        fun parseTreeUri(@Suppress("UNUSED_PARAMETER") storage: FolderProvider, treeUri: String): FolderLocation {
            val id = runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(treeUri)) }.getOrDefault(treeUri)
            val path = id.substringAfter(':').trim('/').ifEmpty { id }
            return FolderLocation(treeUri, path, RecordingFolders.isRecordingFolder(path.substringAfterLast('/')))
        }
    }
}
