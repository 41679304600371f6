/*
 * Removes a subscription-change listener when invoked. It does nothing if enabled is false or no
 * SubscriptionManager was given.
 */
package app.monitor;

import android.telephony.SubscriptionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SimListenerRemover implements Function0 {
    public final boolean enabled;
    public final SubscriptionManager manager;
    public final SubscriptionChangeListener listener;

    public SimListenerRemover(boolean enabled, SubscriptionManager manager, SubscriptionChangeListener listener) {
        this.enabled = enabled;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            SubscriptionManager manager = this.manager;
            if (manager != null) {
                manager.removeOnSubscriptionsChangedListener(listener);
            }
        }
        // Returns Unit in every case, so the caller gets no sign of whether removal happened.
        return Unit.INSTANCE;
    }
}
