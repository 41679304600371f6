/* Stand-in: androidx.activity.FullyDrawnReporter under its minified name; wraps the real one. */
package c;

import androidx.activity.FullyDrawnReporter;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class s_2 {
    public final FullyDrawnReporter real;

    public s_2(Executor executor, P5.a_2 reportFullyDrawn) {
        this.real = new FullyDrawnReporter(executor, () -> {
            reportFullyDrawn.a();
            return Unit.INSTANCE;
        });
    }
}
