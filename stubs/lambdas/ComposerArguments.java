/* Stand-in: the boundary where real Compose calls a compiled composable lambda; the composer it hands in becomes a runtime.Composer. */
package lambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import runtime.Composer;

public final class ComposerArguments implements FunctionBase, Function2, Function3, Function4 {
    public final Object block;

    public ComposerArguments(Object block) {
        this.block = block;
    }

    /** Kotlin checks a lambda's arity before it calls it: this one has the block's. */
    @Override
    public int getArity() {
        if (block instanceof FunctionBase) {
            return ((FunctionBase) block).getArity();
        }
        return block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : 4;
    }

    private static Object wrap(Object argument) {
        return argument instanceof androidx.compose.runtime.Composer ? Composer.of(argument) : argument;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(wrap(composer), changed);
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        return ((Function3) block).invoke(first, wrap(composer), changed);
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        return ((Function4) block).invoke(first, second, wrap(composer), changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposerArguments && ((ComposerArguments) other).block.equals(block);
    }

    @Override
    public int hashCode() {
        return block.hashCode();
    }
}
