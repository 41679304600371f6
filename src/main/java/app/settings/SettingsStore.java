/*
 * Reads and writes the app's connection settings in one Preferences DataStore. Each public flow is
 * built once in the constructor by select, which maps every stored snapshot to one value and
 * passes it on only when that value changes. The suspend reads take a single snapshot with first,
 * and each write runs one edit block. loadConnection and saveRegistration also move the token's
 * decryption or encryption onto the default dispatcher. The longer suspend methods keep their
 * progress in a frame object of their own, so they can stop at each wait and be re-entered.
 */
package app.settings;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import java.time.Instant;

import app.agent.AgentProfile;
import app.agent.HealthCode;
import app.agent.SaveRequest;
import app.agent.SimSlot;
import app.agent.UploadSettings;
import app.recording.Enrollment;
import kotlin.jvm.internal.Ref;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import network.Credentials;

/**
 * The connection settings in the settings DataStore: the registration (server address, encrypted
 * device token, device id, employee profile), the installation id, the push-token-sent flag, the
 * upload and work-SIM choices and the health-report bookkeeping. Edits run through the *Work
 * lambdas; suspend reads resume through the ClearStateContinuation* frames.
 */
public final class SettingsStore implements app.recording.Connector {
    /**
     * DataStore looks values up by these key strings, so renaming one leaves the values saved
     * under the old name unread. The SIM, network and disconnect-reason keys hold enum constant
     * names, which the readers turn back into constants with valueOf.
     */
    public static final Preferences.Key<String> INSTALLATION_ID_KEY = PreferencesKeys.stringKey("installation_id");
    public static final Preferences.Key<String> SERVER_ADDRESS_KEY = PreferencesKeys.stringKey("server_address");
    public static final Preferences.Key<String> DEVICE_TOKEN_KEY = PreferencesKeys.stringKey("device_token");
    public static final Preferences.Key<String> DEVICE_ID_KEY = PreferencesKeys.stringKey("device_id");
    public static final Preferences.Key<Boolean> PUSH_TOKEN_SENT_KEY = PreferencesKeys.booleanKey("push_token_sent");
    public static final Preferences.Key<String> EMPLOYEE_NAME_KEY = PreferencesKeys.stringKey("employee_name");
    public static final Preferences.Key<String> EMPLOYEE_EMAIL_KEY = PreferencesKeys.stringKey("employee_email");
    public static final Preferences.Key<String> EMPLOYEE_WORK_NUMBER_KEY = PreferencesKeys.stringKey("employee_work_number");
    public static final Preferences.Key<String> COMPANY_NAME_KEY = PreferencesKeys.stringKey("company_name");
    public static final Preferences.Key<Boolean> RECORDINGS_WIFI_ONLY_KEY = PreferencesKeys.booleanKey("recordings_wifi_only");
    public static final Preferences.Key<String> RECORDINGS_NETWORK_KEY = PreferencesKeys.stringKey("recordings_network");
    public static final Preferences.Key<String> WORK_SIM_KEY = PreferencesKeys.stringKey("work_sim");
    /**
     * This key and the next one hold epoch milliseconds, which instant turns into an Instant; for
     * example, 1500 becomes 1.5 seconds after the epoch.
     */
    public static final Preferences.Key<Long> LAST_EXCHANGE_AT_KEY = PreferencesKeys.longKey("last_exchange_at");
    public static final Preferences.Key<Long> LAST_SCHEDULED_REPORT_AT_KEY = PreferencesKeys.longKey("last_scheduled_report_at");
    public static final Preferences.Key<String> LAST_REPORTED_HEALTH_KEY = PreferencesKeys.stringKey("last_reported_health");
    public static final Preferences.Key<String> DISCONNECT_REASON_KEY = PreferencesKeys.stringKey("disconnect_reason");

    /** The settings DataStore (edits go through PreferencesKt.edit). */
    public final DataStore<Preferences> dispatcher;
    public final DeviceTokenCrypto cipher;
    /** Whether an address and a token are stored. */
    public final Flow<Boolean> isRegistered;
    /** The stored server address. */
    public final Flow<String> flow;
    /** Why the last connection ended, or null. */
    public final Flow<HealthCode> connectionState;
    /** The registered employee profile, or null when not registered. */
    public final Flow<AgentProfile> registration;
    /** The work SIM; the default selection until one is chosen. */
    public final Flow<SimSlot> workSimPreference;
    /** The last successful exchange with the server, or null. */
    public final Flow<Instant> lastServerCheckAt;
    /** Wifi-only and the recordings network; without a stored network, wifi-only picks WIFI or ANY. */
    public final Flow<UploadSettings> uploadSettings;

