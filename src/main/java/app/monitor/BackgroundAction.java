/*
 * Groups several no-argument actions in one class: the constructor stores two objects and an
 * integer kind, and invoke switches on kind and casts first and second to the types that branch
 * needs. The branches unregister a network callback or a broadcast receiver, open a settings
 * screen for this app, navigate to a route, toggle a boolean state, pass a SIM slot on, update
 * view-model or paste state, and build serialization descriptors or a JSON alias map. a() forwards
 * to invoke, so both entry points give the same result. Each kind must be paired with operands of
 * the matching types, or invoke fails with ClassCastException.
 */
package app.monitor;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavHostController;

import app.agent.SimSlot;
import app.navigation.Destination;
import app.navigation.Navigator;
import app.paste.PasteModel;
import app.paste.PasteResult;
import app.paste.PasteState;
import app.settings.ui.LocalState;
import app.settings.ui.SimOption;
import app.settings.ui.SimViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonNames;

/** Набор действий без аргументов; [kind] выбирает, какое из них выполняется над [first] и [second]. */
public final class BackgroundAction implements P5.a_2 {
    /**
     * Selects the branch of invoke: values 0 through 9 have their own cases, and any other value
     * runs the JSON alias-map branch at the end.
     */
    public final int kind;
    /**
     * first and second have no fixed type; each case casts them, for example kind 0 reads a
     * ConnectivityManager and the callback to unregister.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a kind-0 action. scope is not stored; only the manager and the callback are kept for
     * the later unregister call.
     */
    public BackgroundAction(d6.w scope, ConnectivityManager manager, O2.h_2 callback) {
        kind = 0;
        first = manager;
        second = callback;
    }

