/*
 * Builds the agent service's notification from an AgentStatus, choosing the title and text by
 * status type. A ServiceHealth gives a title naming the failing checks, plus a text with the day
 * and the pending-upload count. A ProblemStatus gives a stopped title and a reason chosen by
 * health code. An IdleStatus reports how many checks need attention. Every notification except a
 * ProblemStatus one is ongoing and is shown again through AgentService when deleted.
 */
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.agent.AgentHealthCheck
import app.agent.HealthCheckResult
import app.agent.HealthCode
import app.agent.tasks.ServiceHealth
import health.HealthStatus
import io.lormevan.agent.lifecycle.AgentService
import java.time.format.DateTimeFormatter
import java.util.Locale
import status.AgentStatus
import status.IdleStatus
import status.ProblemStatus

/** Уведомление службы агента: заголовок и текст по состоянию. */
object AgentNotifications {
    const val CHANNEL_ID = "agent_status"

    /**
     * Formats the day as its number without a leading zero, followed by the full month name in
     * Russian.
     */
    private val dayFormat = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))

    @JvmStatic
    fun build(context: Context, status: AgentStatus): Notification {
        // Any status type not matched by the first three branches gets the started title with an
        // empty text.
        val (title, text) = when (status) {
            is ServiceHealth -> title(status) to "${status.day.format(dayFormat)} · ${pendingText(status.pending)}"
            is ProblemStatus -> "Агент остановлен" to problemText(status.problem)
            is IdleStatus -> "Агент запущен" to if (status.attention > 0) {
                "Требуют внимания проверок: ${status.attention} · ${pendingText(status.pending)}"
            } else {
                "Проверяем состояние · ${pendingText(status.pending)}"
            }
            else -> "Агент запущен" to ""
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            // A problem stays after the service stops and may be swiped away; the status may not.
            .setOngoing(status !is ProblemStatus)
            // Android 14 lets the user swipe the status away: the service shows it again.
            .setDeleteIntent(if (status is ProblemStatus) null else reshow(context))
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .build()
    }

    /**
     * Request code 0 and an identical intent mean every build gets a matching PendingIntent.
     * FLAG_IMMUTABLE is required when targeting recent Android versions.
     */
    private fun reshow(context: Context) = PendingIntent.getService(
        context, 0, Intent(context, AgentService::class.java).setAction(AgentService.ACTION_RESHOW_STATUS), PendingIntent.FLAG_IMMUTABLE,
    )

    /** The checks that make the health not healthy (attention, or never run), by name. */
    private fun title(status: ServiceHealth): String {
        if (status.health.isHealthy) return "Агент работает"
        // For example, SERVER in ATTENTION and BACKGROUND not run give a title listing those two
        // names, in the order of health.checks. If no check matches, the title ends after the
        // prefix.
        val failing = status.health.checks
            .map { it as HealthCheckResult }
            .filter { it.status == HealthStatus.ATTENTION || it.code == HealthCode.CHECK_NOT_RUN }
            .map { checkNames.getValue(it.check) }
        return "Проверьте: " + failing.joinToString(", ")
    }

    /**
     * Zero reads as everything sent; any other value shows the number still waiting to upload.
     */
    private fun pendingText(pending: Int) = if (pending == 0) "всё отправлено" else "ждут отправки: $pending"

    /**
     * DEVICE_DISCONNECTED asks the user to reconnect with a new key, and NOT_CONNECTED gets its
     * own text. Any other code is shown by name in parentheses.
     */
    private fun problemText(code: HealthCode) = when (code) {
        HealthCode.DEVICE_DISCONNECTED -> "Сервер отключил телефон. Подключите его заново новым ключом."
        HealthCode.NOT_CONNECTED -> "Телефон не подключён к АТС."
        else -> "Телефон отключён от АТС ($code)."
    }

    /**
     * title looks names up with getValue, which throws for a check missing from this map. Every
     * check that can fail must therefore appear here.
     */
    private val checkNames = mapOf(
        AgentHealthCheck.SERVER to "связь с сервером",
        AgentHealthCheck.CALL_ACCESS to "доступ к звонкам",
        AgentHealthCheck.RECORDINGS_FOLDER to "папка записей",
        AgentHealthCheck.BACKGROUND to "работа в фоне",
    )
}
