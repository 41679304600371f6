package lambdas;

import kotlin.jvm.functions.Function1;

import text.RegexMatch;

/**
 * Sequence steps merged by kind, for the fallback number of a recording's file name: kind 8 maps a
 * match to its text, kind 9 keeps non-empty texts.
 */
public final class SequenceStep implements Function1 {
    public final int kind;

    public SequenceStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 8:
                return ((RegexMatch) o).matcher.group();
            default:
                return !((String) o).isEmpty();
        }
    }
}
