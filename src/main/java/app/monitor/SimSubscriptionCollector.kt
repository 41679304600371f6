/*
 * Keeps a listener for SIM subscription changes registered with the system SubscriptionManager
 * while the producer scope is open, and removes it through SimListenerRemover once the channel
 * closes. The executor overload is used from Android R on, and the older overload below it.
 */
package app.monitor

import android.os.Build
import android.telephony.SubscriptionManager
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber
import kotlinx.coroutines.channels.awaitClose

/** Отслеживание изменений SIM-подписок. */
internal class SimSubscriptionCollector(private val repository: SimRepository) {
    suspend fun ProducerScope<Unit>.collect() {
        val subscriptionManager = repository.context.getSystemService(SubscriptionManager::class.java)
        @Suppress("UNCHECKED_CAST")
        val listener = SubscriptionChangeListener(d6.w.Of(this as ProducerScope<Any?>))
        val registered = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                subscriptionManager?.addOnSubscriptionsChangedListener(repository.context.mainExecutor, listener)
            } else {
                @Suppress("DEPRECATION")
                subscriptionManager?.addOnSubscriptionsChangedListener(listener)
            }
            // A missing manager or a SecurityException leaves this false, and that flag is what
            // the remover is given.
            subscriptionManager != null
        } catch (e: SecurityException) {
            Timber.i(e, "Нет доступа к изменениям SIM")
            false
        }
        // Слушатель снимается, когда поток закрывается.
        awaitClose { SimListenerRemover(registered, subscriptionManager, listener).invoke() }
    }
}
