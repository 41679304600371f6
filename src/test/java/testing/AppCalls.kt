package testing

import android.content.Intent
import android.os.Looper
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.agent.waitFor
import app.di.AppComponent
import io.lormevan.agent.LormevanApplication
import io.lormevan.agent.lifecycle.PeriodicSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

val LormevanApplication.component get() = componentManager.generatedComponent() as AppComponent

private fun LormevanApplication.startJobs() = runBlocking { (component.scopeProvider.get() as CoroutineScope).coroutineContext.job.children.forEach { it.join() } }

/**
 * The app's WorkManager under the test driver (the driver stands for the network coming); the app's worker factory makes the
 * workers. The periodic sync queued at the start is called off first, so that no periodic run overlaps the test.
 */
fun LormevanApplication.driveWork() {
    startJobs()
    WorkManager.getInstance(this).cancelAllWork().result.get()
    waitFor("the start's work stopped") { WorkManager.getInstance(this).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty() }
    WorkManagerTestInitHelper.initializeTestWorkManager(
        this, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(workManagerConfiguration.workerFactory).build(),
    )
}

/** A PHONE_STATE broadcast sent to the app; returns once the app's receiver has handled it. */
fun LormevanApplication.phoneState(state: String, number: String? = null, slot: Int? = null) {
    val intent = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
    number?.let { intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, it) }
    slot?.let { intent.putExtra(SubscriptionManager.EXTRA_SLOT_INDEX, it) }
    sendBroadcast(intent)
    shadowOf(Looper.getMainLooper()).idle()
    startJobs()
}

/** Runs the app's queued work (not the periodic sync) as WorkManager would once the network is there, until [done]. */
fun LormevanApplication.runWork(what: String, done: () -> Boolean) = waitFor(what) {
    val driver = WorkManagerTestInitHelper.getTestDriver(this)!!
    WorkManager.getInstance(this).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        .filter { PeriodicSyncWorker::class.java.name !in it.tags }
        .forEach { driver.setAllConstraintsMet(it.id) }
    done()
}
