package render

import android.app.Notification
import android.content.Context
import notice.DisconnectNotice
import notifications.AgentNotifications
import status.ProblemStatus

/** The disconnect notice is the notification a stopping service leaves for the same reason. */
object NoticeRenderer {
    @JvmStatic
    fun render(context: Context, notice: DisconnectNotice): Notification =
        AgentNotifications.build(context, ProblemStatus(notice.code))
}
