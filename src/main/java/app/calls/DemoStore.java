/*
 * Holds the demo app's shared observable state and builds its sample call history. The constructor
 * seeds every holder with the READY scenario and a connected profile, and DemoActivityCallbacks
 * later overwrites them from launch extras. buildCalls turns the static records in SampleData into
 * CallSession objects dated relative to today in the stored clock's zone.
 */
package app.calls;

import e6.W_2;
import e6.j0_2;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import app.agent.SimInfo;
import app.agent.CallSession;
import app.agent.CallDirection;
import app.agent.DeliveryStatus;
import app.agent.Connected;
import app.agent.SaveRequest;
import app.agent.AgentProfile;

public final class DemoStore {
    public final j0_2 state;
    public final j0_2 call;
    public final j0_2 sim;
    public final j0_2 connected;
    public final j0_2 network;
    public final j0_2 items;

    /**
     * Captured once at construction; buildCalls reads both the date and the zone from it.
     */
    public final Clock clock;

    public DemoStore() {
        final Clock systemClock = Clock.systemDefaultZone();

        clock = systemClock;

        this.state = W_2.b(CallRecordingState.READY);
        this.call = W_2.b(new Connected(SampleData.profile));
        this.sim = W_2.b(SampleData.sim);
        this.connected = W_2.b(Boolean.TRUE);
        this.network = W_2.b(SaveRequest.ANY);
        // Must stay after the clock assignment, because buildCalls reads clock and would fail on
        // the still-null field.
        this.items = W_2.b(this.buildCalls(CallRecordingState.READY));
    }

    // Builds the demo call list for the scenario, with times relative to today.
    public final ArrayList buildCalls(final CallRecordingState scenario) {
        final AgentProfile profile = SampleData.profile;
        final LocalDate now = LocalDate.now(clock);
        final ZoneId zone = clock.getZone();
        int n = 0;
        // OLDER draws on olderRecords and any other scenario on currentRecords with extraRecords;
        // commonRecords are included in both cases.
        final Iterable iterable = D5.o_2.I0((scenario == CallRecordingState.OLDER) ? SampleData.olderRecords : D5.o_2.I0(SampleData.currentRecords, SampleData.extraRecords), SampleData.commonRecords);
        int capacity = D5.q_2.o0(iterable, 10);

        final ArrayList<CallSession> list = new ArrayList<>(capacity);
        for (Object next : iterable) {
            // i numbers records from 1, giving ids demo-01, demo-02 and so on; %02d widens past 99
            // rather than truncating.
            final int i = n + 1;

            final CallRecord record = (CallRecord) next;

            // record.time must parse as an ISO local time such as 09:30, or LocalTime.parse
            // throws.
            final ZonedDateTime atZone = now.minusDays(record.daysAgo).atTime(LocalTime.parse(record.time)).atZone(zone);
            final Instant instant = atZone.toInstant();
            final boolean answered = record.durationSeconds > 0L;
            final Instant plusSeconds;
            // A call counts as answered when its duration is positive. For example, an incoming
            // 60-second record at 10:00 gets 10:00:08 here and 10:01:08 below. An outgoing one
            // gets no value here and 10:01:12 below, and an unanswered one gets 10:00:25.
            if (answered && record.direction == CallDirection.INCOMING) {
                plusSeconds = instant.plusSeconds(8L);
            }
            else {
                plusSeconds = null;
            }
            final Instant plusSeconds2;
            if (answered) {
                if (record.direction == CallDirection.INCOMING) {
                    plusSeconds2 = instant.plusSeconds(8 + record.durationSeconds);
                } else plusSeconds2 = instant.plusSeconds(12 + record.durationSeconds);
            } else {
                plusSeconds2 = instant.plusSeconds(25L);
            }
            // Pending needs both the ATTENTION scenario and a record flagged needsAttention.
            final boolean pending = scenario == CallRecordingState.ATTENTION && record.needsAttention;
            final String format = String.format("demo-%02d", Arrays.copyOf(new Object[] { i }, 1));
            SimInfo simCardInfo;
            // hideSim forces no SIM; otherwise the record's own SIM is used, or the default when
            // it has none.
            if (record.hideSim) {
                simCardInfo = null;
            }
            else {
                if ((simCardInfo = record.sim) == null) {
                    simCardInfo = SampleData.defaultSim;
                }
            }
            final Object ofSeconds = Duration.ofSeconds(record.durationSeconds);
            // Pending sessions get PENDING and no delivery time; the rest are SENT 8 seconds after
            // the last timestamp, so the 60-second incoming example is sent at 10:01:16.
            list.add(new CallSession(format, record.number, record.direction, simCardInfo, instant, plusSeconds,
            plusSeconds2, answered, (Duration)ofSeconds, record.recording,
            pending ? DeliveryStatus.PENDING : DeliveryStatus.SENT, null, pending ? null : plusSeconds2.plusSeconds(8L), record.number));

            n = i;
        }

        return list;
    }
}
