/*
 * Exercises OtpFunction and related callables under Robolectric, with the behaviour selected by
 * constructor arguments: a preferences edit that keeps a bounded set of ids, a permission result
 * handler, and two camera effects. The ledger test drives a real preferences DataStore in a temp
 * directory through edit. The permission test captures launched intents with a recording launcher.
 * The camera test feeds a PNG through LifecycleCameraController to an analyzer on a direct
 * executor. Results are read back from the store, the launched intents and plain MutableState
 * holders.
 */
package app.otp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityOptionsCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.camera.view.LifecycleCameraController
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
import effects.ReleaseAction
import java.nio.file.Files
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpFunctionTest {
    /**
     * A MutableState with no snapshot tracking: reads and writes go straight to value, so the test
     * sees whatever the code under test stored.
     */
    private fun state(initial: Any?) = object : MutableState<Any?> {
        override var value: Any? = initial
        override fun component1() = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }

    @Test
    fun theIdLedgerKeepsAtMost29Ids() = runBlocking {
        // SupervisorJob keeps one failed DataStore task from cancelling the whole scope. The scope
        // is cancelled at the end to stop the store's work.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val dir = Files.createTempDirectory("ledger").toFile()
        // A fresh temp directory per run means the ledger starts empty, so the counts below come
        // only from this test.
        val store = PreferenceDataStoreFactory.create(scope = scope) { dir.resolve("l.preferences_pb") }
        // Each call runs one OtpFunction inside a single edit transaction, using the string set
        // named after name as its key.
        suspend fun record(id: String, name: String) =
            store.edit { OtpFunction(null, id, name, stringSetPreferencesKey(name)).invoke(it) }

        (10..38).forEach { record("2024-01-$it", if (it < 20) "a" else "b") }
        record("2024-01-38", "b") // the last id again is not counted
        assertEquals(29L, store.data.first()[HeartBeatInfoStorage.countKey])
        // The count stays at 29. The evicted id, suffix 10, was in set a, the same set that
        // receives the new one.
        record("2024-02-01", "a") // the 30th evicts the smallest id
        val prefs = store.data.first()
        assertEquals(29L, prefs[HeartBeatInfoStorage.countKey])
        assertEquals(false, "2024-01-10" in prefs[stringSetPreferencesKey("a")]!!)
        assertEquals(true, "2024-02-01" in prefs[stringSetPreferencesKey("a")]!!)
        // Mode 0 of SemanticsAction forgets an id; SaveTimestamp stamps the store.
        store.edit { SemanticsAction(null, "2024-02-01").invoke(it); SaveTimestamp(5L).invoke(it) }
        assertEquals(false, "2024-02-01" in store.data.first()[stringSetPreferencesKey("a")]!!)
        assertEquals(5L, store.data.first()[HeartBeatInfoStorage.timestampKey])
        scope.cancel()
    }

    @Test
    fun aDeniedNotificationPermissionOpensTheAppsNotificationSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launched = mutableListOf<Intent>()
        // Records each launched intent instead of starting an activity, so the test can inspect
        // the settings intent.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { launched += input }
            override fun unregister() {}
            override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
        }
        var ran = 0
        // The state's value is a lambda that counts its calls; it is passed where the granted
        // callback goes.
        val onGranted = state { ran++ }

        // Mode 1 with a granted result runs the callback once and launches nothing.
        OtpFunction(activity, launcher, onGranted, 1).invoke(true)
        assertEquals(1 to 0, ran to launched.size)
        OtpFunction(activity, launcher, onGranted, 1).invoke(false)
        // A denied result launches exactly one intent, to the app notification settings screen,
        // carrying the activity's package as the app-package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", launched.single().action)
        assertEquals(activity.packageName, launched.single().getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    @Test
    fun theCameraShowsTheStillImageWhileBoundAndIsReleasedAfter() {
        val image = Files.createTempFile("qr", ".png").toFile()
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The still image set here is what the analyzer receives, as the 40 by 30 size check below
        // shows.
        LifecycleCameraController.stillImage = image
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks that LifecycleRegistry otherwise makes.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val controller = LifecycleCameraController(Robolectric.buildActivity(Activity::class.java).get())
        val frames = mutableListOf<Bitmap>()
        // Runs each task on the calling thread, so analyzer output is already in frames by the
        // time invoke returns.
        val direct = Executor { it.run() }
        controller.setImageAnalysisAnalyzer(direct) { frames += it }
        val analysis = Executors.newSingleThreadExecutor()
        val scope = DisposableEffectScope()

        val ready = state(false)
        // Mode 3 sets the ready state to true.
        OtpFunction(controller, direct, ready, 3).invoke(scope)
        assertEquals(true, ready.value)
        // Mode 2 binds the controller to owner and uses the analysis executor. Its result is a
        // ReleaseAction that the test disposes.
        val release = OtpFunction(controller, owner, analysis, 2).invoke(scope) as ReleaseAction
        assertEquals(40 to 30, frames.single().width to frames.single().height)

        // Disposing unbinds the controller from its lifecycle owner and shuts down the analysis
        // executor.
        release.dispose()
        assertNull(controller.lifecycleOwner)
        assertTrue(analysis.isShutdown)
    }
}
