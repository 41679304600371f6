/*
 * Finds the audio recording for a call session and attaches it in the call database, using a fixed
 * list of retry delays. findRecordingWithRetries handles one call per attempt: it asks
 * matchRecordingsByLocation for a candidate, checks with isSameRecording that the file has stopped
 * changing, then stores it or reports a miss. matchRecordingsByLocation lists the configured
 * folder and falls back to collectRecordings, which matches against relative paths and can
 * remember a discovered folder. retryMissingRecordings sweeps recent calls whose recording is
 * still missing against the configured folder. Both public methods take the same mutex, so a sweep
 * and a per-call search never run at once.
 */
package app.calls2

import app.agent.CallSession
import app.agent.RecordingStatus
import app.mapper.toCallSession
import app.settings.RecordingPrefs
import app.util.DbUtil
import calllog.query.CallSessionDao
import call.recording.AmbiguousResult
import call.recording.Evidence
import call.recording.FoundResult as RecordingFound
import call.recording.LocationParser
import call.recording.MatchNone
import call.recording.RecordingFile
import call.recording.RecordingMatcher
import call.recording.RetryPolicy
import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The folder provider supplies the location string that picks the search mode, and the discovery
 * provider only receives folders remembered by auto-discovery. The source does the listing and
 * MIME probing, and the clock supplies both the current time and the zone passed to the matcher.
 */