    /**
     * Every flow is built once here, so all subscribers of a field share the same mapping; none of
     * them reads the store until it is collected.
     */
    public SettingsStore(DataStore<Preferences> store, DeviceTokenCrypto crypto) {
        this.dispatcher = store;
        this.cipher = crypto;
        this.isRegistered = select((prefs, c) -> isRegistered(prefs));
        // Emits the address alone, even when no token is stored.
        this.flow = select((prefs, c) -> prefs.get(SERVER_ADDRESS_KEY));
        // A stored reason that is not a HealthCode constant name makes valueOf throw inside the
        // flow, which ends its collection with that exception.
        this.connectionState = select((prefs, c) -> {
            String reason = (String) prefs.get(DISCONNECT_REASON_KEY);
            return reason == null ? null : HealthCode.valueOf(reason);
        });
        // The profile is built only when the address and the token are both present, which is the
        // same test as isRegistered; name, email, number and company are passed as read, null when
        // unset.
        this.registration = select((prefs, c) -> isRegistered(prefs) ? new AgentProfile((String) prefs.get(EMPLOYEE_NAME_KEY),
                (String) prefs.get(EMPLOYEE_EMAIL_KEY), (String) prefs.get(EMPLOYEE_WORK_NUMBER_KEY),
                (String) prefs.get(SERVER_ADDRESS_KEY), (String) prefs.get(COMPANY_NAME_KEY)) : null);
        // Without a stored slot, the default selection is emitted; a stored name goes through
        // valueOf, which throws for a name that no SimSlot constant has.
        this.workSimPreference = select((prefs, c) -> {
            String slot = (String) prefs.get(WORK_SIM_KEY);
            return slot == null ? SimSlot.defaultSelection : SimSlot.valueOf(slot);
        });
        // Stays null until a first exchange time is saved.
        this.lastServerCheckAt = select((prefs, c) -> instant(prefs.get(LAST_EXCHANGE_AT_KEY)));
        // Wifi-only is true only for a stored true, so a missing flag reads as false; the network
        // stays null until one is stored.
        this.uploadSettings = select((prefs, c) -> {
            String network = (String) prefs.get(RECORDINGS_NETWORK_KEY);
            return new UploadSettings(Boolean.TRUE.equals(prefs.get(RECORDINGS_WIFI_ONLY_KEY)), null,
                    network == null ? null : SaveRequest.valueOf(network), network == null ? 6 : 2);
        });
    }

    @SuppressWarnings("unchecked")
    private <T> Flow<T> select(Function2<Preferences, Continuation<? super T>, Object> value) {
        return FlowKt.distinctUntilChanged(FlowKt.map(dispatcher.getData(), value));
    }

    private static boolean isRegistered(Preferences prefs) {
        // An address without a token, or a token without an address, counts as not registered.
        return prefs.get(SERVER_ADDRESS_KEY) != null && prefs.get(DEVICE_TOKEN_KEY) != null;
    }

    private static Instant instant(Object millis) {
        // Null stays null; any other value must be a Long of epoch milliseconds.
        return millis == null ? null : Instant.ofEpochMilli((Long) millis);
    }

