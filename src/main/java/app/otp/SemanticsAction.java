/*
 * Implements a one-argument callback over one captured string, with mode choosing what to do with
 * it. Mode 0 edits a preferences store, recording the string as the last id and then passing it to
 * HeartBeatInfoStorage.remove. Mode 4 sets it as a Compose state description. Every other mode
 * sets it as the content description on a semantics receiver: modes 2 and 3 are written for
 * clearAndSetSemantics blocks, the rest for semantics blocks.
 */
package app.otp;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import reflect.PropertyRef;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import semantics.SemanticsSetters;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SemanticsAction implements Function1 {
    public final int mode;
    public final String text;

    /**
     * Builds a mode 0 store edit; the storage argument is not kept.
     */
    public SemanticsAction(HeartBeatInfoStorage storage, String text) {
        this.mode = 0;
        this.text = text;
    }

    public SemanticsAction(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String value = this.text;
        switch (this.mode) {
            case 0:
                {
                    MutablePreferences mutableStore = (MutablePreferences) obj;
                    // The last-id entry is set first, and HeartBeatInfoStorage.remove then runs on
                    // the same edited store; the edit returns null.
                    mutableStore.set(HeartBeatInfoStorage.lastIdKey, value);
                    HeartBeatInfoStorage.remove(mutableStore, value);
                    return null;
                }
            case 1:
                {
                    SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) obj;
                    // The null checks differ only in the receiver name they report; modes 1, 2, 3,
                    // 5 and above otherwise make the same write.
                    Intrinsics.checkNotNullParameter(config, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription(config, value);
                    return unit;
                }
            case 2:
                {
                    SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter(config, "$this$clearAndSetSemantics");
                    SemanticsPropertiesKt.setContentDescription(config, value);
                    return unit;
                }
            case 3:
                {
                    SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter(config, "$this$clearAndSetSemantics");
                    SemanticsPropertiesKt.setContentDescription(config, value);
                    return unit;
                }
            case 4:
                {
                    SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter(config, "$this$semantics");
                    // A null text leaves the state description unset instead of writing null.
                    if (value != null) {
                        PropertyRef[] properties = SemanticsSetters.properties;
                        SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getStateDescription();
                        PropertyRef property = SemanticsSetters.properties[0];
                        // The property reference is passed only as the delegated-property argument
                        // that SemanticsPropertyKey.setValue takes.
                        key.setValue(config, property, value);
                    }
                    return unit;
                }
            case 5:
                {
                    SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter(config, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription(config, value);
                    return unit;
                }
            default:
                {
                    // Any mode above 5 also writes the content description.
                    SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) obj;
                    Intrinsics.checkNotNullParameter(config, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription(config, value);
                    return unit;
                }
        }
    }
}
