/* Stand-in: the phone's external storage documents provider (Robolectric serves no document tree); a folder on disk served as a SAF document tree. */
package documents;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Map;

/**
 * Document ids are "primary:" and the path under {@link #root}, as the phone's provider names
 * them; document and child-document URIs of a tree answer only inside that tree. Register it
 * under {@link #AUTHORITY} with {@link #providerInfo()}.
 */
public final class DiskDocumentsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT_ID = "primary";
    private static final String[] DOCUMENT_COLUMNS = {
        Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_SIZE,
        Document.COLUMN_MIME_TYPE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS,
    };
    private static final Map<String, String> AUDIO_TYPES = Map.of(
        "m4a", "audio/mp4", "mp4", "audio/mp4", "mp3", "audio/mpeg", "amr", "audio/amr", "awb", "audio/amr-wb",
        "3gp", "audio/3gpp", "3gpp", "audio/3gpp", "aac", "audio/aac", "wav", "audio/x-wav", "ogg", "audio/ogg");

    /** The folder the shared storage stands for: the system property lormevan.documents.root, unless set. */
    public static volatile File root = System.getProperty("lormevan.documents.root") == null
            ? null : new File(System.getProperty("lormevan.documents.root"));

    public static ProviderInfo providerInfo() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        return info;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A document's row, or its children's rows for a .../children URI; null outside the tree. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = documentIdOf(uri);
        if (documentId == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File file = fileOf(documentId);
        if (file == null) {
            return cursor;
        }
        if ("children".equals(uri.getLastPathSegment())) {
            File[] children = file.listFiles();
            String prefix = documentId.endsWith(":") ? documentId : documentId + "/";
            for (File child : children == null ? new File[0] : children) {
                addRow(cursor, prefix + child.getName(), child);
            }
        } else {
            addRow(cursor, documentId, file);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String documentId = documentIdOf(uri);
        File file = documentId == null ? null : fileOf(documentId);
        return file == null ? null : mimeOf(file);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String documentId = documentIdOf(uri);
        File file = documentId == null ? null : fileOf(documentId);
        if (file == null || file.isDirectory()) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        // The mode is ignored and the file always opens read-only, whereas the phone's provider
        // honours write modes such as "w" and "rw".
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    // The document a URI names, or null when it lies outside the tree the URI was granted for.
    private static String documentIdOf(Uri uri) {
        String documentId = DocumentsContract.getDocumentId(uri);
        if (DocumentsContract.isTreeUri(uri)) {
            String tree = DocumentsContract.getTreeDocumentId(uri);
            String parent = tree.endsWith(":") ? tree : tree + "/";
            if (!documentId.equals(tree) && !documentId.startsWith(parent)) {
                // A document outside the granted tree gives null here, and then a null cursor or a
                // FileNotFoundException from the callers, where the platform's DocumentsProvider
                // throws SecurityException.
                return null;
            }
        }
        return documentId;
    }

    private static File fileOf(String documentId) {
        if (root == null || !documentId.startsWith(ROOT_ID + ":")) {
            return null;
        }
        String path = documentId.substring(ROOT_ID.length() + 1);
        File file = path.isEmpty() ? root : new File(root, path);
        return file.exists() ? file : null;
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // Only the listed audio extensions get a real type and everything else is
        // application/octet-stream, where the phone's provider looks up a MIME type for any
        // extension.
        return file.isDirectory() ? Document.MIME_TYPE_DIR : AUDIO_TYPES.getOrDefault(extension, "application/octet-stream");
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Flags are always 0, so no row offers write, delete or create support, unlike the phone's
        // provider for writable files and folders.
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_SIZE, file.isDirectory() ? null : file.length())
                .add(Document.COLUMN_MIME_TYPE, mimeOf(file)).add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, 0);
    }
}
