/*
 * Receives push messages through the Firebase messaging service and sorts each message's string
 * data into a ping, an originate, a named typed message or UNKNOWN, then logs the result. A ping
 * whose test id matches the injected PushService's open session completes that session with the
 * latency and whether the delivery priority was lowered; an originate runs a blocking
 * DelayedOriginateCommand. onCreate must inject the clock, scope and services before onNewToken or
 * onMessageReceived run, or those callbacks throw an uninitialized-property exception. New
 * registration tokens are handed to a NewTokenNotifier coroutine on the injected scope.
 */
package io.lormevan.agent.push;

import kotlin.Unit;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;

import app.calls.originate.CallOriginator;

import app.di.AppComponent;
import app.di.ComponentHolder;

import app.push.DelayedOriginateCommand;
import dagger.hilt.internal.GeneratedComponent;
import app.push.NewTokenNotifier;
import app.push.PushService;
import app.push.PushSession;

import app.push2.Received;

import app.settings.SettingsStore;

import com.google.firebase.messaging.RemoteMessage;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.collection.ArrayMap;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.logging.LogLines;

import messages.MessageKinds;
import messages.OriginateMessage;
import messages.PingMessage;
import messages.PushMessage;
import messages.PushRules;
import messages.TypedMessage;

import android.os.BaseBundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;

