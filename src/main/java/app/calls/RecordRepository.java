/*
 * Derives the demo's day summary from the demo store's call list and also exposes the list itself.
 * Each change of the list recomputes the counts over the calls started today in the demo clock's
 * zone.
 */
package app.calls;

import app.agent.CallSession;
import app.agent.DaySummary;
import app.agent.DeliveryStatus;
import app.recording.RecordingQuery;
import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The demo's calls: today's summary, and the calls themselves. */
public final class RecordRepository implements RecordingQuery {
    public final DemoStore demo;

    public RecordRepository(DemoStore demo) {
        this.demo = demo;
    }

    @Override
    public Flow<DaySummary> observeState() {
        return FlowKt.map(demo.items, (items, continuation) -> {
            // Today is read again on each emission, so a list change after midnight counts the new
            // day's calls.
            LocalDate today = LocalDate.now(demo.clock);
            int total = 0, sent = 0, pending = 0, recorded = 0;
            Instant lastSentAt = null;
            for (Object item : (List<?>) items) {
                CallSession call = (CallSession) item;
                // The start instant is converted to the clock's zone before comparing dates, so a
                // call at 23:30 UTC counts as the next day in a zone one hour or more ahead of
                // UTC.
                if (!call.startedAt.atZone(demo.clock.getZone()).toLocalDate().equals(today)) {
                    continue;
                }
                total++;
                // Sent and pending are counted apart, so a call in any other delivery state adds
                // only to the total.
                sent += call.delivery == DeliveryStatus.SENT ? 1 : 0;
                pending += call.delivery == DeliveryStatus.PENDING ? 1 : 0;
                recorded += call.recording.isAttachedOrUploaded() ? 1 : 0;
                // Keeps the latest sentAt among today's calls; it stays null if none has one.
                if (call.sentAt != null && (lastSentAt == null || call.sentAt.isAfter(lastSentAt))) {
                    lastSentAt = call.sentAt;
                }
            }
            return new DaySummary(total, sent, pending, recorded, lastSentAt);
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flow<List<CallSession>> observeFolders() {
        return (Flow<List<CallSession>>) (Flow<?>) demo.items;
    }
}
