package app.signin;

import androidx.compose.foundation.layout.ColumnScope;

import app.R;
import app.ui.RecordingMapper;

public final class AlertContentLambda implements P5.f_2 {

    public static final AlertContentLambda INSTANCE = new AlertContentLambda();

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        ColumnScope alertScope = (ColumnScope) obj;
        z0.o_2 composer = (z0.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        Q5.i_2.f(alertScope, "$this$LormevanAlert");
        // If neither bit 2 nor bit 4 is set, set 4 when composer.f(alertScope) is true, else 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(alertScope) ? 4 : 2;
        }
        // Only bits under mask 19 decide this branch; the text gets bits 2, 4 and 8 (mask 14).
        if ((intValue & 19) == 18 && composer.x()) {
            composer.L();
        } else {
            RecordingMapper.alertText(alertScope, a.a_2.E(R.string.sign_in_welcome_desc, composer), composer, intValue & 14);
        }
        return C5.C_2.a;
    }
}
