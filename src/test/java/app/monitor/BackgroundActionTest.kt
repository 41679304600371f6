/*
 * Checks which screen BackgroundAction starts. For a SettingItem it opens a vendor screen when the
 * phone has an activity for it, and otherwise the app's system details page. For a SimOption it
 * passes the option's slot to the callback given in place of a context. The installed helper
 * registers activities with Robolectric's package manager so that intent resolution can find them.
 */
package app.monitor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import app.agent.SimSlot
import app.settings.ui.SimOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundActionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val packages = shadowOf(context.packageManager)

    /**
     * Registers the component and an intent filter for the action with the default category, which
     * an implicit startActivity needs in order to resolve. A data scheme is added only when one is
     * given.
     */
    private fun installed(component: ComponentName, action: String, scheme: String? = null) {
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            scheme?.let(::addDataScheme)
        })
    }

    @Test
    fun theVendorScreenOpensWhereThePhoneHasItElseTheAppDetails() {
        // With activity checking on, starting an intent that resolves to nothing throws, so each
        // expected screen is registered first.
        app.checkActivities(true)
        installed(ComponentName("com.android.settings", "com.android.settings.AppDetails"), "android.settings.APPLICATION_DETAILS_SETTINGS", "package")

        // Only the app details activity is installed, so the autostart item falls back to it,
        // addressed by a package: URI for this app.
        BackgroundAction(context, 2, SettingItem.AUTOSTART).invoke()
        val details = app.nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), details.data)

        val autostart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        installed(autostart, Intent.ACTION_MAIN)
        // Once the vendor activity resolves, the same item starts it instead.
        BackgroundAction(context, 2, SettingItem.AUTOSTART).invoke()
        assertEquals(autostart, app.nextStartedActivity.component)

        installed(ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"), "miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY")
        BackgroundAction(context, 2, SettingItem.BACKGROUND).invoke()
        val power = app.nextStartedActivity
        assertEquals("com.miui.powerkeeper.ui.HiddenAppsConfigActivity", power.component!!.className)
        // The vendor screen also receives this app's package name in the "package_name" extra.
        assertEquals(context.packageName, power.getStringExtra("package_name"))
    }

    @Test
    fun theChosenSimOptionHandsItsSlotOn() {
        val chosen = mutableListOf<Any?>()
        // The slot of the chosen option, SIM_2, is the only value handed to the callback.
        BackgroundAction({ slot: Any? -> chosen += slot }, 5, SimOption(SimSlot.SIM_2, false, "Личная", null)).invoke()
        assertEquals(listOf<Any?>(SimSlot.SIM_2), chosen)
    }
}