class RecordingFinder(
    private val database: CallSessionDao,
    private val folder: FolderProvider,
    private val source: DocumentSource,
    settings: RecordingPrefs,
    private val clock: Clock,
    private val discovery: FolderProvider,
) {
    /**
     * Kotlin's Mutex is not reentrant, so code running under it must not call either public method
     * again.
     */
    private val mutex = Mutex()

    /**
     * Returns SearchSkipped when the session is gone, is not EXPECTED, or the attach does not
     * return 1. Returns SearchInProgress while the file is still changing, FoundResult with the
     * file id on success, and MissedResult otherwise. MissedResult carries the next attempt
     * number, or null once the retries are exhausted.
     */
    suspend fun findRecordingWithRetries(docId: String, attempt: Int): SearchResult = mutex.withLock {
        val session = database.callSession(docId)
        if (session == null || session.recording != RecordingStatus.EXPECTED) return@withLock SearchSkipped

        // The attempt is recorded before any search, so it counts even when the search later
        // returns SearchInProgress.
        database.consumeAttempt(docId, attempt)

        val folderUri = folder.getFolderUri()
        val callSession = session.toCallSession()
        // A missing folder is only logged here, and found stays null, so the call is handled as an
        // ordinary miss.
        if (folderUri == null) Timber.d("Запись звонка %s: папка записей недоступна", docId)
        val found = if (folderUri != null) matchRecordingsByLocation(folderUri, callSession) else null
        if (folderUri != null && found != null) {
            val (file, mime) = found
            // A file still being written is not attached and nothing is stored, so the caller can
            // try again.
            if (!isSameRecording(folderUri, file)) {
                Timber.d("Запись звонка %s: %s ещё дописывается", docId, DbUtil.mask(file.name))
                return@withLock SearchInProgress
            }

            val attached = database.setRecording(
                docId, file.id, file.name, file.size, mime, file.lastModified,
            )
            if (attached != 1) return@withLock SearchSkipped

            // The attempt is zero-based, so it is shown plus one.
            Timber.d("Запись звонка %s найдена с попытки %d: %s, %d байт",
                docId, attempt + 1, DbUtil.mask(file.name), file.size)
            FoundResult(file.id)
        } else {
            val retryDelays = RetryPolicy.RETRY_DELAYS
            // With four retry delays, for example, attempts 0 to 2 return MissedResult(1) to
            // MissedResult(3), and attempt 3 marks the call NOT_FOUND.
            if (attempt < retryDelays.lastIndex) {
                Timber.d("Запись звонка %s: попытка %d из %d — файла нет",
                    docId, attempt + 1, retryDelays.size)
                MissedResult(attempt + 1)
            } else {
                database.setRecording(docId, RecordingStatus.NOT_FOUND)
                // Retry attempts are cleared only if RetryPolicy treats the move from EXPECTED to
                // NOT_FOUND as a state change.
                if (RetryPolicy.isStateChange(RecordingStatus.EXPECTED, RecordingStatus.NOT_FOUND)) {
                    database.clearRetryAttempts(docId)
                }
                Timber.d("Запись звонка %s не найдена после %d попыток", docId, retryDelays.size)
                MissedResult(null)
            }
        }
    }

    // Matches the recordings of the configured folder against the call. Returns the recording
    // and its MIME type, or null when the folder is unavailable or nothing can be attached.
    private suspend fun matchRecordingsByLocation(
        location: String,
        session: CallSession,
    ): Pair<RecordingFile, String?>? {
        // The same set of used ids goes to every matcher call made for this search.
        val used = database.fetchUsedRecordingDocIds().toSet()

        // This exact location means no fixed folder is set, so every recording is searched and the
        // matching folder may be remembered.
        if (location == "media-folder:*") {
            return collectRecordings(session, used, autoDiscover = true)
        }
        // Any other location with this prefix is a media root, and its suffix is checked below for
        // being top-level.
        val isVendor = location.startsWith("media-folder:")

        // Listing the folder and probing each file's MIME type is blocking I/O.
        val all = withContext(Dispatchers.IO) {
            source.listRecordings(location)?.map { RecordingAndMime(it, source.resolveMime(it.id)) }
        }
        // A null listing means the folder could not be read, which is different from an empty
        // folder.
        if (all == null) {
            Timber.d("Запись звонка %s: папка записей недоступна", session.uuid)
            return null
        }

        // The MIME map is built from the full listing so the type of the matched file can be
        // looked up after matching.
        val mimeByFile = all.associate { it.file.id to it.mime }
        val fromVendorRoot = if (isVendor) location.removePrefix("media-folder:") else null
        val result = RecordingMatcher.matchCall(
            session,
            all.map(RecordingAndMime::file),
            used,
            clock.zone,
        )
        val accepted = when (result) {
            is RecordingFound -> {
                // In a shared top-level media root a match by time alone is not taken.
                if (fromVendorRoot != null &&
                    LocationParser.parentOf(LocationParser.folderOf(fromVendorRoot)) == null &&
                    LocationParser.isUsable(fromVendorRoot) && result.evidence == Evidence.TIME_ONLY
                ) {
                    Timber.d("Запись звонка %s: %s, папка %s, совпадение %s — в общей папке только по времени не берём",
                        session.uuid, DbUtil.mask(result.file.name),
                        LocationParser.describe(fromVendorRoot), result.evidence)
                    null
                } else {
                    result.file
                }
            }
            is AmbiguousResult -> {
                Timber.d("Запись звонка %s: подходят %d файла (%s), не угадываем — записи не будет",
                    session.uuid, result.count, result.evidence)
                null
            }
            MatchNone -> null
        }
        if (accepted != null) return accepted to mimeByFile[accepted.id]

        // Only a media root falls back to the search over all recordings.
        if (!isVendor) return null

        // This fallback is reached after a rejected time-only match, an ambiguous result, or no
        // match at all, and it runs without remembering any folder.
        return collectRecordings(session, used, autoDiscover = false)
    }

    // Matches the call against recordings listed with their relative paths. With autoDiscover,
    // the folder of an accepted recording is remembered for later searches.
    private suspend fun collectRecordings(
        session: CallSession,
        used: Set<String>,
        autoDiscover: Boolean,
    ): Pair<RecordingFile, String?>? {
        // The end time is used when known, and the start time otherwise.
        val callTime = session.endedAt ?: session.startedAt
        val found = withContext(Dispatchers.IO) {
            source.listAllRecordingsWithPaths(callTime)
                ?.map { (relativePath, file) ->
                    relativePath to RecordingAndMime(file, source.resolveMime(file.id))
                }
        } ?: return null

        // Relative path and MIME are keyed by file id, so the matched file can be found again.
        // getValue cannot miss, because the matcher only received files from this list.
        val meta = found.associate { (relativePath, fm) -> fm.file.id to (relativePath to fm.mime) }
        val result = RecordingMatcher.matchCall(
            session,
            found.map { (_, fm) -> fm.file },
            used,
            clock.zone,
        )
        when (result) {
            is RecordingFound -> {
                val (relativePath, mime) = meta.getValue(result.file.id)
                val file = result.file
                // Anything weaker than a name-and-time match must be backed by the folder layout.
                val allowed = result.evidence == Evidence.NAME_TIME ||
                    LocationParser.matchesBy(relativePath, result.evidence)
                if (!allowed) {
                    Timber.d("Запись звонка %s: %s, папка %s, совпадение %s — не берём: слабое совпадение в общей папке",
                        session.uuid, DbUtil.mask(file.name),
                        LocationParser.describe(relativePath), result.evidence)
                    return null
                }
                Timber.d("Запись звонка %s: %s, папка %s, совпадение %s",
                    session.uuid, DbUtil.mask(file.name),
                    LocationParser.describe(relativePath), result.evidence)
                // A NAME_TIME match is allowed without layout support, but a folder is remembered
                // only when the layout also supports the match.
                if (autoDiscover && LocationParser.matchesBy(relativePath, result.evidence)) {
                    // Remember the parent of the recording's folder, or the folder itself.
                    val recordingFolder = LocationParser.folderOf(relativePath)
                    val parent = LocationParser.parentOf(recordingFolder)
                    discovery.persistFolder(parent ?: recordingFolder)
                }
                return file to mime
            }
            is AmbiguousResult -> {
                Timber.d("Запись звонка %s: подходят %d файла (%s), не угадываем — записи не будет",
                    session.uuid, result.count, result.evidence)
                return null
            }
            MatchNone -> {}
        }
        return null
    }

    // Tells whether the recording is no longer being written: an old file counts as finished,
    // otherwise its size and modification time must stay the same after a short pause.
    private suspend fun isSameRecording(location: String, first: RecordingFile): Boolean {
        // For example, a file last changed 45 s ago is older than the 30 s threshold and counts as
        // finished at once. One changed 10 s ago is re-read after 1.5 s.
        if (Duration.between(first.lastModified, Instant.now(clock)) > staleThreshold) return true
        delay(pollInterval.toMillis())

        val second = withContext(Dispatchers.IO) {
            source.fileMeta(location, first)
        }
        // An empty file, or one whose metadata can no longer be read, counts as not finished.
        return second != null && second.size > 0 && second.size == first.size &&
            second.lastModified == first.lastModified
    }

    // Searches again for recent answered calls whose recording was not found or unavailable.
    // Returns the number of recordings attached.
    suspend fun retryMissingRecordings(): Int = mutex.withLock {
        // The sweep runs only against a fixed folder, never in auto-discovery mode, and it returns
        // 0 early when there is nothing to do.
        val location = folder.getFolderUri() ?: return@withLock 0
        if (location == "media-folder:*") return@withLock 0

        // Only calls newer than now minus three days are fetched.
        val after = Instant.now(clock).minus(maxRecordingAge)
        val missing = database.fetchMissingRecordingCalls(after)
        if (missing.isEmpty()) return@withLock 0

        val found = withContext(Dispatchers.IO) {
            source.listRecordings(location)?.map { RecordingAndMime(it, source.resolveMime(it.id)) }
        } ?: return@withLock 0
        val mimeByFile = found.associate { it.file.id to it.mime }
        // Recently modified files may still be being written.
        val found2 = found.map { it.file }.filter { Duration.between(it.lastModified, Instant.now(clock)) > staleThreshold }
        // The set is mutable so that a file attached to one call is seen as used when the
        // following calls are matched.
        val used = database.fetchUsedRecordingDocIds().toMutableSet()

        var result = 0
        for (session in missing) {
            val match = RecordingMatcher.matchCall(
                session.toCallSession(),
                found2,
                used,
                clock.zone,
            )
            // A match by time alone is not enough here.
            val matched = match as? RecordingFound ?: continue
            if (matched.evidence == Evidence.TIME_ONLY) continue
            val file = matched.file

            val mime = mimeByFile[file.id]
            val att = database.setRecordingFromStore(
                session.uuid, file.id, file.name, file.size, mime, file.lastModified,
            )
            // Only a result of exactly 1 counts as attached. That updates the used set, the
            // returned count, and possibly the retry attempts.
            if (att == 1) {
                used.add(file.id)
                result++
                if (RetryPolicy.isStateChange(session.recording, RecordingStatus.ATTACHED)) {
                    database.clearRetryAttempts(session.uuid)
                }
                Timber.d("Запись звонка %s нашлась позже (%s): %s, %d байт",
                    session.uuid, matched.evidence, DbUtil.mask(file.name), file.size)
            }
        }
        result
    }

    companion object {
        val retryDelay: Duration = Duration.ofSeconds(10)

        // How far back calls with a missing recording are searched again.
        val maxRecordingAge: Duration = Duration.ofDays(3)

        // A file unchanged for longer than this is taken as fully written.
        val staleThreshold: Duration = Duration.ofSeconds(30)

        // Pause before re-reading a file's metadata.
        val pollInterval: Duration = Duration.ofMillis(1500)
    }
}
