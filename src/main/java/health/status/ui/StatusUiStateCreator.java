/*
 * Combines three values: h receives a StatusUiState, a SendResult and a PushStatus, stores them in
 * a fresh instance, and runs p. That call returns a new StatusUiState, copying health, day,
 * profile, workSim and recent from the first value and taking send and clickToCall from the other
 * two.
 */
package health.status.ui;

import app.dialer.PushStatus;

/** Copies a status state with the latest send result and click-to-call status. */
public final class StatusUiStateCreator extends I5.i_2 implements P5.g {
        public StatusUiState state;
        public SendResult send;
        public PushStatus clickToCall;

        public StatusUiStateCreator(int arity, G5.d_2 continuation) { super(arity, continuation); }

        @Override
        public final Object p(Object result) {
            C5.a_2.e(result);
            StatusUiState state = this.state;
            SendResult send = this.send;
            PushStatus clickToCall = this.clickToCall;
            return new StatusUiState(state.health, state.day, state.profile, state.workSim, state.recent, send, clickToCall);
        }

        @Override
        public final Object h(Object state, Object send, Object clickToCall, Object continuation) {
            StatusUiState uiState = (StatusUiState) state;
            SendResult sendResult = (SendResult) send;
            PushStatus status = (PushStatus) clickToCall;
            G5.d_2 continuation2 = (G5.d_2) continuation;
            // A new object for each call means each call works on its own three fields instead of
            // writing into the template instance held by the view model.
            StatusUiStateCreator creator = new StatusUiStateCreator(4, continuation2);
            creator.state = uiState;
            creator.send = sendResult;
            creator.clickToCall = status;
            return creator.p(C5.C_2.a);
        }
}
