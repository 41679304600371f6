/* Stand-in: androidx.compose.runtime.Composer under its minified name; the base of runtime.Composer, its minified members handing on to the real ones. */
package z0;

public abstract class o_2 implements androidx.compose.runtime.Composer {
    /** getSkipping */
    public final boolean x() {
        return getSkipping();
    }

    /** skipToGroupEnd */
    public final void L() {
        skipToGroupEnd();
    }

    /** startReplaceGroup */
    public final void Q(int key) {
        startReplaceGroup(key);
    }

    /** p(true) ends a node, p(false) a replace group. */
    public final void p(boolean node) {
        if (node) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    /** inserting and compoundKeyHash as the compiled code reads them; brought in step by each member below. */
    public boolean O;
    public int P;

    /** Brings O and P in step with the composition; returns its argument. */
    public final <T> T sync(T value) {
        O = getInserting();
        P = getCompoundKeyHash();
        return value;
    }

    /** startRestartGroup */
    public final o_2 S(int key) {
        startRestartGroup(key);
        return sync(this);
    }

    /** endRestartGroup */
    public final i0_2 r() {
        androidx.compose.runtime.ScopeUpdateScope scope = endRestartGroup();
        sync(null);
        return scope == null ? null : new i0_2(scope);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    /** startReplaceableGroup */
    public final void R(int key) {
        startReplaceableGroup(key);
        sync(null);
    }

    /** rememberedValue; the empty slot reads as l_2.a. */
    public final Object G() {
        Object value = rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? l_2.a : value;
    }

    /** updateRememberedValue */
    public final void a0(Object value) {
        updateRememberedValue(value);
    }

    /** startReusableNode */
    public final void U() {
        startReusableNode();
        sync(null);
    }

    /** createNode */
    public final void l(j1.i_2 factory) {
        createNode(factory.real);
        sync(null);
    }

    /** useNode */
    public final void d0() {
        useNode();
        sync(null);
    }

    /** currentCompositionLocalMap */
    public final e0_2 m() {
        return sync(new e0_2(getCurrentCompositionLocalMap()));
    }

    /** consume */
    public final Object k(androidx.compose.runtime.CompositionLocal local) {
        return consume(local);
    }

    /** startDefaults, endDefaults, getDefaultsInvalid */
    public final void N() {
        startDefaults();
    }

    public final void q() {
        endDefaults();
    }

    public final boolean w() {
        return getDefaultsInvalid();
    }
}
