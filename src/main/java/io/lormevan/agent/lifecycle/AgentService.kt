package io.lormevan.agent.lifecycle

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.recording.EnrollmentService
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import e6.W_2
import app.agent.HealthCode as Problem
import app.agent.tasks.ServiceHealth
import app.monitor.NetState
import drain.DrainTrigger
import java.time.LocalDate
import timber.log.Timber
import notifications.AgentNotifications
import app.settings.SettingsStore
import sync.UploadScheduler
import calllog.query.CallSessionDao
import status.AgentStatus
import status.IdleStatus
import status.ProblemStatus
import app.monitor.LocalDayProvider
import app.monitor.ConnectivityChecker

/**
 * Foreground-сервис агента: держит уведомление со статусом и запускает фоновую работу агента.
 *
 * [running] отражает, существует ли сейчас экземпляр сервиса (выставляется в `onCreate`,
 * сбрасывается в `onDestroy`).
 */
class AgentService : Hilt_AgentService() {

    lateinit var health: EnrollmentService

    /** Соединение с телефоном; его текущая проблема определяет уведомление при остановке. */
    lateinit var connection: SettingsStore

    lateinit var dao: CallSessionDao

    lateinit var today: LocalDayProvider

    lateinit var drain: UploadScheduler

    lateinit var network: ConnectivityChecker

    /** Собственный корутин-скоуп сервиса; отменяется в [onDestroy]. */
    val serviceScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Фоновая работа агента, запущенная при старте сервиса.
     * Пока задача активна, повторно не запускается; отменяется при остановке агента.
     */
    var reconnectJob: Job? = null

    /** Последнее состояние, с которым сервис вышел на передний план. */
    var lastNotificationState: AgentStatus? = null

    /** Выставляется при остановке агента; после этого уведомление обновляется только принудительно. */
    @Volatile
    var stopping: Boolean = false

