/*
 * Computes the agent's health as four codes: server link, call access, recording folder and
 * background limits. runChecks refreshes the folder picker, collects on-phone facts into
 * summaryState, pings the server into connectionState and stamps lastCheckTime, in that order. The
 * combined flow rebuilds the status through buildResult whenever any of those values, or the
 * store's registration and last server check, changes. A run with registered = true and a stored
 * registration can also enqueue a diagnostics job when the health key differs from the one last
 * reported.
 */
package health

import dagger.Lazy
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import calllog.query.CallSessionDao
import app.monitor.DialerInfoReader
import app.monitor.PermissionChecker
import io.lormevan.agent.lifecycle.DiagnosticsWorker
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import app.agent.AgentHealthStatus
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.agent.RecordingStatus
import app.calls2.RecordingFolderPicker
import D5.G_2
import app.settings.ConfirmVendorStepsWork
import app.settings.RecordingPrefs
import app.settings.SettingsStore
import app.autolog.AutoLogState
import app.diagnostics.DiagnosticsReporter
import app.diagnostics.DiagnosticsStore
import app.recording.AccessLost
import app.recording.Chosen
import app.recording.EnrollmentService
import app.recording.Failure
import app.recording.Found
import app.recording.NotAvailableOnPhone
import app.recording.NotChosen
import app.recording.Searching
import network.CallsApi as ServerGateway
import app.recording.Success
import call.recording.PhoneFamily
import telephony.calls.ActionDispatcher

/**
 * Считает [AgentHealthStatus] агента: доступ к звонкам, папку записей, фоновый режим и связь с сервером.
 */
