package app.calls2

/** What one recording search for a call came to. */
sealed interface SearchResult

/** The recording [docId] is attached to the call. */
class FoundResult(val docId: String) : SearchResult

/** Nothing matched; [nextAttempt] is the attempt to run next, or null after the last one. */
class MissedResult(val nextAttempt: Int?) : SearchResult

/** The matching file is still being written. */
data object SearchInProgress : SearchResult

/** The call needs no search (gone, or no longer waiting for its recording). */
data object SearchSkipped : SearchResult
