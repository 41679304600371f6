package common;

import app.ui.theme.AppColors;

/** Colours of the status screen's checks, as packed colour values. */
public final class Colors {
    /** A check that has not run yet. */
    public static final long notRun = AppColors.muted;

    private Colors() {
    }
}
