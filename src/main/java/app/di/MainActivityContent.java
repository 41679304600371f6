/*
 * Composable content for MainActivity, chosen by mode: mode 0 shows the sign-in screen with the
 * activity's SignInViewModel, and any other mode wraps a mode 0 instance inside AppTheme.
 */
package app.di;

import C5.C_2;

import io.lormevan.agent.MainActivity;

import app.signin.SignInViewModel;
import app.ui.theme.AppThemeKt;

import ui.KeyFactory;

public final class MainActivityContent implements P5.e_2 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityContent(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        MainActivity mainActivity = this.activity;
        Object unit = C_2.a;
        switch (this.mode) {
            case 0:
                z0.o_2 composer = (z0.o_2) obj;
                // The screen is drawn unless the low two bits of obj2 equal 2 and composer.x() is
                // true; for example, flags 6 give 6 & 3 = 2, so the outcome then depends on x().
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    KeyFactory.Screen((SignInViewModel) mainActivity.viewModelLazy.getValue(), composer, 0);
                } else {
                    composer.L();
                }
                break;
            default:
                z0.o_2 outerComposer = (z0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !outerComposer.x()) {
                    // The themed body is a mode 0 instance for the same activity, passed through
                    // H0.i_2.b with a fixed key and the outer composer.
                    AppThemeKt.AppTheme((kotlin.jvm.functions.Function2) H0.i_2.b(-1755167391, new MainActivityContent(mainActivity, 0), outerComposer), outerComposer, 6);
                } else {
                    outerComposer.L();
                }
                break;
        }
        return unit;
    }
}
