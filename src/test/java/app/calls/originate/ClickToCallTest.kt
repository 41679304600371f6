package app.calls.originate

import android.Manifest
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import app.dialer.RefuseReason
import app.push.PushCoordinator
import app.push.TokenSource
import io.lormevan.agent.LormevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import pbx.PbxServer
import pbx.fcmPushSender
import testing.PairedPhone
import testing.driveWork
import testing.phoneState
import testing.runWork

/** Click-to-call as the app runs it: the PBX's originate push reaches the app's messaging service, which dials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LormevanApplication::class)
class ClickToCallTest {
    private val app = RuntimeEnvironment.getApplication() as LormevanApplication
    private val phone = PairedPhone(app, PbxServer(pushSender = fcmPushSender).start())
    private val server = phone.server

    @After
    fun stop() = phone.close()

    private fun waitUntil(what: String, check: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < until)
            Thread.sleep(50)
        }
    }

    @Test
    fun anOriginateFromTheServerPlacesTheCallOnceAndItsSummaryCarriesTheCallId() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        app.driveWork()
        phone.pair()
        PushCoordinator(TokenSource(app), TokenSource(app), phone.api, phone.settings).syncToken()
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))

        assertEquals(1, server.originate("+79161234567", "pbx-call-1"))
        waitUntil("the call placed") { telecom.allOutgoingCalls.isNotEmpty() }
        assertEquals("tel:%2B79161234567", telecom.onlyOutgoingCall.address.toString())

        // The phone dials it: the app's tracking links the call to the PBX call, and its summary carries the call id.
        app.phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+79161234567")
        app.phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        app.runWork("the summary at the server") { server.summaries.isNotEmpty() }
        assertTrue(server.summaries.values.single().contains("\"call_id\":\"pbx-call-1\""))

        // The same command again: refused, no second call.
        server.originate("+79161234567", "pbx-call-1")
        waitUntil("the repeat refused") { ShadowLog.getLogsForTag("LormevanPush").any { it.msg.endsWith(RefuseReason.ALREADY_DONE.message) } }
        assertEquals(1, telecom.allOutgoingCalls.size)
    }
}
