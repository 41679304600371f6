package app.navigation;

import androidx.navigation.NavHostController;

import app.routes.SettingsRouteObject;
import app.settings.ui.SettingsRouteKt;
import health.status.ui.StatusRouteKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import recordinglist.CallsScreenKt;
import runtime.Composer;

/**
 * Bodies of the main screen's destinations, by kind: 0 status (value: the nav controller; its fixes open the settings), 1 calls
 * (value: the callback that opens the settings), 2 settings. Each is called with
 * (AnimatedContentScope, NavBackStackEntry, composer, changed).
 */
public final class DestinationBody implements Function4 {
    public final int kind;
    public final Object value;

    public DestinationBody(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                StatusRouteKt.StatusRoute(() -> {
                    Navigator.navigate((NavHostController) value, SettingsRouteObject.INSTANCE);
                    return Unit.INSTANCE;
                }, composer, 0);
                break;
            case 1:
                CallsScreenKt.CallsRoute((Function0) value, composer, 0);
                break;
            default:
                SettingsRouteKt.SettingsRoute(composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
