package app.recording

import app.agent.HealthCode

/**
 * A recordings folder as the settings show it: [key] is the tree URI of a chosen SAF folder or
 * "media-folder:<path>" for a folder found through the media store.
 */
class FolderLocation(val key: String, val displayPath: String, val looksLikeRecordings: Boolean)

/** What the folder picker opens with: its initial URI and the path proposed to the user. */
class FolderPickerRequest(val initialUri: String?, val path: String?)

/** The state of the recordings folder, as the resolver decides it. */
sealed interface PickResult

/** A SAF folder is chosen and readable. */
class Chosen(@JvmField val folder: FolderLocation) : PickResult

/** A SAF folder is chosen, but its grant is gone or it cannot be read. */
class AccessLost(@JvmField val folder: FolderLocation) : PickResult

/** No SAF folder; the recordings were found in the media store under [folder]. */
class Found(@JvmField val folder: FolderLocation) : PickResult

/** The phone's dialer does not record calls; [fallback] is the vendor folder to propose. */
class NotAvailableOnPhone(val fallback: FolderPickerRequest?) : PickResult

/** Media access is granted but no recordings folder was found yet. */
class Searching(val fallback: FolderPickerRequest?) : PickResult

/** No folder and no media access. */
class NotChosen(val fallback: FolderPickerRequest?) : PickResult

/** The outcome of choosing a folder. */
sealed interface EnrollResult

/** The folder is kept; [suspiciousCode] hints that it does not look like a recordings folder. */
class Accepted(val folder: FolderLocation, val suspiciousCode: HealthCode?) : EnrollResult

/** The folder could not be kept ([code] says why). */
class FailedCodeOutcome(val code: HealthCode) : EnrollResult
