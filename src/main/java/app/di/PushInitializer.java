/*
 * A suspend lambda run with the application. j makes a fresh instance through m and runs its body
 * p on it. p logs a message when G3.g.b() reports isEmpty() and otherwise does nothing; both paths
 * return the unit value.
 */
package app.di;

import C5.C_2;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;

import io.lormevan.agent.LormevanApplication;

import app.logging.LogLines;

public final class PushInitializer extends I5.i_2 implements P5.e_2 {
    public final LormevanApplication application;

    public PushInitializer(LormevanApplication lormevanApplication, G5.d_2 continuation) {
        super(2, continuation);
        this.application = lormevanApplication;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is passed to m but not used there; only the continuation from obj2
        // goes into the copy.
        PushInitializer pushInitializerCreate = (PushInitializer) m((G5.d_2) obj2, coroutineScope);
        Object unit = C_2.a;
        // The body runs on the copy, not on this instance.
        pushInitializerCreate.p(unit);
        return unit;
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        return new PushInitializer(this.application, continuation);
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        LormevanApplication context = this.application;
        Q5.i_2.f(context, "context");
        // Without a bundled push configuration push stays off; this is only logged
        if (G3.g.b().isEmpty()) {
            // The message goes out twice: through the logger below and through android.util.Log at
            // info level under its own tag.
            String message = LogLines.format("push выключен: сборка без google-services.json");
            I6.b_2 logger = I6.d_2.a;
            // logger.j() is called before d(message) each time.
            logger.j();
            logger.d(message);
            Log.i("NectarPush", message);
        }
        return C_2.a;
    }
}