    /** The address and the decrypted token, or null when not registered or the token does not decrypt. */
    public final Object loadConnection(Continuation<? super Credentials> continuation) {
        ClearStateContinuationB frame;
        // A frame of this method's own kind with the top bit of label set means this call is
        // resuming, so the bit is cleared and the saved step continues. Anything else is a first
        // call, wrapped in a new frame around the caller's continuation.
        if (continuation instanceof ClearStateContinuationB && (((ClearStateContinuationB) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearStateContinuationB) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearStateContinuationB(this, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is a first entry, 1 a resume with the snapshot in result, and 2 a resume with
        // the decrypted token; throwOnFailure rethrows any error the awaited step ended with.
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = FlowKt.first(dispatcher.getData(), frame);
                // On suspension the marker goes back to the caller, and the method is entered
                // again with this frame once first completes; an immediate result falls through to
                // the shared code below.
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return credentials((String) frame.state, (String) result);
            // Any other label means the frame was resumed in a state this method never sets.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Preferences prefs = (Preferences) result;
        String address = (String) prefs.get(SERVER_ADDRESS_KEY);
        String encrypted = (String) prefs.get(DEVICE_TOKEN_KEY);
        // When not registered, no decryption is attempted.
        if (address == null || encrypted == null) return null;
        // The address rides in the frame across the decryption wait, because the locals are gone
        // when the method is re-entered at label 2.
        frame.state = address;
        frame.label = 2;
        // Decryption runs on the default dispatcher rather than the caller's; the direct and
        // resumed paths both finish in credentials.
        result = BuildersKt.withContext(Dispatchers.getDefault(), new DecryptDeviceTokenWork(this, encrypted, null), frame);
        if (result == suspended) return suspended;
        return credentials(address, (String) result);
    }

    private static Credentials credentials(String address, String token) {
        // A null token gives null credentials even when the address is set.
        return token == null ? null : new Credentials(address, token);
    }

    /** The installation id, made and kept on first use. */
    public final Object loadInstallationId(Continuation<? super String> continuation) {
        ClearStateContinuationD frame;
        if (continuation instanceof ClearStateContinuationD && (((ClearStateContinuationD) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearStateContinuationD) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearStateContinuationD(this, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The reference is made before the edit and kept in the frame, so it can be handed
                // to the edit block and still be there after a suspension; the result is whatever
                // it holds afterwards.
                Ref.ObjectRef idRef = new Ref.ObjectRef();
                frame.state = idRef;
                frame.label = 1;
                // Only the suspension marker is checked here; the value the edit returns is not
                // used.
                if (PreferencesKt.edit(dispatcher, new EnsureDeviceTokenWork(idRef, null), frame) == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ((Ref.ObjectRef) frame.state).element;
    }

    /**
     * Takes one snapshot and applies the same address-and-token test as the isRegistered flow.
     */
    public final Object isRegistered(Continuation<? super Boolean> continuation) {
        ClearStateContinuationF frame;
        if (continuation instanceof ClearStateContinuationF && (((ClearStateContinuationF) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearStateContinuationF) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearStateContinuationF(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = FlowKt.first(dispatcher.getData(), frame);
                // Uses the same resume test and single-snapshot read as loadConnection, with no
                // second step.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return isRegistered((Preferences) result);
    }

    /** The health summary last reported to the server, or null. */
    public final Object getLastReportedHealth(Continuation<? super String> continuation) {
        ClearStateContinuationG frame;
        if (continuation instanceof ClearStateContinuationG && (((ClearStateContinuationG) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearStateContinuationG) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearStateContinuationG(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = FlowKt.first(dispatcher.getData(), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return ((Preferences) result).get(LAST_REPORTED_HEALTH_KEY);
    }

    /**
     * Reads one snapshot and converts the stored milliseconds through instant, so an unset time
     * gives null.
     */
    public final Object getLastScheduledReportAt(Continuation<? super Instant> continuation) {
        ClearStateContinuationH frame;
        if (continuation instanceof ClearStateContinuationH && (((ClearStateContinuationH) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ClearStateContinuationH) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ClearStateContinuationH(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                result = FlowKt.first(dispatcher.getData(), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return instant(((Preferences) result).get(LAST_SCHEDULED_REPORT_AT_KEY));
    }

    /** Encrypts the token first, then saves the registration with it. */
    public final Object saveRegistration(Enrollment enrollment, String address, Continuation<? super Unit> continuation) {
        SetupContinuationJ frame;
        if (continuation instanceof SetupContinuationJ && (((SetupContinuationJ) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SetupContinuationJ) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SetupContinuationJ(this, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Step 0 keeps this store, the enrollment and the address in the frame, because
                // the method may return to its caller while the token is encrypted.
                frame.settings = this;
                frame.enrollment = enrollment;
                // The frame's token field carries the address across the encryption.
                frame.token = address;
                frame.label = 1;
                // Encryption happens before any write, so a failure there is rethrown at label 1
                // and nothing is saved.
                result = BuildersKt.withContext(Dispatchers.getDefault(), new EncryptDeviceTokenWork(this, enrollment, null), frame);
                if (result == suspended) return suspended;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                // Resumed after the edit, with the registration already stored.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        SettingsStore settings = frame.settings;
        Enrollment saved = frame.enrollment;
        String savedAddress = frame.token;
        // The frame fields are cleared before the second wait, so the frame no longer holds the
        // enrollment or the address while the edit runs.
        frame.settings = null;
        frame.enrollment = null;
        frame.token = null;
        frame.label = 2;
        // The encrypted token from the first step is saved together with the address and the
        // enrollment in a single edit, so readers see either none of it or all of it.
        if (PreferencesKt.edit(settings.dispatcher, new SaveDeviceInfoWork(savedAddress, (String) result, saved, null), frame) == suspended) return suspended;
        return Unit.INSTANCE;
    }

    /** The push-token-sent flag. */
    public final Object setPushTokenSent(boolean sent, Continuation<? super Preferences> continuation) {
        // Each setter is one edit that returns its result, the preferences after the change, as
        // is; the caller's continuation is passed straight through, so no frame is needed.
        return PreferencesKt.edit(dispatcher, new SaveBooleanFlagWork(sent, null), continuation);
    }

    public final Object saveLastContact(Instant at, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dispatcher, new SaveInstantWorkI(at, null), continuation);
    }

    public final Object saveLastScheduledReportAt(Instant at, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dispatcher, new SaveLastSeenInstantWork(at, null), continuation);
    }

    public final Object saveReportedHealth(String health, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dispatcher, new SaveDeviceNameWork(health, null), continuation);
    }

    public final Object setWorkSim(SimSlot slot, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dispatcher, new SaveStateNameWork(slot, null), continuation);
    }

    public final Object setRecordingsNetwork(SaveRequest network, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dispatcher, new SaveProviderNameWork(network, null), continuation);
    }

    public final Object saveUploadSettings(UploadSettings settings, Continuation<? super Preferences> continuation) {
        return PreferencesKt.edit(dispatcher, new SaveStatusWork(settings, null), continuation);
    }

    @Override
    public Flow<SimSlot> getWorkSimPreference() {
        return workSimPreference;
    }

    @Override
    public Flow<UploadSettings> getUploadSettings() {
        return uploadSettings;
    }
}
