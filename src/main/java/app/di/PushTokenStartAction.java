package app.di;

import C5.C_2;

import app.push.PushCoordinator;

import io.lormevan.agent.LormevanApplication;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the third start-up job: once push is ready, the push token is sent to the
 * server again (a phone that is not paired sends nothing).
 */
public final class PushTokenStartAction extends I5.i_2 implements P5.e_2 {
    public final LormevanApplication application;
    public int label;

    public PushTokenStartAction(LormevanApplication lormevanApplication, G5.d_2 continuation) {
        super(2, continuation);
        this.application = lormevanApplication;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((PushTokenStartAction) m((G5.d_2) obj2, (CoroutineScope) obj)).p(C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        return new PushTokenStartAction(this.application, continuation);
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        if (label == 0) {
            label = 1;
            PushCoordinator coordinator = (PushCoordinator) this.application.preferences.get();
            Object sent = coordinator.syncFirebaseToken(this);
            if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return sent;
            }
        }
        return C_2.a;
    }
}
