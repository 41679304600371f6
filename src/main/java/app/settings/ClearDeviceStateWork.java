/*
 * Removes the device's registration, profile, upload setting and exchange history from one
 * preferences snapshot in a single pass, then records or clears the disconnect reason. invoke has
 * create build a fresh instance, binds the MutablePreferences argument to its prefs field, and
 * runs invokeSuspend on it once. Every change goes to that one mutable snapshot.
 */
package app.settings;

import java.util.Iterator;

import app.agent.HealthCode;
import kotlin.collections.CollectionsKt;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class ClearDeviceStateWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Saved under the disconnect-reason key as its name(). Null means no reason is kept.
     */
    public final HealthCode reason;

    public ClearDeviceStateWork(HealthCode healthCode, Continuation continuation2) {
        super(2, continuation2);
        this.reason = healthCode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ClearDeviceStateWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        ClearDeviceStateWork work = new ClearDeviceStateWork(this.reason, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        // These are twelve keys. Keys outside this list, such as the installation id, the work SIM
        // and the last scheduled report time, survive a reset. A key that is already absent is
        // simply not there to remove, so a second clear changes nothing.
        Iterator iterator = CollectionsKt.listOf(new Preferences.Key[]{SettingsStore.SERVER_ADDRESS_KEY, SettingsStore.DEVICE_TOKEN_KEY, SettingsStore.DEVICE_ID_KEY, SettingsStore.PUSH_TOKEN_SENT_KEY, SettingsStore.EMPLOYEE_NAME_KEY, SettingsStore.EMPLOYEE_EMAIL_KEY, SettingsStore.EMPLOYEE_WORK_NUMBER_KEY, SettingsStore.COMPANY_NAME_KEY, SettingsStore.RECORDINGS_WIFI_ONLY_KEY, SettingsStore.RECORDINGS_NETWORK_KEY, SettingsStore.LAST_EXCHANGE_AT_KEY, SettingsStore.LAST_REPORTED_HEALTH_KEY}).iterator();
        while (iterator.hasNext()) {
            store.remove((Preferences.Key) iterator.next());
        }
        HealthCode healthCode = this.reason;
        // A reason stores its name() string. Null removes any reason left by an earlier
        // disconnect, so an old reason never outlives a reset that has no reason.
        if (healthCode != null) {
            store.set(SettingsStore.DISCONNECT_REASON_KEY, healthCode.name());
        } else {
            store.remove(SettingsStore.DISCONNECT_REASON_KEY);
        }
        return Unit.INSTANCE;
    }
}
