/*
 * Builds the dependency graph through the component manager and fills the application's fields
 * from it once. It then sets up process-wide services: activity callbacks, an extra logging tree,
 * the uncaught-exception handler and the status notification channel. WorkManager takes its worker
 * factory from the filled fields, and three start actions run on the shared application scope.
 * Every use of a field has to come after initDependencies.
 */
package io.lormevan.agent

import H2.i_2
import I4.b_2
import app.di.AppComponent
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.calls.DemoActivityCallbacks as Analytics
import app.version.AppComponentSupplier
import app.diagnostics.CrashReportHandler as CrashHandler
import app.diagnostics.CrashReportConfig as CrashWatch
import app.diagnostics.DiagnosticsContext as LogBook
import io.lormevan.agent.lifecycle.AgentService
import java.util.Collections
import androidx.work.Configuration
import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import timber.log.Timber
import app.agent.tasks.PeriodicSyncScheduler
import app.di.PushInitializer
import app.di.PushTokenStartAction
import app.di.SyncStartAction

/**
 * Точка входа приложения: заполняет зависимости из графа, подключает журнал агента и
 * обработчик непойманных исключений, пересоздаёт каналы уведомлений и запускает
 * фоновые задачи на общем скоупе приложения.
 */
class LormevanApplication : Application(), Configuration.Provider, b_2 {

    /**
     * Each lateinit field is assigned only in initDependencies, and reading one earlier throws
     * UninitializedPropertyAccessException, even when read through workManagerConfiguration.
     */
    lateinit var workerFactory: HiltWorkerFactory
    lateinit var analytics: Analytics
    lateinit var logBook: LogBook
    lateinit var crashWatch: CrashWatch
    lateinit var preferences: J4.c_2
    lateinit var appScope: CoroutineScope
    lateinit var syncScheduler: PeriodicSyncScheduler

    var initialized: Boolean = false

    /**
     * Created when the application object is constructed, and both d() and initDependencies get
     * the graph from it through generatedComponent.
     */
    val componentManager = ApplicationComponentManager(AppComponentSupplier(13, this))

    override fun d(): Any = componentManager.generatedComponent()

    /** WorkManager makes the workers through the component's factories. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Однократно заполняет зависимости из графа и затем вызывает [Application.onCreate].
     */
    fun initDependencies() {
        if (!initialized) {
            // Set before any graph lookup, so a later call skips the fill even if an earlier one
            // threw partway, and super.onCreate() still runs on every call.
            initialized = true
            val component = componentManager.generatedComponent() as AppComponent
            // Провайдеры фабрик воркеров по полному имени класса воркера.
            val providers = i_2(8).a
            // The factory matches workers by the class name WorkManager passes, so a moved or
            // renamed worker needs its key changed here too.
            providers.put("io.lormevan.agent.lifecycle.DiagnosticsWorker", component.provider33)
            providers.put("io.lormevan.agent.lifecycle.LiveEventWorker", component.provider34)
            providers.put("io.lormevan.agent.lifecycle.PeriodicSyncWorker", component.provider47)
            providers.put("io.lormevan.agent.lifecycle.PushTokenWorker", component.provider54)
            providers.put("io.lormevan.agent.lifecycle.ReconcileWorker", component.provider62)
            providers.put("io.lormevan.agent.lifecycle.RecordingSearchWorker", component.provider63)
            providers.put("io.lormevan.agent.lifecycle.RecordingUploadWorker", component.provider66)
            providers.put("io.lormevan.agent.lifecycle.SummaryUploadWorker", component.provider67)
            // With eight entries added above, the map is never empty here, and it is handed over
            // read-only.
            workerFactory = HiltWorkerFactory(
                if (providers.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(providers),
            )
            // Each cast throws ClassCastException if the graph binds another type, while
            // preferences is assigned as is, without get().
            analytics = component.activityCallbacks.get() as Analytics
            logBook = component.logBook.get() as LogBook
            crashWatch = component.provider72.get() as CrashWatch
            preferences = component.pushCoordinator
            appScope = component.scopeProvider.get() as CoroutineScope
            syncScheduler = component.periodicScheduler.get() as PeriodicSyncScheduler
        }
        super.onCreate()
    }

    override fun onCreate() {
        val apiUrl = "https://api.agent.example/pbx/android"
        // A blank address is stored as null.
        parsing.DefaultServer.address = if (apiUrl.isBlank()) null else apiUrl

        // Must come before the following lines, which read analytics, logBook, crashWatch and
        // appScope.
        initDependencies()
        // The demo launch extras reach the demo store through these callbacks.
        registerActivityLifecycleCallbacks(analytics)

        // Журнал агента подключается к Timber как ещё одно дерево.
        val tree: Timber.Tree = logBook
        val forest = I6.d_2.a
        // Planting the same object as I6.d_2.a is rejected with IllegalArgumentException.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = I6.d_2.b
        // Adding to the list and copying it into the array happen under one lock on the list, so
        // the array never reflects a half-finished addition.
        synchronized(trees) {
            trees.add(tree)
            I6.d_2.c = trees.toTypedArray()
        }

        // Обработчик непойманных исключений получает и прежний обработчик процесса.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is null when none was set.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(crashWatch, defaultHandler))

        // Устаревшие каналы удаляются; канал статуса агента создаётся без значка, звука и вибрации.
        (getSystemService(NotificationManager::class.java))?.let { manager ->
            AgentService.channelIds.forEach(manager::deleteNotificationChannel)
            // The id agent_status is not in AgentService.channelIds, so the deletions above leave
            // it alone, and for an existing channel Android keeps the sound and vibration settings
            // the user chose.
            NotificationChannel(
                "agent_status",
                getString(R.string.channel_agent_status_name),
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                setShowBadge(false)
                setSound(null, null)
                enableVibration(false)
            }.also(manager::createNotificationChannel)
        }

        // Фоновые задачи приложения на общем скоупе.
        appScope.launch(block = SyncStartAction(this, null) as suspend CoroutineScope.() -> Unit)
        // launch returns at once, so onCreate does not wait for these three actions, and each runs
        // on its own in appScope.
        appScope.launch(block = PushInitializer(this, null) as suspend CoroutineScope.() -> Unit)
        appScope.launch(block = PushTokenStartAction(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
