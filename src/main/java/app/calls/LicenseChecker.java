/*
 * Keeps the demo's connection on the demo store's call state. Connecting sets that state to
 * Connected with the sample profile, whatever key is given, and disconnecting sets it to
 * Disconnected. The connection state and the registration are both read from that one flow, so
 * they always change together.
 */
package app.calls;

import app.agent.Connected;
import app.agent.Disconnected;
import app.recording.ConnectResult;
import app.recording.FolderSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The demo's connection: connected with the demo profile, or not, as the demo store says. */
public final class LicenseChecker implements FolderSource {
    public final DemoStore demo;

    public LicenseChecker(DemoStore demo) {
        this.demo = demo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Flow<Object> getConnectionState() {
        return (Flow<Object>) (Flow<?>) demo.call;
    }

    @Override
    public Flow<Object> getRegistration() {
        // The registration is the profile while connected and null in any other state.
        return FlowKt.map(demo.call, (connection, continuation) -> connection instanceof Connected ? ((Connected) connection).profile : null);
    }

    /** Any key connects the demo. */
    @Override
    public Object connect(String text, Continuation<? super ConnectResult> continuation) {
        Connected connected = new Connected(SampleData.profile);
        demo.call.setValue(connected);
        return connected;
    }

    @Override
    public Object disconnect(Continuation<? super Unit> continuation) {
        demo.call.setValue(Disconnected.INSTANCE);
        return Unit.INSTANCE;
    }
}
