package app.diagnostics;

import tasks.DataReader;

/**
 * Reads the stored data string for DiagnosticsReporter through the diagnostics context's executor.
 */
public final class ReadDataTask extends I5.i_2 implements P5.e_2 {
    public final DiagnosticsReporter owner;

    public ReadDataTask(DiagnosticsReporter owner, G5.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((ReadDataTask) m((G5.d_2) obj2, coroutineScope)).p(C5.C_2.a);
    }

    @Override
    public final G5.d_2 m(G5.d_2 continuation, Object obj) {
        return new ReadDataTask(owner, continuation);
    }

    @Override
    public final Object p(Object obj) {
        try {
            C5.a_2.e(obj);
            DiagnosticsContext diagnosticsContext = owner.logBook;
            diagnosticsContext.getClass();
            // Submits a DataReader built with CHUNK_SIZE and blocks with no timeout. Reader
            // failures surface as ExecutionException.
            Object obj2 = diagnosticsContext.executor.submit(
                    new DataReader(DiagnosticsContext.CHUNK_SIZE, 1, diagnosticsContext)).get();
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