    /**
     * The argument order is first, kind, second, which differs from the field order, so callers
     * must not swap kind and first.
     */
    public BackgroundAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The settings screen's callbacks (kinds 5 and 6) run as P5.a_2. */
    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ConnectivityManager manager = (ConnectivityManager) first;
                    O2.h_2 callback = (O2.h_2) second;
                    try {
                        // Because of the catch below, a second invocation, or a callback that was
                        // never registered, does not raise anything to the caller.
                        manager.unregisterNetworkCallback(callback);
                    } catch (Throwable e) {
                        // Ошибку отписки игнорируем.
                    }
                    return Unit.INSTANCE;
                }
            // Unregisters the receiver from the context held by the BroadcastSource. There is no
            // catch here, so exceptions from unregisterReceiver reach the caller.
            case 1:
                ((BroadcastSource) first).context.unregisterReceiver((BroadcastSourceReceiver) second);
                return Unit.INSTANCE;
            // Opens a settings screen for this app, chosen by the SettingItem ordinal: ordinal 0
            // builds the auto-start candidates, ordinal 1 builds the hidden-apps candidates, and
            // any other ordinal throws NoWhenBranchMatchedException before anything starts.
            case 2:
                {
                    Context context = (Context) first;
                    SettingItem setting = (SettingItem) second;
                    String packageName = context.getPackageName();
                    int ordinal = setting.ordinal();
                    List intents;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Ordinal 1 has two candidates: an explicit component with this package's
                        // name and its user-visible label as extras, then an implicit action in
                        // the default category as a fallback.
                        intents = ArraysKt.asList(new Intent[]{
                            new Intent("miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY")
                                .setComponent(new ComponentName(
                                    "com.miui.powerkeeper",
                                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"))
                                .putExtra("package_name", packageName)
                                .putExtra("package_label",
                                    context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()),
                            new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST")
                                .addCategory(Intent.CATEGORY_DEFAULT)});
                    } else {
                        // Ordinal 0 has two candidates: an explicit component first, then an
                        // implicit action that any activity in the default category can answer.
                        intents = ArraysKt.asList(new Intent[]{
                            new Intent()
                                .setComponent(new ComponentName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.autostart.AutoStartManagementActivity")),
                            new Intent("miui.intent.action.OP_AUTO_START")
                                .addCategory(Intent.CATEGORY_DEFAULT)});
                    }
                    // The package:<name> URI points the app-details intent at this app's own page;
                    // that intent is passed to D5.o_2.J0 after the vendor list.
                    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                    // Пробуем окна по очереди, пока одно из них не откроется.
                    for (Object item : D5.o_2.J0(intents, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))) {
                        Intent intent = (Intent) item;
                        try {
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // Activity, and starting an activity from a non-Activity context
                            // without it fails.
                            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            // The log names the explicit component, or the action when the intent
                            // is implicit and has no component.
                            Object component = intent.getComponent();
                            if (component == null) {
                                component = intent.getAction();
                            }
                            I6.d_2.a.d("Открыто окно настроек %s: %s", setting, component);
                        } catch (ActivityNotFoundException e) {
                            // No activity matches this intent, so the next candidate is tried.
                            continue;
                        } catch (SecurityException e) {
                            // A SecurityException is logged with the setting and the next
                            // candidate is tried, the same as a missing activity.
                            I6.d_2.a.i(e, "Окно настроек %s закрыто для приложения", setting);
                            continue;
                        }
                        // Stops at the first intent that started. If every candidate fails, the
                        // loop just ends, nothing is shown and Unit is still returned.
                        break;
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Passes the destination's route and the NavHostController from first to
                    // Navigator.navigate.
                    Object route = ((Destination) second).route;
                    Navigator.navigate((NavHostController) first, route);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Flips the stored Boolean and reads it back, then passes it to first's f. For
                    // example, false becomes true and f(true) is called, so f always gets the new
                    // value.
                    MutableState state = (MutableState) second;
                    state.setValue(!(Boolean) state.getValue());
                    boolean checked = (Boolean) state.getValue();
                    ((X.d_2) first).f(checked);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Passes the SimSlot carried by the chosen SimOption to the Function1 held in
                    // first.
                    SimSlot value = ((SimOption) second).value;
                    ((Function1) first).invoke(value);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Re-reads the state and its value on each pass until state.i accepts a
                    // LocalState.copy built from that same value. Only after that does it invoke
                    // the Function0 in second.
                    SimViewModel viewModel = (SimViewModel) first;
                    e6.j0_2 state;
                    Object value;
                    do {
                        state = viewModel.state;
                    } while (!state.i(value = state.getValue(), LocalState.copy((LocalState) value, false, false, null, null, 13)));
                    ((Function0) second).invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // A missing clip or missing text counts as empty. Present text goes through
                    // StringsKt.trim.
                    AnnotatedString clip = ((ClipboardManager) first).getText();
                    String rawText;
                    String text;
                    if (clip != null && (rawText = clip.getText()) != null) {
                        text = StringsKt.trim(rawText).toString();
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    int length = text.length();
                    PasteModel model = (PasteModel) second;
                    // Blank clipboard text, for example "   ", trims to length 0 and is not
                    // submitted. Instead the state is retried until it holds a copy with
                    // PasteResult.EMPTY.
                    if (length == 0) {
                        e6.j0_2 state = model.state;
                        Object value;
                        while (!state.i(value = state.getValue(), PasteState.copy((PasteState) value, null, false, PasteResult.EMPTY, 3))) {}
                    } else {
                        // Non-empty text is passed on already trimmed, for example " 42 " becomes
                        // "42".
                        model.submit(text);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Builds a p6.w named by second, sized to the number of constants in
                    // serializer.a. It calls m with each constant's name and false, in array
                    // order.
                    p6.x_2 serializer = (p6.x_2) first;
                    Enum[] values = serializer.a;
                    int length = values.length;
                    String name = (String) second;
                    p6.c0_2 descriptor = new p6.w(name, length);
                    for (Enum value : values) {
                        descriptor.m(value.name(), false);
                    }
                    return descriptor;
                }
            case 9:
                {
                    // Builds an OBJECT-kind descriptor named by first, with no type parameters. A
                    // SimOptionsEffect holding the serializer from second is passed as its
                    // builder.
                    StructureKind descriptorKind = StructureKind.OBJECT.INSTANCE;
                    n6.g[] typeParameters = new n6.g[0];
                    p6.X_2 serializer = (p6.X_2) second;
                    app.settings.ui.SimOptionsEffect builder = new app.settings.ui.SimOptionsEffect(15, serializer);
                    return SerialDescriptorsKt.buildSerialDescriptor((String) first, descriptorKind, typeParameters, (Function1) builder);
                }
            default:
                {
                    // Maps alternative names to element indexes. For each element, every JsonNames
                    // alias is passed to r6.j_2.c with that index, and so is the lowercased
                    // element name when lowercase holds.
                    LinkedHashMap map = new LinkedHashMap<>();
                    q6.c_2 json = (q6.c_2) second;
                    n6.g descriptor = (n6.g) first;
                    // lowercase needs both json.a.m and an enum descriptor. For any other
                    // descriptor, aliases are used exactly as written and element names are not
                    // added.
                    boolean lowercase = json.a.m && Objects.equals(descriptor.i(), SerialKind.ENUM.INSTANCE);
                    r6.j_2.k(descriptor, json);
                    int count = descriptor.l();
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = descriptor.g(index);
                        ArrayList matching = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof JsonNames) {
                                matching.add(annotation);
                            }
                        }
                        // Only the result of D5.o_2.M0 over the element's JsonNames annotations is
                        // used; when it yields null, the element contributes no aliases.
                        JsonNames jsonNames = (JsonNames) D5.o_2.M0(matching);
                        if (jsonNames != null) {
                            String[] aliases = jsonNames.names();
                            if (aliases != null) {
                                for (String alias : aliases) {
                                    if (lowercase) {
                                        // Locale.ROOT keeps the lowercasing independent of the
                                        // device locale, so "TITLE" becomes "title" even under a
                                        // Turkish locale.
                                        alias = alias.toLowerCase(Locale.ROOT);
                                    }
                                    r6.j_2.c(map, descriptor, alias, index);
                                }
                            }
                        }
                        String elementName;
                        if (lowercase) {
                            elementName = descriptor.a(index).toLowerCase(Locale.ROOT);
                        } else {
                            // Without lowercase the element's own name is not added, which leaves
                            // only its aliases in the map.
                            elementName = null;
                        }
                        if (elementName != null) {
                            r6.j_2.c(map, descriptor, elementName, index);
                        }
                    }
                    // An empty result returns the shared empty map instead of the new map.
                    return map.isEmpty() ? (Object) MapsKt.emptyMap() : map;
                }
        }
    }
}