    /** Приёмник USER_PRESENT, зарегистрированный на время жизни сервиса. */
    val userPresentReceiver = UserPresentReceiver(1, this)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The flag is set before the receiver is registered, so it is true even if registration
        // throws.
        running = true
        // 4 — RECEIVER_NOT_EXPORTED.
        ContextCompat.registerReceiver(
            this,
            userPresentReceiver,
            IntentFilter("android.intent.action.USER_PRESENT"),
            4,
        )
    }

    override fun onDestroy() {
        // Снятие регистрации может бросить, если приёмник уже не зарегистрирован — глотаем.
        runCatching { unregisterReceiver(userPresentReceiver) }
        running = false
        // Cancelling the scope also cancels reconnectJob and any shutdown coroutine still running.
        serviceScope.cancel(null)
        super.onDestroy()
    }

    /**
     * Обрабатывает команды остановки и повторного показа статуса; иначе выводит сервис
     * на передний план с последним известным или начальным статусом и запускает
     * фоновую работу, если она ещё не активна.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP_AGENT) {
            // shutdownAgent is suspend, so it runs in the service scope. START_NOT_STICKY keeps
            // the system from recreating a stopped agent.
            serviceScope.launch(block = StopAgentJob(this, null))
            return START_NOT_STICKY
        }
        // Только обновляет уведомление с последним статусом, сервис не перезапускается.
        if (intent?.action == ACTION_RESHOW_STATUS) {
            // Without a stored status nothing is shown. After stopping begins, force=false
            // suppresses the update.
            lastNotificationState?.let { showStatusNotification(it, force = false) }
            return START_STICKY
        }

        // A restart keeps the last shown status instead of resetting it to idle.
        val initialStatus = lastNotificationState ?: IdleStatus(0, 0)
        try {
            val initial: Notification = AgentNotifications.build(this, initialStatus)
            val type = foregroundServiceType
            // Тип передаётся с маской допустимых для версии API битов.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // 0 and -1 are passed unmasked. Otherwise 0x40000fff keeps bit 30, so 1073741824
                // and 0x40000fff = 1073741824.
                if (type != 0 && type != -1) {
                    startForeground(1, initial, type and 0x40000fff)
                } else {
                    startForeground(1, initial, type)
                }
            } else if (type != 0 && type != -1) {
                startForeground(1, initial, type and 0xff)
            } else {
                startForeground(1, initial, type)
            }
            // The status is recorded only after startForeground succeeded.
            lastNotificationState = initialStatus
        } catch (e: Exception) {
            I6.d_2.a.i(e, "Служба агента не вышла на передний план")
            // If startForeground throws, the service stops and is not restarted by the system.
            stopSelf()
            return START_NOT_STICKY
        }

        // A null job, or one the check reports as not active, is replaced. An active job is left
        // running.
        if (reconnectJob?.isActive != true) {
            I6.d_2.a.d("Служба агента запущена")
            reconnectJob = serviceScope.launch(block = SessionMonitorJob(this, null))
        }

        return START_STICKY
    }

    /**
     * Показывает уведомление агента с заданным состоянием. После начала остановки
     * показывает его только при [force]; ошибка показа пишется в журнал.
     */
    fun showStatusNotification(state: AgentStatus, force: Boolean) {
        if (stopping && !force) return
        runCatching { NotificationManagerCompat.from(this).notify(1, AgentNotifications.build(this, state)) }
            .exceptionOrNull()
            ?.let { I6.d_2.a.i(it, "Уведомление агента не показано") }
    }

    /**
     * Repost when the state differs, or when notification id 1 is no longer active. If the manager
     * is null, the notification is reposted.
     */
    fun onHealthChanged(event: ServiceHealth) {
        // то же состояние уже показано в уведомлении службы (id 1)
        val alreadyShown = event == lastNotificationState &&
            getSystemService(NotificationManager::class.java)
                ?.activeNotifications
                ?.any { it.id == 1 } == true
        if (!alreadyShown) {
            lastNotificationState = event
            showStatusNotification(event, force = false)
            Timber.i("Уведомление агента: %s", event)
        }
    }

    /** The last local day seen; the first one is no change. */
    private var currentDay: LocalDate? = null

    fun onDayChanged(day: LocalDate) {
        if (currentDay != null && currentDay != day) Timber.i("Новый день: %s", day)
        currentDay = day
    }

    /** A network that comes back sends what waited for it. */
    suspend fun onNetworkChanged(previous: NetState?, state: NetState) {
        if (previous != null && !previous.online && state.online) {
            Timber.i("Сеть появилась: %s", state)
            drain.runUploadCycle(DrainTrigger.PERIODIC)
        }
    }

    suspend fun shutdownAgent() = shutdownAgent(this)

    companion object {
        /** Команда остановки агента. */
        const val ACTION_STOP_AGENT = "io.lormevan.agent.action.STOP_AGENT"

        const val NOTIF_CHANNEL_PROBLEMS = "agent_problems"
        const val NOTIF_CHANNEL_CALL = "agent_call"

        /** Команда повторного показа уведомления со статусом без перезапуска сервиса. */
        const val ACTION_RESHOW_STATUS = "io.lormevan.agent.action.RESHOW_STATUS"

        /** Существует ли сейчас экземпляр сервиса. Управляется `onCreate`/`onDestroy`. */
        @Volatile
        var running: Boolean = false

        /** Устаревшие каналы уведомлений, удаляемые при старте приложения. */
        val channelIds = listOf(NOTIF_CHANNEL_PROBLEMS, NOTIF_CHANNEL_CALL)

        /** Тип foreground-сервиса: special use (1 shl 30) на API 34+, иначе 0. */
        val foregroundServiceType: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) 1073741824 else 0

        /**
         * Останавливает агента: отменяет фоновую работу, снимает foreground-режим и
         * останавливает сервис. Если у соединения есть проблема, уведомление о ней
         * остаётся в шторке, иначе уведомление убирается. Повторный вызов ничего не делает.
         */
        @JvmStatic
        suspend fun shutdownAgent(svc: AgentService) {
            if (svc.stopping) return
            // Setting the flag first makes later non-forced status updates no-ops.
            svc.stopping = true
            svc.reconnectJob?.cancel(null)
            // A status update under way on another thread ends before the notification is removed.
            svc.reconnectJob?.join()
            val problem = W_2.j(svc.connection.connectionState) as Problem?
            if (problem != null) {
                // force is required because stopping is already true.
                svc.showStatusNotification(ProblemStatus(problem), force = true)
                // DETACH leaves the problem notification visible after foreground mode ends.
                svc.stopForeground(Service.STOP_FOREGROUND_DETACH)
            } else {
                svc.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                // Id 1 is the same id used by startForeground.
                NotificationManagerCompat.from(svc).cancel(1)
            }
            I6.d_2.a.d("Служба агента остановлена: телефон не подключён")
            svc.stopSelf()
        }
    }
}
