/*
 * Runs inside a preferences edit and applies an update to the stored tracker snapshot. p reads the
 * string under TrackerStore.key, turns it into a TrackerSnapshot with TrackerStore.snapshotFor and
 * passes that to the collector function. It then converts the returned tracker's open legs to
 * OpenCallDto and its ended sessions to EndedCallDto, and writes the encoded SnapshotDto back
 * under the same key. The second value of the returned pair reaches the caller only through the
 * shared Ref.ObjectRef.
 */
package app.calllog;

import C5.C_2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.agent.CallSession;
import app.agent.SimInfo;
import java.time.Instant;
import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import telephony.calls.CallLeg;
import telephony.calls.CallTracker;

/**
 * Reads the stored snapshot, passes it to the update function and stores the resulting tracker
 * as a SnapshotDto; the function's second result goes into the ref.
 */
public final class SaveSnapshotLambda extends I5.i_2 implements P5.e_2 {
    public Object scope;
    public final P5.c_2 collector;
    public final TrackerStore store;
    /**
     * Set only at the end of p, after the new snapshot has been written, so it stays unchanged if
     * any earlier step throws.
     */
    public final Ref.ObjectRef saved;

    public SaveSnapshotLambda(P5.c_2 function, TrackerStore tracerStore, Ref.ObjectRef ref, G5.d_2 continuation) {
        super(2, continuation);
        this.collector = function;
        this.store = tracerStore;
        this.saved = ref;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        SaveSnapshotLambda lambda = (SaveSnapshotLambda) m((G5.d_2) obj2, (MutablePreferences) obj);
        lambda.p(C_2.a);
        return C_2.a;
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        // Each run gets a new instance that shares the function, store and ref but holds its own
        // preferences in scope.
        SaveSnapshotLambda saveSnapshotLambda = new SaveSnapshotLambda(this.collector, this.store, this.saved, continuation);
        saveSnapshotLambda.scope = obj;
        return saveSnapshotLambda;
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        MutablePreferences mutableStore = (MutablePreferences) this.scope;
        Preferences.Key<String> key = TrackerStore.key;
        // Null when nothing is stored under the key yet; snapshotFor receives that value
        // unchanged.
        String str = mutableStore.get(key);
        TrackerStore tracerStore = this.store;
        TrackerSnapshot snapshot = tracerStore.snapshotFor(str);
        // The function must return a kotlin.Pair whose first value is a TrackerSnapshot, otherwise
        // the casts fail and nothing is written.
        kotlin.Pair pair = (kotlin.Pair) this.collector.l(snapshot);
        TrackerSnapshot trackerSnapshot = (TrackerSnapshot) pair.getFirst();
        l6.a_2 serializer = SnapshotDto.Companion.serializer();
        CallTracker tr = trackerSnapshot.tracker;
        // The phone state and call directions are stored by enum name, so renaming an enum
        // constant changes what gets written.
        String phone = tr.state.name();
        Iterable legs = tr.calls;
        ArrayList calls = new ArrayList(D5.q_2.o0(legs, 10));
        for (CallLeg c : (Iterable<CallLeg>) legs) {
            String uuid = c.uuid;
            String name = c.direction.name();
            SimInfo simInfo = c.sim;
            // A leg without SIM info stores null for slot, label and operator, and the serializer
            // then leaves them out.
            Integer valueOf = simInfo != null ? Integer.valueOf(simInfo.slotIndex) : null;
            String str2 = simInfo != null ? simInfo.label : null;
            String str3 = simInfo != null ? simInfo.operator : null;
            long jEpochMilli = c.startedAt.toEpochMilli();
            Instant instant = c.answeredAt;
            Long l = instant != null ? Long.valueOf(instant.toEpochMilli()) : null;
            String number = c.number;
            // The DTO's live flag takes the leg's answered value.
            boolean z = c.answered;
            String str4 = c.rawNumber;
            calls.add(new OpenCallDto(uuid, name, number, valueOf, str2, str3, jEpochMilli, l, z, str4));
        }
        Iterable sessions = trackerSnapshot.ended;
        ArrayList ended = new ArrayList(D5.q_2.o0(sessions, 10));
        for (CallSession c2 : (Iterable<CallSession>) sessions) {
            String uuid2 = c2.uuid;
            String name2 = c2.direction.name();
            SimInfo simInfo2 = c2.sim;
            Integer valueOf2 = simInfo2 != null ? Integer.valueOf(simInfo2.slotIndex) : null;
            String str5 = simInfo2 != null ? simInfo2.label : null;
            String str6 = simInfo2 != null ? simInfo2.operator : null;
            long jEpochMilli2 = c2.startedAt.toEpochMilli();
            Instant instant2 = c2.answeredAt;
            Long l2 = instant2 != null ? Long.valueOf(instant2.toEpochMilli()) : null;
            Instant instant3 = c2.endedAt;
            // An ended session with no end time is stored as ending at its start, so a start of
            // 1000 ms gives an end of 1000 ms and an end value is always written.
            if (instant3 == null) {
                instant3 = c2.startedAt;
            }
            long jEpochMilli3 = instant3.toEpochMilli();
            long millis = c2.talkDuration.toMillis();
            String str7 = c2.counterparty;
            boolean z2 = c2.answered;
            String raw = c2.counterpartyRaw;
            ended.add(new EndedCallDto(uuid2, name2, str7, valueOf2, str5, str6, jEpochMilli2, l2, jEpochMilli3, z2, millis, raw));
        }
        SnapshotDto tracerStore2 = new SnapshotDto(phone, calls, ended);
        // Replaces any earlier value under the key with the newly encoded snapshot.
        mutableStore.set(key, tracerStore.codec.encode(tracerStore2, serializer));
        this.saved.element = pair.getSecond();
        return C_2.a;
    }
}
