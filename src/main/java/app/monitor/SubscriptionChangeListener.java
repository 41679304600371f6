/*
 * Platform listener that takes each subscription-change callback and calls j with Unit on the
 * channel given at construction, cast to d6.v_2.
 */
package app.monitor;

import android.telephony.SubscriptionManager;

import kotlin.Unit;

public final class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    public final d6.w channel;

    public SubscriptionChangeListener(d6.w channel) {
        super();
        this.channel = channel;
    }

    @Override
    public final void onSubscriptionsChanged() {
        ((d6.v_2) channel).j(Unit.INSTANCE);
    }
}
