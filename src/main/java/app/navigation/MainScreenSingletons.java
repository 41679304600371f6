package app.navigation;

import H0.d_2;

/** The main screen's composable singletons: the settings destination's body. */
public final class MainScreenSingletons {
    public static final d_2 settingsBody = new d_2(-1411734452, new DestinationBody(2, null), false);

    private MainScreenSingletons() {
    }
}
