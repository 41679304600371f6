/*
 * Records a completed registration in one preferences snapshot: server address, token string as
 * given, device id, push-token flag, the four profile fields and the Wi-Fi-only upload setting. It
 * also removes the recordings network choice, the disconnect reason and the last reported health,
 * so nothing from an earlier registration or disconnect carries over. Every key set here is among
 * those ClearDeviceStateWork removes.
 */
package app.settings;

import app.agent.AgentProfile;
import app.recording.Enrollment;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveDeviceInfoWork extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final String address;
    /**
     * Stored exactly as passed; nothing in this class encrypts or encodes it.
     */
    public final String token;
    public final Enrollment enrollment;

    public SaveDeviceInfoWork(String string, String string2, Enrollment enrollment, Continuation continuation2) {
        super(2, continuation2);
        this.address = string;
        this.token = string2;
        this.enrollment = enrollment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((SaveDeviceInfoWork) this.create((Continuation) object2, (MutablePreferences) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation2, Object object) {
        String token = this.token;
        Enrollment enrollment = this.enrollment;
        SaveDeviceInfoWork work = new SaveDeviceInfoWork(this.address, token, enrollment, continuation2);
        work.prefs = object;
        return work;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        MutablePreferences store = (MutablePreferences) this.prefs;
        store.set(SettingsStore.SERVER_ADDRESS_KEY, this.address);
        store.set(SettingsStore.DEVICE_TOKEN_KEY, this.token);
        Preferences.Key<String> deviceIdKey = SettingsStore.DEVICE_ID_KEY;
        Enrollment enrollment = this.enrollment;
        store.set(deviceIdKey, enrollment.deviceId);
        store.set(SettingsStore.PUSH_TOKEN_SENT_KEY, enrollment.pushTokenSaved);
        Preferences.Key<String> employeeNameKey = SettingsStore.EMPLOYEE_NAME_KEY;
        AgentProfile profile = enrollment.profile;
        store.set(employeeNameKey, profile.employeeName);
        store.set(SettingsStore.EMPLOYEE_EMAIL_KEY, profile.email);
        store.set(SettingsStore.EMPLOYEE_WORK_NUMBER_KEY, profile.workNumber);
        store.set(SettingsStore.COMPANY_NAME_KEY, profile.companyName);
        store.set(SettingsStore.RECORDINGS_WIFI_ONLY_KEY, enrollment.uploadSettings.recordingsWifiOnly);
        // Removed rather than set, so a new registration has no network choice until one is saved.
        store.remove(SettingsStore.RECORDINGS_NETWORK_KEY);
        store.remove(SettingsStore.DISCONNECT_REASON_KEY);
        store.remove(SettingsStore.LAST_REPORTED_HEALTH_KEY);
        return Unit.INSTANCE;
    }
}
