/* Stand-in: kotlin.Result.Failure (internal, final) under its minified name; made by C5.a_2.b. */
package C5;

import java.io.Serializable;

public class n_2 implements Serializable {
    public final Throwable exception;

    public n_2(Throwable exception) {
        this.exception = exception;
    }
}
