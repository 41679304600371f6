package g5;

import H0.d_2;

/** The main screen's composable singletons: a, the settings destination's body. */
public final class b_2 {
    public static final d_2 a = new d_2(-1411734452, new h_2(2, null), false);

    private b_2() {
    }
}
