package testing

import android.content.Context
import app.agent.HealthCode
import app.agent.sync.DisconnectHandler
import app.agent.waitFor
import app.calls.originate.ClickLedgerStore
import app.format.KeyFormatter
import app.monitor.DeviceInfoProvider
import app.monitor.PhoneNumberFormatter
import app.push.TokenSource
import app.recording.Enrollment
import app.recording.Success
import app.settings.DeviceTokenCrypto
import app.settings.SettingsStore
import client.ClientFactories
import client.ClientFactory
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import network.CallsApi
import okhttp3.OkHttpClient
import pairing.PairingKey
import pairing.ValidKey
import parsing.KeyParser
import pbx.PbxServer

/** The stand-in PBX server and the app's settings and API client, as the component builds them. */
class PairedPhone(val context: Context, val server: PbxServer = PbxServer().start()) : AutoCloseable {
    val prefs = ClientFactories.settingsStore.getValue(context, ClientFactories.properties[0])
    val settings = SettingsStore(prefs, DeviceTokenCrypto())
    private val stop: suspend (HealthCode?) -> Unit = {}
    private val client = ClientFactory({ OkHttpClient() }, 0)
    val api = CallsApi(
        client, client, client, DisconnectHandler(settings) { stop }, DeviceInfoProvider(), PhoneNumberFormatter(context),
        Clock.systemUTC(), TokenSource(context), ClickLedgerStore(ClientFactories.clickLedgerStore.getValue(context, ClientFactories.properties[2])),
    )

    /** Pairs with a fresh code through the pairing key, as the sign-in screen does. */
    suspend fun pair() {
        val key = (KeyParser.parse(KeyFormatter.link(server.address, server.issueCode()), PairingKey.format) as ValidKey).key
        settings.saveRegistration((api.connectDevice(key.address, key.token) as Success).value as Enrollment, server.address)
    }

    override fun close() {
        settleStores(context)
        server.close()
    }
}

/**
 * The app's three stores are one per process (ClientFactories) and the app edits them from the main thread too: an edit
 * whose turn comes after a test is lost with the main looper's reset and holds its store for every later test. The main
 * looper runs until each store has no edit left.
 */
fun settleStores(context: Context) = listOf(ClientFactories.settingsStore, ClientFactories.trackerStore, ClientFactories.clickLedgerStore)
    .forEachIndexed { slot, factory ->
        val settled = CoroutineScope(Dispatchers.IO).async { factory.getValue(context, ClientFactories.properties[slot]).updateData { it } }
        waitFor("the app's stores settled") { settled.isCompleted }
    }
