package delivery

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts a notice in the place of the agent's notification (id 1). */
class NoticeSender(private val context: Context) {
    fun send(notification: Notification) = NotificationManagerCompat.from(context).notify(1, notification)
}
