package app.calls.originate;

import core.LogLine;
import kotlin.jvm.functions.Function1;

/**
 * Small lambdas chosen by kind. Kind 28: a log line's text with its line break.
 */
public final class SwitchLambda implements Function1 {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 28:
                return ((LogLine) arg).text + "\n";
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
