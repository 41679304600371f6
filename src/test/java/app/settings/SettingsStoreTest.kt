/*
 * Tests SettingsStore over the app's settings DataStore with a real DeviceTokenCrypto. The three
 * cases are saving a registration, clearing it on disconnect, and reading back a token that no
 * longer decrypts. Each test pairs through register, then inspects the store's flows and, where
 * needed, the raw preferences through dispatcher.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.agent.AgentProfile
import app.agent.HealthCode
import app.agent.SaveRequest
import app.agent.UploadSettings
import app.recording.Enrollment
import client.ClientFactories
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val address = "http://127.0.0.1:8080"
    private val profile = AgentProfile("Иван Петров", "ivan@example.org", "101", address, "ООО Ромашка")

    // As ServiceProvider builds it: the settings DataStore (slot 0) and the token crypto.
    private fun settings(): SettingsStore {
        val context: Context = RuntimeEnvironment.getApplication()
        return SettingsStore(ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0]), DeviceTokenCrypto())
    }

    /**
     * Saves an Enrollment whose device token is a known plain string, so the stored form can be
     * checked for it.
     */
    private suspend fun register(settings: SettingsStore) = settings.saveRegistration(
        Enrollment(profile, UploadSettings(true, null, SaveRequest.WIFI), "secret-device-token", "device-7", false),
        address,
    )

    @Test
    fun aSavedRegistrationReadsBackWithTheTokenEncryptedAndTheInstallationIdKept() = runBlocking {
        val settings = settings()
        // Read before registering, so the test can show that registration leaves it unchanged.
        val installationId = settings.loadInstallationId()

        register(settings)

        assertEquals(Credentials(address, "secret-device-token"), settings.loadConnection())
        // The raw stored value must not contain the plain token, even though loadConnection above
        // gave it back decrypted.
        val stored = settings.dispatcher.data.first()[SettingsStore.DEVICE_TOKEN_KEY] as String
        assertFalse(stored.contains("secret-device-token"))
        assertTrue(settings.isRegistered())
        assertEquals(profile, settings.registration.first())
        assertEquals(installationId, settings.loadInstallationId())
    }

    @Test
    fun aDisconnectDropsTheConnectionButKeepsTheInstallationIdAndTellsWhy() = runBlocking {
        val settings = settings()
        val installationId = settings.loadInstallationId()
        register(settings)

        // ClearDeviceStateWork is applied as an edit block. It clears the connection and
        // registration and records DEVICE_DISCONNECTED as the connection state, but leaves the
        // installation id.
        settings.dispatcher.edit(ClearDeviceStateWork(HealthCode.DEVICE_DISCONNECTED, null) as suspend (MutablePreferences) -> Unit)

        assertNull(settings.loadConnection())
        assertFalse(settings.isRegistered())
        assertNull(settings.registration.first())
        assertEquals(HealthCode.DEVICE_DISCONNECTED, settings.connectionState.first())
        assertEquals(installationId, settings.loadInstallationId())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aTokenThatDoesNotDecryptGivesNoConnection() = runBlocking {
        val settings = settings()
        register(settings)

        // Replaces the stored token with a value that does not decrypt under the key.
        // loadConnection then gives null instead of throwing.
        settings.dispatcher.edit { it[SettingsStore.DEVICE_TOKEN_KEY] = "AAAAAAAAAAAAAAAAAAAAAAAAAAAA" }

        assertNull(settings.loadConnection())
    }
}
