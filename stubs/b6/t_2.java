/* Stand-in: kotlinx.coroutines.Job.Key under its minified name; M is the real key. */
package b6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class t_2 {
    public static final CoroutineContext.Key M = Job.Key;

    private t_2() {
    }
}
