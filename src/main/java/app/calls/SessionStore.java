/*
 * Gives the demo's health checks. Enrolling and unenrolling do nothing and return at once. The
 * check list is derived from the demo store's scenario, so it changes when the scenario does.
 */
package app.calls;

import app.agent.AgentHealthStatus;
import app.agent.HealthCode;
import app.recording.EnrollmentService;
import java.time.Instant;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The demo's health checks: all green, or the recordings folder to choose in the ATTENTION scenario. */
public final class SessionStore implements EnrollmentService {
    public final DemoStore demo;

    public SessionStore(DemoStore demo) {
        this.demo = demo;
    }

    @Override
    public Object enroll(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object unenroll(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Flow<AgentHealthStatus> observeEnrollment() {
        // Every scenario yields the same four checks in the same order. The third is the
        // recordings folder, which reads as not chosen only under ATTENTION. The checked time is
        // the demo clock's instant when the mapping runs.
        return FlowKt.map(demo.state, (scenario, continuation) -> AgentHealthStatus.withCheckedAt(List.of(HealthCode.SERVER_OK, HealthCode.CALL_ACCESS_OK,
                scenario == CallRecordingState.ATTENTION ? HealthCode.RECORDINGS_FOLDER_NOT_CHOSEN : HealthCode.RECORDINGS_FOLDER_OK, HealthCode.BACKGROUND_OK),
                Instant.now(demo.clock)));
    }
}
