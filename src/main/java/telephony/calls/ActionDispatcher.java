package telephony.calls;

import D5.o_2;
import D5.q_2;

import app.di.PostedTask;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder;

import app.agent.CallDirection;
import app.agent.CallEvent;
import app.agent.CallEventType;
import app.agent.CallSession;

import app.autolog.AutoLogPolicy;
import app.autolog.AutoLogState;
import app.autolog.TroubleKind;

import app.calllog.CallSyncManager;
import app.calllog.TrackerSnapshot;

import sync.UploadScheduler;

import app.calls2.DocumentProvider;
import app.calls2.FolderEntry;

import app.dialer.ClickLedger;

import app.format.DateFormats;

import app.mapping.CallMapper;

import app.permissions.SetupHelpersKt;

import app.recording.After;
import app.recording.RetryPolicy;

import app.routes.CallsRouteObject;
import app.routes.SettingsRouteObject;
import app.routes.StatusRouteObject;

import app.signin.SignInUiState;

import app.ui.SetupState;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.sync.Mutex;

import s2.C_2;
import s2.S_2;

/**
 * One function per kind; first and second carry the values each kind needs, and their runtime
 * types must match the kind or the casts in invoke fail.
 */
public final class ActionDispatcher implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same fields as the other constructor with the arguments in another order; here first is
     * always an Instant.
     */
    public ActionDispatcher(Object second, Instant first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke(Object o) {
        String label = null;
        Object result = null;
        boolean inRange = false;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    CallLogRow row = (CallLogRow) o;
                    Intrinsics.checkNotNullParameter(row, "it");
                    Instant end = (Instant) first;
                    Intrinsics.checkNotNull(end);
                    Instant date = row.date;
                    // Case 0 keeps rows whose date lies in the closed range from second to first,
                    // with both ends inclusive.
                    return date.compareTo((Instant) second) >= 0
                            && date.compareTo(end) <= 0 ? true : inRange;
                }
            case 1:
                {
                    AutoLogState state = (AutoLogState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    AutoLogPolicy policy = AutoLogPolicy.INSTANCE;
                    // The report time comes from the scheduler's clock rather than the system
                    // clock.
                    Instant now = Instant.now(((UploadScheduler) second).clock);
                    Intrinsics.checkNotNullExpressionValue(now, "now(...)");
                    return AutoLogPolicy.recordTrouble(state, (TroubleKind) first, now);
                }
            case 2:
                {
                    AutoLogState state = (AutoLogState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    AutoLogPolicy policy = AutoLogPolicy.INSTANCE;
                    // Case 2 moves the retry point to first plus the policy delay, so 10:00:00
                    // with a 30 s delay gives 10:00:30; second must be an After, or the cast
                    // fails.
                    Duration delay = ((After) (RetryPolicy) second).delay;
                    Instant until = ((Instant) first).plus(delay);
                    Intrinsics.checkNotNullExpressionValue(until, "plus(...)");
                    return AutoLogState.copy(state, null, null, null, null, until, null, null, false, 239);
                }
            case 3:
                {
                    AutoLogState state = (AutoLogState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    AutoLogPolicy policy = AutoLogPolicy.INSTANCE;
                    Instant now = (Instant) first;
                    Intrinsics.checkNotNull(now);
                    String problem = (String) second;
                    // A null problem clears the stored problem and its start time, and resets the
                    // reported flag to false.
                    if (problem == null) {
                        state = AutoLogState.copy(state, null, null, null, null, null, null, null, false, 31);
                    } else if (!problem.equals(state.healthProblem)) {
                        // A new or changed problem restarts the grace timer at now and clears the
                        // reported flag.
                        state = AutoLogState.copy(state, null, null, null, null, null, problem, now, false, 31);
                    } else {
                        Instant since = state.healthSince;
                        // With no recorded start the elapsed time is zero, so this call reports
                        // nothing unless TROUBLE_DELAY is zero or negative.
                        Instant start = since == null ? now : since;
                        // A health problem that persists for the grace period is reported once.
                        if (!state.healthReported
                                && Duration.between(start, now).compareTo(AutoLogPolicy.TROUBLE_DELAY) >= 0) {
                            // Setting the reported flag stops a second report while the same
                            // problem persists.
                            state = AutoLogState.copy(
                                    AutoLogPolicy.recordTrouble(state, TroubleKind.HEALTH_PROBLEM, now), null, null, null,
                                    null, null, null, null, true, 127);
                        }
                    }
                    return state;
                }
            case 4:
                {
                    String dir = (String) o;
                    Intrinsics.checkNotNullParameter(dir, "dir");
                    // Case 4 lists the children of dir under the tree URI in first; if the
                    // resolver returns a null cursor, the result is null instead of a list.
                    Uri uri = DocumentsContract.buildChildDocumentsUriUsingTree((Uri) first, dir);
                    Cursor cursor = ((DocumentProvider) second).resolver()
                            .query(uri, DocumentProvider.PROJECTION, null, null, null);
                    if (cursor != null) {
                        E5.c_2 entries;
                        try {
                            E5.c_2 builder = B6.l_2.m();
                            while (cursor.moveToNext()) {
                                // Column indexes follow DocumentProvider.PROJECTION: 0 id, 1 name,
                                // 2 size, 3 MIME type, 4 last modified in epoch milliseconds.
                                String mimeType = cursor.getString(3);
                                String documentId = cursor.getString(0);
                                Intrinsics.checkNotNullExpressionValue(documentId, "getString(...)");
                                String name = cursor.getString(1);
                                // A missing display name becomes an empty string so the entry is
                                // still listed.
                                if (name == null) {
                                    name = "";
                                }
                                long size = cursor.getLong(2);
                                Instant modified = Instant.ofEpochMilli(cursor.getLong(4));
                                Intrinsics.checkNotNullExpressionValue(modified, "ofEpochMilli(...)");
                                // Only the platform's directory MIME type marks an entry as a
                                // directory; a null MIME type counts as a file.
                                boolean isDirectory = Intrinsics.areEqual(mimeType, "vnd.android.document/directory");
                                builder.add(new FolderEntry(documentId, name, size, modified, mimeType, isDirectory));
                            }
                            entries = B6.l_2.h(builder);
                        } catch (Throwable error) {
                            // Any failure while reading is rethrown, and the finally block still
                            // passes the cursor and that error to the helper.
                            try {
                                throw error;
                            } finally {
                                u3.a_2.m(cursor, error);
                            }
                        }
                        u3.a_2.m(cursor, null);
                        result = entries;
                    }
                    return result;
                }
            case 5:
                {
                    TrackerSnapshot snapshot = (TrackerSnapshot) o;
                    Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                    ((CallSyncManager) second).stateMachine.getClass();
                    // Case 5 ends every active call at first: each one becomes a session, the
                    // tracker is replaced by an empty one, and the snapshot combines its ended
                    // list with the new sessions.
                    CallTracker state = snapshot.tracker;
                    Intrinsics.checkNotNullParameter(state, "state");
                    Instant at = (Instant) first;
                    Intrinsics.checkNotNullParameter(at, "at");
                    CallTracker freshTracker = new CallTracker();
                    Iterable active = state.calls;
                    int capacity = q_2.o0(active, 10);
                    ArrayList ended = new ArrayList<>(capacity);
                    for (CallLeg call : (Iterable<CallLeg>) active) {
                        ended.add(CallMapper.toSession(call, at));
                    }
                    // The transition carries only the sessions ended here, so the caller can act
                    // on exactly those.
                    CallTransition transition = new CallTransition(freshTracker, null, ended, null, 10);
                    ArrayList allEnded = o_2.I0(snapshot.ended, transition.ended);
                    TrackerSnapshot updated = new TrackerSnapshot(freshTracker, allEnded);
                    return new Pair(updated, transition);
                }
            case 6:
                {
                    ClickLedger ledger = (ClickLedger) o;
                    Intrinsics.checkNotNullParameter(ledger, "ledger");
                    CallTransition transition = (CallTransition) second;
                    Iterable events = transition.events;
                    Instant now = (Instant) first;
                    Intrinsics.checkNotNull(now);
                    Intrinsics.checkNotNullParameter(events, "events");
                    Iterable ended = transition.ended;
                    Intrinsics.checkNotNullParameter(ended, "ended");
                    // All recording is applied to the ledger as expired at now, never to the
                    // original one.
                    Object current = ledger.pruneExpired(now);
                    ArrayList starts = new ArrayList<>();
                    Iterator iterator = events.iterator();
                    CallDirection outgoing;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        outgoing = CallDirection.OUTGOING;
                        if (!hasNext) {
                            break;
                        }
                        Object element = iterator.next();
                        CallEvent event = (CallEvent) element;
                        // Only outgoing START events are recorded, and after them only outgoing
                        // ended sessions.
                        if (event.type == CallEventType.START && event.direction == outgoing) {
                            starts.add(element);
                        }
                    }
                    for (CallEvent event : (ArrayList<CallEvent>) starts) {
                        current = ((ClickLedger) current).dial(event.sessionUuid, event.counterpartyRaw, event.at).getFirst();
                    }
                    ArrayList outgoingEnded = new ArrayList<>();
                    for (Object element : ended) {
                        if (((CallSession) element).direction == outgoing) {
                            outgoingEnded.add(element);
                        }
                    }
                    for (CallSession session : (ArrayList<CallSession>) outgoingEnded) {
                        current = ((ClickLedger) current)
                                .dial(session.uuid, session.counterpartyRaw, session.startedAt).getFirst();
                    }
                    ClickLedger updated = (ClickLedger) current;
                    // The result pairs the updated ledger with the link keys it gained; keys
                    // dropped by expiry are not reported.
                    Set keys = updated.links.keySet();
                    Iterable previousKeys = (Iterable) ledger.links.keySet();
                    Intrinsics.checkNotNullParameter(keys, "<this>");
                    Intrinsics.checkNotNullParameter(previousKeys, "elements");
                    Collection other;
                    if (previousKeys instanceof Collection) {
                        other = (Collection) previousKeys;
                    } else {
                        other = o_2.S0(previousKeys);
                    }
                    // Keys present after the update that were not in the ledger before.
                    Set added;
                    // With no previous keys, every current key counts as added.
                    if (other.isEmpty()) {
                        added = o_2.X0((Iterable) keys);
                    } else {
                        LinkedHashSet difference;
                        // A Set is probed key by key; otherwise removeAll runs on a copy. Both
                        // branches keep the order in which the updated keys iterate.
                        if (other instanceof Set) {
                            Iterable keyIterable = (Iterable) keys;
                            difference = new LinkedHashSet<>();
                            for (Object key : keyIterable) {
                                if (!((Set) other).contains(key)) {
                                    difference.add(key);
                                }
                            }
                        } else {
                            Collection keyCollection = (Collection) keys;
                            difference = new LinkedHashSet<>(keyCollection);
                            difference.removeAll(other);
                        }
                        added = difference;
                    }
                    return new Pair(updated, added);
                }
            case 7:
                {
                    Throwable cause = (Throwable) o;
                    ((c6.d_2) first).N.removeCallbacks((PostedTask) second);
                    return unit;
                }
            case 8:
                {
                    Map grants = (Map) o;
                    Intrinsics.checkNotNullParameter(grants, "result");
                    Context context = (Context) first;
                    Activity activity = SetupHelpersKt.findActivity(context);
                    // Case 8 handles a permission result map. With no activity or an empty map,
                    // the callback in second runs at once.
                    if (activity != null && !grants.isEmpty()) {
                        Iterator iterator = grants.entrySet().iterator();
                        Map.Entry entry;
                        String key;
                        // The loop stops at the first permission that was denied and has no
                        // rationale to show; in that case settings open and the callback does not
                        // run.
                        do {
                            if (!iterator.hasNext()) {
                                ((Function0) ((MutableState) second).getValue()).invoke();
                                return unit;
                            }
                            entry = (Map.Entry) iterator.next();
                            key = (String) entry.getKey();
                        } while ((Boolean) entry.getValue()
                                || ActivityCompat.shouldShowRequestPermissionRationale(activity, key));
                        // A permission was denied for good, so only the system settings can grant it.
                        SetupHelpersKt.openAppSettings(context);
                        return unit;
                    }
                    ((Function0) ((MutableState) second).getValue()).invoke();
                    return unit;
                }
            case 9:
                {
                    Instant at = (Instant) o;
                    Intrinsics.checkNotNullParameter(at, "at");
                    // LocalDate.now uses the system default zone, so day boundaries fall at the
                    // device's local midnight.
                    LocalDate today = LocalDate.now();
                    Intrinsics.checkNotNullExpressionValue(today, "now(...)");
                    ZoneId zone = ZoneId.systemDefault();
                    Intrinsics.checkNotNullExpressionValue(zone, "systemDefault(...)");
                    String yesterday = (String) first;
                    Intrinsics.checkNotNullParameter(yesterday, "yesterday");
                    LocalDate day = at.atZone(zone).toLocalDate();
                    // Today shows the time alone. The previous day shows first, a day in this year
                    // uses SAME_YEAR, and any other day uses FULL; so "Yesterday" with a time of
                    // "14:05" gives "Yesterday, 14:05".
                    if (!Intrinsics.areEqual(day, today)) {
                        if (Intrinsics.areEqual(day, today.minusDays(1L))) {
                            label = yesterday;
                            result = label;
                        } else if (day.getYear() == today.getYear()) {
                            label = day.format(DateFormats.SAME_YEAR);
                            result = label;
                        } else {
                            label = day.format(DateFormats.FULL);
                            result = label;
                        }
                    }
                    Object time = ((Function1) second).invoke(at);
                    return result == null ? (String) time : label + ", " + time;
                }
            case 10:
                {
                    C_2 builder = (C_2) o;
                    // Case 10 registers three destinations in this order: status, settings, calls.
                    Intrinsics.checkNotNullParameter(builder, "$this$NavHost");
                    NavHostController controller = (NavHostController) first;
                    app.navigation.DestinationBody statusBody = new app.navigation.DestinationBody(0, controller);
                    H0.d_2 statusContent = new H0.d_2(1756363624, statusBody, true);
                    S_2 provider = builder.g;
                    provider.getClass();
                    ComposeNavigator navigator = (ComposeNavigator) provider.b(u3.a_2.x(ComposeNavigator.class));
                    KClass statusRoute = Reflection.getOrCreateKotlinClass(StatusRouteObject.class);
                    ComposeNavigatorDestinationBuilder statusDestination = new ComposeNavigatorDestinationBuilder(navigator, statusRoute, MapsKt.emptyMap(), (Function4) statusContent);
                    ArrayList destinations = builder.i;
                    destinations.add(statusDestination.build());
                    H0.d_2 settingsContent = app.navigation.MainScreenSingletons.settingsBody;
                    ComposeNavigator settingsNavigator = (ComposeNavigator) provider.b(u3.a_2.x(ComposeNavigator.class));
                    KClass settingsRoute = Reflection.getOrCreateKotlinClass(SettingsRouteObject.class);
                    destinations.add(new ComposeNavigatorDestinationBuilder(settingsNavigator, settingsRoute, MapsKt.emptyMap(), (Function4) settingsContent).build());
                    Function0 callback = (Function0) second;
                    app.navigation.DestinationBody callsBody = new app.navigation.DestinationBody(1, callback);
                    H0.d_2 callsContent = new H0.d_2(-1182064864, callsBody, true);
                    ComposeNavigator callsNavigator = (ComposeNavigator) provider.b(u3.a_2.x(ComposeNavigator.class));
                    KClass callsRoute = Reflection.getOrCreateKotlinClass(CallsRouteObject.class);
                    destinations.add(new ComposeNavigatorDestinationBuilder(callsNavigator, callsRoute, MapsKt.emptyMap(), (Function4) callsContent).build());
                    return unit;
                }
            case 11:
                {
                    // The result map is only checked for null; permissions are refreshed before
                    // the callback, so the callback sees the new state.
                    Intrinsics.checkNotNullParameter((Map) o, "it");
                    ((SetupState) first).permissions.refresh();
                    ((Function0) second).invoke();
                    return unit;
                }
            case 12:
                {
                    ((Boolean) o).getClass();
                    Boolean hidden = Boolean.FALSE;
                    ((MutableState) first).setValue(hidden);
                    MutableIntState counter = (MutableIntState) second;
                    counter.setIntValue(counter.getIntValue() + 1);
                    return unit;
                }
            case 13:
                {
                    String text = (String) o;
                    Intrinsics.checkNotNullParameter(text, "text");
                    MutableState state = (MutableState) second;
                    // The state update runs on the executor in first, not on the calling thread.
                    PostedTask task = new PostedTask(state, 15, text);
                    ((Executor) first).execute(task);
                    return unit;
                }
            case 14:
                {
                    Throwable cause = (Throwable) o;
                    Object owner = ((k6.b_2) second).M;
                    ((Mutex) first).unlock(owner);
                    return unit;
                }
            default:
                // Any kind from 15 up handles a keyboard action, and second runs only when the
                // sign-in state allows submitting.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) o, "$this$KeyboardActions");
                if (((SignInUiState) first).canSubmit()) {
                    ((Function0) second).invoke();
                }
                return unit;
        }
    }
}