public final class LormevanMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile ServiceComponentManager componentManager;
    public Clock clock;
    public PushService pushCheck;
    public SettingsStore tokenRegistrar;
    public CallOriginator messageHandler;
    public CoroutineScope scope;
    /**
     * Makes the field injection in onCreate happen once, even if onCreate is called again.
     */
    public boolean injected = false;

    @Override
    public Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onNewToken(String newRegistrationToken) {
        Intrinsics.checkNotNullParameter(newRegistrationToken, "token");
        CoroutineScope requireScope = scope;
        if (requireScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
            requireScope = null;
        }
        // Fire-and-forget: the coroutine starts on the injected scope and this method returns
        // without waiting for it.
        BuildersKt.launch(requireScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewTokenNotifier(this, null));
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            // The generated component must be a ComponentHolder, or this cast throws
            // ClassCastException.
            GeneratedComponent appComponent = (GeneratedComponent) generatedComponent();
            ComponentHolder component = (ComponentHolder) appComponent;
            AppComponent appComponent2 = component.component;

            messageHandler = appComponent2.callOriginatorProvider.get();
            tokenRegistrar = appComponent2.settingsStoreProvider.get();
            pushCheck = appComponent2.pushServiceProvider.get();
            clock = appComponent2.clockProvider.get();
            scope = appComponent2.scopeProvider.get();
        }
        // Injection runs before the base class's onCreate, so the fields are already set when the
        // base service starts.
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Clock requireClock = clock;
        if (requireClock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clock");
            requireClock = null;
        }
        // The arrival time is read from the injected clock before parsing and logging, so ping
        // latency does not include that work.
        Instant now = Instant.now(requireClock);

        // lazily fills the message's data map from the string extras of its bundle
        if (message.data == null) {
            ArrayMap<String, String> data = new ArrayMap<>(0);
            BaseBundle bundle = message.bundle;
            // Only String values survive, and transport keys are dropped; for example
            // {type:"ping", google.priority:"high", count:3} becomes {type:"ping"}.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, text);
                    }
                }
            }
            // Stored back on the message so later reads of its data reuse this map instead of
            // rebuilding it.
            message.data = data;
        }
        HashMap<String, String> fields = new HashMap<>(message.data);

        String rawType = fields.get("type");
        String type;
        if (rawType != null) {
            type = StringsKt.trim(rawType).toString();
        } else {
            type = null;
        }
        // A missing or all-whitespace type leaves the message as UNKNOWN; matching is
        // case-sensitive, so "Ping" falls to the typed branch.
        if (type == null) {
            type = "";
        }
        PushMessage parsed = MessageKinds.UNKNOWN;
        if (type.length() != 0) {
            // sent_at is trimmed, and a blank value becomes null rather than an empty string.
            String rawSentAt = fields.get("sent_at");
            String sentAt = null;
            if (rawSentAt != null) {
                String trimmedSentAt = StringsKt.trim(rawSentAt).toString();
                if (trimmedSentAt.length() > 0) {
                    sentAt = trimmedSentAt;
                }
            }
            if (type.equals("ping")) {
                String rawTestId = fields.get("test_id");
                String testId = null;
                if (rawTestId != null) {
                    String trimmedTestId = StringsKt.trim(rawTestId).toString();
                    // A test_id that fails TEST_ID_PATTERN after trimming becomes null, and a null
                    // id then only matches a session whose own test id is null.
                    if (PushRules.TEST_ID_PATTERN.matches(trimmedTestId)) {
                        testId = trimmedTestId;
                    }
                }
                parsed = new PingMessage(sentAt, testId);
            } else if (type.equals("originate")) {
                // Originate fields are passed as sent, untrimmed and possibly null.
                parsed = new OriginateMessage(fields.get("to"), fields.get("call_id"), fields.get("slot"));
            } else {
                // other types keep at most 32 characters, only the allowed ones
                String limited = StringsKt.take(type, 32);
                // Truncation happens before filtering, so the kept name can be shorter than 32
                // characters; if every character is rejected the message stays UNKNOWN.
                StringBuilder builder = new StringBuilder();
                int limitedLength = limited.length();
                for (int i = 0; i < limitedLength; i++) {
                    char ch = limited.charAt(i);
                    if (PushRules.TYPE_CHARS.contains(ch)) {
                        builder.append(ch);
                    }
                }
                String name = builder.toString();
                if (name.length() != 0) {
                    parsed = new TypedMessage(name, sentAt);
                }
            }
        }

        // Every message is logged, including UNKNOWN ones.
        String line = parsed.toLine();
        Intrinsics.checkNotNullParameter(line, "line");
        // The formatted line goes both to Timber and to the platform log under a fixed tag.
        String clean = LogLines.format(line);
        Timber.Forest.i(clean);
        Log.i("AcmePush", clean);

        if (parsed instanceof PingMessage) {
            PushService service = pushCheck;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pushCheck");
                service = null;
            }
            PushService pushService = service;
            PingMessage pingMessage = (PingMessage) parsed;

            Intrinsics.checkNotNull(now);
            // Both priorities use the codes 0 for unknown, 1 for high and 2 for normal.
            int deliveredPriority = deliveredPriority(message);
            int originalPriority = originalPriority(message);

            PushSession session = pushService.session;
            // With no open session the ping is only logged.
            if (session != null) {
                String testId = pingMessage.testId;
                String sessionTestId = session.testId;
                String compareId = testId;
                // A null-safe comparison, so two null test ids count as a match.
                if (Intrinsics.areEqual(compareId, sessionTestId)) {
                    CompletableDeferred<Received> channel = session.channel;
                    // Latency is the milliseconds from session.startedAt to arrival; the flag is
                    // true when the codes differ, e.g. original high (1) delivered as normal (2).
                    Received received = new Received(Duration.between(session.startedAt, now).toMillis(), deliveredPriority != originalPriority);
                    // A deferred that is already completed ignores later completions, so only the
                    // first matching ping is recorded.
                    channel.complete(received);
                }
            }
        }

        if (parsed instanceof OriginateMessage) {
            long originateTimeout = 8000L;
            Object result;
            try {
                // Blocks the calling thread until the command coroutine finishes.
                result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DelayedOriginateCommand(this, parsed, message, null));
            } catch (InterruptedException e) {
                // The checked InterruptedException leaves the method unchanged, as an undeclared
                // throw.
                throw sneakyThrow(e);
            }
            Object result2 = result;
            // A null result from the command is reported as a warning that names 8000 ms; nothing
            // else is done.
            if ((result2 == null ? (Unit) null : (Unit) result2) == null) {
                Timber.Forest.w("команда originate не обработана за %d мс", originateTimeout);
            }
        }
    }

    // коды: 0=нет, 1=high, 2=normal

    private static int deliveredPriority(RemoteMessage message) {
        int deliveredPriority;
        BaseBundle bundle = message.bundle;
        // An explicit delivered priority wins; only when it is absent do the reduced flag and the
        // plain priority decide.
        String p = bundle.getString("google.delivered_priority");
        if (p != null) {
            if ("high".equals(p)) {
                deliveredPriority = 1;
            } else if ("normal".equals(p)) {
                deliveredPriority = 2;
            } else {
                deliveredPriority = 0;
            }
        } else {
            boolean isReduced = "1".equals(bundle.getString("google.priority_reduced")) ||
                    "1".equals(bundle.getString("google.priority_reduced"));
            // A reduced delivery counts as normal, e.g. no delivered priority plus
            // priority_reduced "1" gives 2 even if google.priority is "high".
            if (isReduced) {
                deliveredPriority = 2;
            } else {
                String priority = bundle.getString("google.priority");
                if ("high".equals(priority)) {
                    deliveredPriority = 1;
                } else if ("normal".equals(priority)) {
                    deliveredPriority = 2;
                } else {
                    deliveredPriority = 0;
                }
            }
        }
        return deliveredPriority;
    }

    private static int originalPriority(RemoteMessage message) {
        int originalPriority;
        BaseBundle bundle = message.bundle;
        String original = bundle.getString("google.original_priority");
        // Without an original priority the plain priority stands in, so a message carrying only
        // google.priority "high" gives 1 here and 1 from deliveredPriority, and the ping is not
        // flagged.
        if (original == null) {
            original = bundle.getString("google.priority");
        }
        if ("high".equals(original)) {
            originalPriority = 1;
        } else if ("normal".equals(original)) {
            originalPriority = 2;
        } else {
            originalPriority = 0;
        }
        return originalPriority;
    }

    // rethrows a checked exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e), and the method never returns.
        throw (T) thrown;
    }
}
