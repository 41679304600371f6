package app.diagnostics;

import tasks.StateReader;

/**
 * Reads the stored state string through the diagnostics context's executor and blocks until it is
 * ready.
 */
public final class ReadStoredStateTask extends I5.i_2 implements P5.e_2 {
    public final LogUploader owner;

    public ReadStoredStateTask(LogUploader owner, G5.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((ReadStoredStateTask) m((G5.d_2) obj2, coroutineScope)).p(C5.C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        return new ReadStoredStateTask(owner, continuation);
    }

    @Override
    public final Object p(Object obj) {
        try {
            C5.a_2.e(obj);
            DiagnosticsContext diagnosticsContext = owner.logBook;
            diagnosticsContext.getClass();
            // get() has no timeout; a failure inside StateReader arrives wrapped in
            // ExecutionException and is rethrown as is.
            Object obj2 = diagnosticsContext.executor.submit(
                    new StateReader(1, diagnosticsContext)).get();
            Q5.i_2.e(obj2, "get(...)");
            return (String) obj2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
