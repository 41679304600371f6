package app.calls2

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import java.time.Instant

/** One entry of a SAF folder. */
class FolderEntry(
    val documentId: String,
    val name: String,
    val size: Long,
    val modified: Instant,
    val mimeType: String?,
    val isDirectory: Boolean,
)

/** An entry of a tree's top folder with its document URI. */
class FolderChild(val uri: Uri, val document: FolderEntry)

/** Reads SAF document trees through the content resolver. */
class DocumentProvider(private val context: Context) {
    @get:JvmName("resolver")
    val resolver: ContentResolver
        get() = context.contentResolver

    /** The entries of the tree's top folder, or null when the tree cannot be listed. */
    fun listChildren(treeUri: String): List<FolderChild>? {
        val tree = Uri.parse(treeUri)
        return list(tree, DocumentsContract.getTreeDocumentId(tree))
            ?.map { FolderChild(DocumentsContract.buildDocumentUriUsingTree(tree, it.documentId), it) }
    }

    /** The entries of folder [dirId] of the tree, or null when the resolver gives no cursor. */
    fun list(tree: Uri, dirId: String): List<FolderEntry>? {
        val uri = DocumentsContract.buildChildDocumentsUriUsingTree(tree, dirId)
        return resolver.query(uri, PROJECTION, null, null, null)?.use { cursor ->
            buildList { while (cursor.moveToNext()) add(entryAt(cursor)) }
        }
    }

    /** The document's entry (its size and time as they are now), or null. */
    fun entry(document: Uri): FolderEntry? = runCatching {
        resolver.query(document, PROJECTION, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) entryAt(cursor) else null
        }
    }.getOrNull()

    // Columns as PROJECTION orders them; a missing name lists as "".
    private fun entryAt(cursor: Cursor): FolderEntry {
        val mime = cursor.getString(3)
        return FolderEntry(cursor.getString(0), cursor.getString(1) ?: "", cursor.getLong(2),
            Instant.ofEpochMilli(cursor.getLong(4)), mime, mime == DocumentsContract.Document.MIME_TYPE_DIR)
    }

    companion object {
        @JvmField
        val PROJECTION = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
        )
    }
}
