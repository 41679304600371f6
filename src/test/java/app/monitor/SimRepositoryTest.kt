/*
 * Checks how SimRepository and SimSlotProvider read SIM cards from Robolectric's shadow
 * subscription, telephony and telecom services. Each test grants or withholds READ_PHONE_STATE,
 * fills the shadow SubscriptionManager with subscriptions built by sim, and then reads the result
 * back through the class under test. Wherever the repository's change callbacks must run, the test
 * idles the main looper.
 */
package app.monitor

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SimRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val subscriptions = context.getSystemService(SubscriptionManager::class.java)!!

    /**
     * Builds one active subscription. Every subscription gets the same country code, which
     * reappears as the last field of the expected SimSlot.
     */
    private fun sim(id: Int, slot: Int, carrier: String, name: String, tint: Int): SubscriptionInfo =
        SubscriptionInfoBuilder.newBuilder().setId(id).setSimSlotIndex(slot).setCarrierName(carrier)
            .setDisplayName(name).setIconTint(tint).setCountryIso("ru").buildSubscriptionInfo()

    /**
     * Runs every task queued on Robolectric's paused main looper, so subscription-change callbacks
     * posted there reach the repository before the test checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSimListFollowsSubscriptionChanges() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(sim(1, 0, "МТС", " Работа ", -14776091)))
        shadowOf(subscriptions).setPhoneNumber(1, "+79990000003")
        val repository = SimRepository(context, PermissionChecker(context))
        val seen = mutableListOf<CollectLambda>()
        // Unconfined starts the collector on the calling thread, so launch returns only after
        // collection has begun, and each emission is recorded at once.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { repository.updates().collect { seen += repository.current() } }
        idle()
        // The display name was given with spaces around it and is expected trimmed. The number
        // comes from setPhoneNumber for subscription 1.
        val work = SimSlot(0, "+79990000003", "МТС", "Работа", -14776091, "ru")
        assertEquals(KnownSims(listOf(work)), repository.current())

        // The second subscription has no phone number set, so its expected slot carries null for
        // the number.
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(sim(1, 0, "МТС", " Работа ", -14776091), sim(2, 1, "Билайн", "Личная", -1668608)))
        idle()
        // Counts the emissions so far, so the next check can show that refresh adds exactly one.
        val changes = seen.size
        repository.refresh()
        // Cancelled before asserting, so nothing more can land in seen after the counts are
        // compared.
        scope.cancel()

        assertEquals(KnownSims(listOf(work, SimSlot(1, null, "Билайн", "Личная", -1668608, "ru"))), seen.last())
        assertEquals(changes + 1, seen.size)
    }

    @Test
    fun aSlotCallsThroughThePhoneAccountOfItsSubscription() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Listed out of slot order, with subscription 7 in slot 1 before subscription 3 in slot 0,
        // to show that the provider returns slot indices sorted.
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(sim(7, 1, "Билайн", "Личная", 0), sim(3, 0, "МТС", "Работа", 0)))
        val telecom = context.getSystemService(TelecomManager::class.java)!!
        // handles[0] belongs to subscription 3 and handles[1] to subscription 7. Each is
        // registered as an enabled call provider and tied to its subscription id in the shadow
        // TelephonyManager.
        val handles = listOf(3, 7).map { id ->
            PhoneAccountHandle(ComponentName("com.android.phone", "TelephonyConnectionService"), "sim$id").also { handle ->
                telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM $id").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build())
                shadowOf(context.getSystemService(TelephonyManager::class.java)).setPhoneAccountHandleSubscriptionId(handle, id)
            }
        }
        val slots = SimSlotProvider(context, PermissionChecker(context))

        assertEquals(listOf(0, 1), slots.getSimSlotIndices())
        // Slot 1 holds subscription 7, whose handle is handles[1].
        assertEquals(handles[1], slots.getPhoneAccountForSlot(1))
        // No subscription sits in slot 2, so no account is found.
        assertNull(slots.getPhoneAccountForSlot(2))
    }

    @Test
    fun withoutPhoneStateAccessTheSimsAreUnknown() {
        shadowOf(subscriptions).setActiveSubscriptionInfoList(listOf(sim(1, 0, "МТС", "МТС", 0)))
        val repository = SimRepository(context, PermissionChecker(context))
        // With READ_PHONE_STATE not granted, current() gives CollectContinuation.INSTANCE.
        assertSame(CollectContinuation.INSTANCE, repository.current())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The app permission is now granted, but the shadow SubscriptionManager refuses reading,
        // and the repository still gives the same instance.
        shadowOf(subscriptions).setReadPhoneStatePermission(false)
        assertSame(CollectContinuation.INSTANCE, repository.current())
    }
}
