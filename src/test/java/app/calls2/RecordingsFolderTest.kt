/*
 * Checks the recording-folder picker against a documents provider rooted in a temporary directory,
 * with its preferences kept in a DataStore file in that same directory. Each test builds a picker
 * through picker() and drives it with submit and refresh. The outcome is read from the returned
 * state classes and from getFolderUri. The second test sets the maker before calling picker().
 */
package app.calls2

import android.Manifest
import android.app.Application
import android.content.Intent
import android.provider.DocumentsContract
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.monitor.DialerInfoReader
import app.monitor.PermissionChecker
import app.recording.AccessLost
import app.recording.Accepted
import app.recording.Chosen
import app.recording.NotChosen
import app.recording.Searching
import app.settings.RecordingPrefs
import documents.DiskDocumentsProvider
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class RecordingsFolderTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The DataStore runs in this scope, and stop cancels it after each test so its work does not
     * outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A fresh temporary directory for each test instance serves as the provider's storage root and
     * also holds the preferences file.
     */
    private val disk = Files.createTempDirectory("storage").toFile()

    private fun picker(): RecordingFolderPicker {
        // The root is set on the provider class before the provider is created, so its documents
        // resolve under disk.
        DiskDocumentsProvider.root = disk
        Robolectric.buildContentProvider(DiskDocumentsProvider::class.java).create(DiskDocumentsProvider.providerInfo())
        val prefs = PreferenceDataStoreFactory.create(scope = scope) { disk.resolve("r.preferences_pb") }
        val permissions = PermissionChecker(context)
        return RecordingFolderPicker(RecordingPrefs(prefs), DocumentProvider(context),
            MediaStoreAudioReader(context, permissions), DialerInfoReader(context))
    }

    @After
    fun stop() = scope.cancel()

    @Test
    fun aChosenFolderStaysChosenUntilItsGrantIsLost() = runBlocking {
        disk.resolve("Recordings/Call").mkdirs()
        val picker = picker()
        // A tree URI for the document id "primary:Recordings/Call" under the provider's authority,
        // matching the directory made above.
        val tree = DocumentsContract.buildTreeDocumentUri(DiskDocumentsProvider.AUTHORITY, "primary:Recordings/Call")

        // Submitting the URI string is accepted with display path "Recordings/Call" and no
        // suspicious code. Both the Chosen state's folder key and getFolderUri then give back that
        // same string.
        val accepted = picker.submit(tree.toString()) as Accepted
        assertEquals("Recordings/Call" to null, accepted.folder.displayPath to accepted.suspiciousCode)
        assertEquals(tree.toString(), (picker.state() as Chosen).folder.key)
        assertEquals(tree.toString(), picker.getFolderUri())

        // Releasing the read grant on the tree makes the next refresh report AccessLost and makes
        // getFolderUri return null.
        context.contentResolver.releasePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertTrue(picker.refresh() is AccessLost)
        assertEquals(null, picker.getFolderUri())
    }

    @Test
    fun withoutAFolderTheMakersFolderIsProposed() = runBlocking {
        // Set before the picker is built. The expected fallback is the Xiaomi path that
        // DeviceChecksTest also lists first.
        ShadowBuild.setManufacturer("Xiaomi")
        val picker = picker()
        val none = picker.refresh() as NotChosen
        assertEquals("MIUI/sound_recorder/call_rec", none.fallback?.path)
        assertEquals(null, picker.getFolderUri())

        // With media access the recordings are searched for in the media store.
        shadowOf(context).grantPermissions(PermissionChecker.MEDIA_AUDIO_PERMISSION)
        // With media access but no chosen folder, refresh moves to Searching, and getFolderUri
        // reports "media-folder:*".
        assertTrue(picker.refresh() is Searching)
        assertEquals("media-folder:*", picker.getFolderUri())
    }
}
