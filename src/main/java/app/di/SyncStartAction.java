/*
 * A suspend lambda that schedules periodic sync. j makes a fresh copy through m and runs p on it.
 * p reads the application's syncScheduler and calls schedule on it.
 */
package app.di;

import C5.C_2;

import app.agent.tasks.PeriodicSyncScheduler;

import kotlinx.coroutines.CoroutineScope;

import io.lormevan.agent.LormevanApplication;

public final class SyncStartAction extends I5.i_2 implements P5.e_2 {
    public final LormevanApplication $application;

    public SyncStartAction(LormevanApplication lormevanApplication, G5.d_2 continuation) {
        super(2, continuation);
        this.$application = lormevanApplication;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is unused by m; the copy keeps only the application and the
        // continuation.
        SyncStartAction syncStartActionCreate = (SyncStartAction) m((G5.d_2) obj2, coroutineScope);
        Object unit = C_2.a;
        syncStartActionCreate.p(unit);
        return unit;
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        return new SyncStartAction(this.$application, continuation);
    }

    @Override
    public final Object p(Object obj) {
        C5.a_2.e(obj);
        PeriodicSyncScheduler periodicSyncScheduler = this.$application.syncScheduler;
        // The application's syncScheduler must be set before this runs; when it is null, Q5.i_2.k
        // is called with the field name, and throw null raises a NullPointerException if that call
        // returns.
        if (periodicSyncScheduler == null) {
            Q5.i_2.k("syncScheduler");
            throw null;
        }
        // Reached only when syncScheduler is non-null.
        periodicSyncScheduler.schedule();
        return C_2.a;
    }
}
