/*
 * Forwards the folder row's captured state to SettingsParts.folderRow inside a row scope; the
 * scope argument itself is not passed on.
 */
package app.settings.ui;

import app.recording.FolderLocation;

/** The recordings folder row's body: title, the folder or the search's state, and the button that (re)chooses it. */
public final class FolderRowContent implements P5.f_2 {
    public final String title;
    public final FolderLocation folder;
    public final boolean searching;
    public final boolean notOnPhone;
    public final boolean busy;
    public final P5.c_2 onAction;
    public final boolean chosen;

    public FolderRowContent(String title, FolderLocation folder, boolean searching, boolean notOnPhone, boolean busy, P5.c_2 onAction, boolean chosen) {
        this.title = title;
        this.folder = folder;
        this.searching = searching;
        this.notOnPhone = notOnPhone;
        this.busy = busy;
        this.onAction = onAction;
        this.chosen = chosen;
    }

    @Override
    public Object i(Object scope, Object composer, Object changed) {
        z0.o_2 it = (z0.o_2) composer;
        // Mask 17 checks bits 0 and 4. changed = 16 may skip via it.L() when it.x() is true, while
        // changed = 17 or 0 draws.
        if ((((Number) changed).intValue() & 17) == 16 && it.x()) {
            it.L();
        } else {
            // onAction must also implement Kotlin's Function1 or this cast throws
            // ClassCastException. The flags and title reach folderRow in constructor order.
            SettingsParts.folderRow(title, folder, searching, notOnPhone, busy, (kotlin.jvm.functions.Function1) onAction, chosen, it, 0);
        }
        return C5.C_2.a;
    }
}
