/*
 * Suspends until a FirebaseMessaging task completes and reports only whether it succeeded.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class FirebaseTokenFetcher {
    /**
     * Выполняет запрос к FirebaseMessaging; при ошибке возвращает false.
     */
    suspend operator fun invoke(): Boolean =
        suspendCancellableCoroutine { continuation ->
            runCatching {
                FirebaseMessaging.getInstance().b()
                    .addOnCompleteListener { continuation.resume(it.isSuccessful) }
            }.onFailure {
                // An exception thrown before the listener is attached resumes with false, so the
                // caller never gets an exception.
                continuation.resume(false)
            }
        }
}
