/*
 * Suspends until a Firebase Task<String> completes and resumes with its result, or null if the
 * task fails. Which task is awaited depends on a check on the messaging instance. Either it comes
 * from G3.b_2.u, or it is a TaskCompletionSource whose work is handed to the instance's executor.
 */
package app.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class FirebaseInstanceIdFetcher {
    /**
     * Запрашивает значение у FirebaseMessaging; при ошибке возвращает null.
     */
    suspend operator fun invoke(): String? =
        suspendCancellableCoroutine { continuation ->
            runCatching {
                val instance = FirebaseMessaging.getInstance()
                val task: Task<String> = if (instance.d.A()) {
                    G3.b_2.u(IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."))
                } else {
                    val source = TaskCompletionSource<String>()
                    instance.g_2.execute(b4.m_2(instance, source, 1))
                    source.task
                }
                // Unsuccessful or cancelled tasks give null instead of an exception, so callers
                // only ever see a string or null.
                task.addOnCompleteListener {
                    continuation.resume(if (it.isSuccessful) it.result else null)
                }
            }.onFailure {
                // Covers exceptions thrown while getting the instance or building the task, which
                // happen before any listener exists.
                continuation.resume(null)
            }
        }
}