class AgentStatusChecker(
    private val permissions: PermissionChecker,
    private val connection: SettingsStore,
    private val recordingsSettings: RecordingPrefs,
    private val folder: RecordingFolderPicker,
    private val device: DialerInfoReader,
    private val callSessions: CallSessionDao,
    private val gateway: Lazy<ServerGateway>,
    private val context: Context,
    private val workManager: Lazy<WorkManager>,
    private val clock: Clock,
    private val diagnostics: DiagnosticsStore,
) : EnrollmentService {

    /**
     * Holds the call, recording and background codes; all three read CHECK_NOT_RUN until the first
     * collectFacts finishes.
     */
    private val summaryState = MutableStateFlow(
        FindEntryContinuation(HealthCode.CHECK_NOT_RUN, HealthCode.CHECK_NOT_RUN, HealthCode.CHECK_NOT_RUN),
    )
    /**
     * Null means no usable ping verdict, so buildResult falls back on how recent the last server
     * check was.
     */
    private val connectionState = MutableStateFlow<HealthCode?>(null)
    private val lastCheckTime = MutableStateFlow<Instant?>(null)

    /**
     * The combined flow is cold, so each new collector triggers its own runChecks(registered =
     * false) before the first combined value.
     */
    private val state: Flow<AgentHealthStatus> = combine(
        summaryState,
        connectionState,
        connection.isRegistered,
        connection.lastServerCheckAt,
        lastCheckTime,
    ) { summary, code, registered, lastServerCheck, checkedAt ->
        buildResult(summary, code, registered, lastServerCheck, checkedAt)
    }.onStart { runChecks(registered = false) }

    /**
     * Runs with registered = true, so a changed health key can schedule diagnostics.
     */
    override suspend fun enroll() {
        runChecks(registered = true)
    }

    /** Сотрудник подтвердил шаги фона прошивки — пересчитать сводку. */
    override suspend fun unenroll() {
        G_2.y(recordingsSettings.prefs, ConfirmVendorStepsWork(2, null))
        I6.d_2.a.d("Сотрудник подтвердил настройки фона прошивки (%s)", device.read().family)
        runChecks(registered = true)
    }

    /**
     * Every call returns the same cold flow, so each subscription runs a fresh set of checks.
     */
    override fun observeEnrollment(): Flow<AgentHealthStatus> = state

    fun buildResult(
        summary: FindEntryContinuation,
        connectionCode: HealthCode?,
        registered: Boolean,
        lastServerCheck: Instant?,
        checkedAt: Instant?,
    ): AgentHealthStatus {
        // The server code is chosen in priority order. For a registered agent with no ping
        // verdict, a last check 5 minutes ago gives SERVER_OK, and one 25 minutes ago gives
        // CHECK_NOT_RUN, since CHECK_INTERVAL is 20 minutes.
        val code = when {
            !registered -> HealthCode.CHECK_NOT_RUN
            connectionCode != null -> connectionCode
            lastServerCheck != null &&
                Duration.between(lastServerCheck, Instant.now(clock)) < CHECK_INTERVAL -> HealthCode.SERVER_OK
            else -> HealthCode.CHECK_NOT_RUN
        }
        // The server code always comes first, followed by the calls, recordings and background
        // codes.
        return AgentHealthStatus.withCheckedAt(
            listOf(code, summary.calls, summary.recordings, summary.background),
            checkedAt,
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runChecks(registered: Boolean): AgentHealthStatus {
        // The folder must be refreshed before updateFacts, because collectFacts reads
        // folder.state() to pick the recording code.
        folder.refresh()
        updateFacts()
        checkServerLink()
        lastCheckTime.value = Instant.now(clock)
        // Reads the freshly written state values directly, so the result does not wait for the
        // combined flow to emit.
        val health = currentStatus()
        // The first failing check's code (null when all pass): a problem lasting TROUBLE_DELAY is
        // a trouble the automatic log send reports.
        val problem = health.checks.map { it as HealthCheckResult }.firstOrNull { it.status == HealthStatus.ATTENTION }
        diagnostics.collectLog(ActionDispatcher(problem?.code?.name, health.checkedAt, 3) as (AutoLogState) -> AutoLogState)
        // Runs started from the flow's onStart stop here and never schedule diagnostics.
        if (!registered) return health
        if (!connection.isRegistered()) return health

        // Сводка разошлась с сохранённой — запланировать диагностику.
        if (connection.getLastReportedHealth() != DiagnosticsReporter.healthKey(health)) {
            val request = OneTimeWorkRequestBuilder<DiagnosticsWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInitialDelay(30L, TimeUnit.SECONDS)
                .build()
            // REPLACE swaps out a pending job of the same name, so several state changes in a row
            // restart the 30-second delay and leave a single job queued.
            workManager.get().enqueueUniqueWork("diagnostics-state-changed", ExistingWorkPolicy.REPLACE, request)
        }
        return health
    }

    private suspend fun currentStatus(): AgentHealthStatus {
        val summary = summaryState.value
        val code = connectionState.value
        val registered = connection.isRegistered()
        // Takes the store's current value of the last server check.
        val lastServerCheck = connection.lastServerCheckAt.first()
        return buildResult(summary, code, registered, lastServerCheck, lastCheckTime.value)
    }

    private suspend fun checkServerLink() {
        // An unregistered phone is not pinged; buildResult turns this into CHECK_NOT_RUN anyway.
        if (!connection.isRegistered()) {
            connectionState.value = null
            return
        }
        connectionState.value = when (val result = gateway.get().ping()) {
            is Success -> HealthCode.SERVER_OK
            // Код отказа разбирается по его позиции в HealthCode.
            is Failure -> when (result.code.ordinal) {
                // These failures clear the verdict, so the status falls back on the recency of the
                // last successful check.
                0, 8 -> null
                10, 11 -> result.code
                else -> HealthCode.SERVER_ERROR
            }
        }
        val code = connectionState.value
        I6.d_2.a.d("Проверка связи с сервером: %s", code ?: "телефон не подключён")
    }

    private suspend fun collectFacts(): FindEntryContinuation {
        val recordings = callSessions.recentAnsweredRecordings(10)
        // True when the app is exempt from battery optimization; a missing service counts as not
        // exempt and later yields BACKGROUND_RESTRICTED.
        val battery = permissions.context.getSystemService(PowerManager::class.java)
            ?.isIgnoringBatteryOptimizations(permissions.context.packageName) ?: false
        val appStandby = permissions.context.getSystemService(ActivityManager::class.java)
            ?.isBackgroundRestricted ?: false

        val cm = permissions.context.getSystemService(ConnectivityManager::class.java)
        // Enabled means Data Saver applies to this app; a null manager counts as not enabled.
        val dataSaver = cm?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED

        // Уведомления разрешены, и канал статуса агента не выключен.
        val notificationsShown = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val channel = context.getSystemService(NotificationManager::class.java)
                ?.getNotificationChannel("agent_status")
            // A channel that has not been created yet counts as shown.
            channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            false
        }

        val family = device.read().family
        val vendorStepsConfirmed = recordingsSettings.vendorStepsConfirmedFlow.first()

        val phoneStateGranted = permissions.isGranted("android.permission.READ_PHONE_STATE")
        val callLogGranted = permissions.isGranted("android.permission.READ_CALL_LOG")
        permissions.isGranted("android.permission.CALL_PHONE")
        permissions.isGranted("android.permission.READ_PHONE_NUMBERS")
        // Phone state is checked before the call log, so when both are denied the result is
        // CALL_ACCESS_DENIED.
        val calls = when {
            !phoneStateGranted -> HealthCode.CALL_ACCESS_DENIED
            !callLogGranted -> HealthCode.CALL_LOG_DENIED
            else -> HealthCode.CALL_ACCESS_OK
        }

        val folderState = folder.state()

        // Три последних завершённых звонка подряд без найденной записи.
        val recentFinal = recordings.filter { it == RecordingStatus.NOT_FOUND || it.isFinal }
        val recentMissing = recentFinal.size >= 3 &&
            recentFinal.take(3).all { it == RecordingStatus.NOT_FOUND }

        // Three misses in a row turn Searching into RECORDINGS_NOT_FOUND, and Chosen or Found into
        // RECORDINGS_AUTO_RECORD_OFF.
        val recordingsCode = when (folderState) {
            is NotAvailableOnPhone -> HealthCode.RECORDINGS_NOT_AVAILABLE_ON_PHONE
            is NotChosen -> HealthCode.RECORDINGS_FOLDER_NOT_CHOSEN
            is Searching -> if (recentMissing) HealthCode.RECORDINGS_NOT_FOUND else HealthCode.RECORDINGS_FOLDER_SEARCHING
            is AccessLost -> HealthCode.RECORDINGS_FOLDER_ACCESS_LOST
            is Chosen, is Found ->
                if (recentMissing) HealthCode.RECORDINGS_AUTO_RECORD_OFF else HealthCode.RECORDINGS_FOLDER_OK
        }

        // Only the first matching limit is reported, in the order written. For example, a standby
        // restriction hides a disabled battery exemption. The vendor step applies only to the
        // XIAOMI family.
        val background = when {
            appStandby -> HealthCode.BACKGROUND_APP_RESTRICTED
            !battery -> HealthCode.BACKGROUND_RESTRICTED
            dataSaver -> HealthCode.BACKGROUND_DATA_SAVER
            !notificationsShown -> HealthCode.NOTIFICATIONS_DENIED
            family == PhoneFamily.XIAOMI && !vendorStepsConfirmed -> HealthCode.BACKGROUND_VENDOR_STEPS
            else -> HealthCode.BACKGROUND_OK
        }

        val summary = FindEntryContinuation(calls, recordingsCode, background)
        // Any exception while reading the standby bucket yields null; the value is used only for
        // the log line.
        val standbyBucket = runCatching {
            permissions.context.getSystemService(UsageStatsManager::class.java)?.appStandbyBucket
        }.getOrNull()
        I6.d_2.a.a(
            "Проверки на телефоне: %s; батарея %s, запрет фона %s, экономия трафика %s, группа ожидания %s",
            summary, battery, appStandby, dataSaver, standbyBucket,
        )
        return summary
    }

    suspend fun updateFacts() {
        // The new value makes the combined flow emit a rebuilt status.
        summaryState.value = collectFacts()
    }

    companion object {
        /** Если свежая проба не успела — «связь в норме» до [CHECK_INTERVAL]; дольше — проба не выполнена. */
        val CHECK_INTERVAL: Duration = Duration.ofMinutes(20)
    }
}
