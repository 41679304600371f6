/*
 * Implements recording upload for the demo. The work SIM status comes straight from the demo
 * store. Sending marks each pending demo call as sent at the demo clock's current instant and
 * writes a new list back, so observers of the store's items see the change, such as the day
 * summary in RecordRepository.
 */
package app.calls;

import app.agent.CallSession;
import app.agent.DeliveryStatus;
import app.agent.SimSlot;
import app.calls.sync.SyncResult;
import app.recording.RecordingUploader;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** The demo's sending: the demo's work SIM, and the waiting demo calls marked sent. */
public final class CallsRepository implements RecordingUploader {
    public final DemoStore demo;

    public CallsRepository(DemoStore demo) {
        this.demo = demo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flow<SimSlot> observeStatus() {
        // The double cast only retypes the store's SIM flow for the interface; no values are
        // converted.
        return (Flow<SimSlot>) (Flow<?>) demo.sim;
    }

    @Override
    public Object sendNow(Continuation<? super SyncResult> continuation) {
        // One instant is read per pass, so every call sent in the same pass gets the same time,
        // taken from the same clock the day summary uses.
        Instant now = Instant.now(demo.clock);
        List<CallSession> sent = new ArrayList<>();
        for (Object item : (List<?>) demo.items.getValue()) {
            CallSession call = (CallSession) item;
            // A call that is not pending is kept as it is. A pending call is rebuilt with its
            // other fields copied, delivery set to SENT, the next argument null and the current
            // instant after it. The list keeps its order and length.
            sent.add(call.delivery != DeliveryStatus.PENDING ? call : new CallSession(call.uuid, call.counterparty, call.direction, call.sim,
                    call.startedAt, call.answeredAt, call.endedAt, call.answered, call.talkDuration, call.recording, DeliveryStatus.SENT, null, now,
                    call.counterpartyRaw));
        }
        // The list is replaced as a whole rather than edited, which is what the store's collectors
        // see; an empty list stays empty.
        demo.items.setValue(sent);
        // Finishes at once without suspending, so the continuation is not used.
        return SyncResult.Done.INSTANCE;
    }
}
