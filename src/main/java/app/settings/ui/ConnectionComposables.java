/*
 * Builds the connection settings screen as Compose functions. ConnectionScreen gets a
 * SimViewModel, either the passed one or one obtained through the current ViewModelStoreOwner,
 * collects its UI state plus the folder pick and health state, wraps each view-model method in a
 * remembered function reference and hands them all to ConnectionContent. ConnectionContent lays
 * out a scrolling column of profile row, checks block, SIM and network panels, diagnostics,
 * push-check and auto-diagnostics sections and a caption, delegating each part to a smaller
 * composable in this class. Every composable packs per-parameter results of composer calls into a
 * dirty mask, takes a skip branch only when that mask shows no change and composer.x() is true,
 * and passes shifted slices of the mask to its children.
 */
package app.settings.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.State;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import app.recording.FailedCodeResult;
import app.recording.Found;
import app.recording.Chosen;
import app.recording.FolderLocation;
import app.recording.AccessLost;
import app.recording.PickResult;
import app.recording.UploadOutcome;
import app.data.UploadSent;
import app.format.PathFormatter;
import app.agent.AgentProfile;
import app.agent.AgentHealthCheck;
import app.agent.HealthCheckResult;
import app.agent.HealthCode;
import app.agent.SaveRequest;
import app.agent.SimSlot;
import health.HealthStatus;
import app.push2.Done;
import app.push2.Checking;
import app.push2.PushResult;
import app.push2.CollectLambda;
import app.recordings.FolderAccess;
import app.recordings.FolderAction;
import app.permissions.SetupViewModel;
import checks.CheckOutcome;
import app.ui.components.ChoiceOption;
import app.ui.components.Dimens;
import app.ui.components.SettingsComponents;
import app.ui.components.SettingsIcons;
import app.ui.components.ComponentsKt;
import app.ui.components.Widgets;
import app.ui.components.TextStyles;
import app.ui.theme.AppColors;
import app.ui.theme.Palette;
import app.ui.theme.ThemeLocals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import k0.f0_2;
import k0.g0_2;

import w0.Y_2;

import z0.e0_2;
import z0.i0_2;

public abstract class ConnectionComposables {
    /**
     * Shared value 8, used by ConnectivityOptions and NetworkList as three of the four padding
     * arguments around the option group under each header chip.
     */
    public static final float spacing;

    static {
        spacing = 8;
    }

    /**
     * Auto-diagnostics section: one Badge, offset by SettingsComponents.sectionSpacing, whose
     * content is AutoDiagnosticsContent built from telemetryConnected and onToggleConnect.
     * ConnectionContent calls it with state.autoDiagnostics.
     */
    public static final void ConnectionSection(boolean telemetryConnected, P5.c_2 onToggleConnect, z0.o_2 composer, int changed) {
        composer.S(-994618231);
        int dirty;
        // Each parameter owns a three-bit group starting at bit 1 (bits 1-3 for the first, 4-6 for
        // the second, 7-9 for the third and so on); bit 0 stays apart. When the caller left the
        // group's low two bits empty, the boolean from the composer call picks the code: 4 for
        // true and 2 for false in the first group. Otherwise the caller's bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(telemetryConnected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for the second group, whose codes are 32 for true and 16 for false.
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onToggleConnect) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 and the lowest bit of both groups; 18 needs bit 0 clear and both
        // lowest bits set. Example: false from both calls gives 2 | 16 = 18, so the skip branch
        // runs if composer.x() is also true; true from the first call gives 4 | 16, masked to 16,
        // so the body runs.
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            ComponentsKt.Badge(androidx.compose.foundation.layout.c_2.j(L0.l_2.a, 0.0F, SettingsComponents.sectionSpacing, 0.0F, 0.0F, 13), 0, 0L, 0L,
                    (kotlin.jvm.functions.Function2) H0.i_2.b(1891280087, new AutoDiagnosticsContent(0, onToggleConnect, telemetryConnected), composer), composer, 24582, 14);
        }
        // After body or skip, an object holding the original arguments and the incoming changed
        // value, not dirty, goes into field d of the scope from composer.r(); nothing is stored
        // when that scope is null. Every composable in this class ends this way.
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ConnectionSectionUpdate(telemetryConnected, onToggleConnect, changed);
        }
    }

    /**
     * Single caption line of text, used by ConnectionContent under the SIM panel.
     */
    public static final void ConnectionLabel(String text, z0.o_2 composer, int changed) {
        composer.S(284762433);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With one parameter the skip mask is 3: bit 0 must be clear and bit 1 set, as after
        // composer.f returned false and dirty got 2.
        if ((dirty & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            TextStyle style = TextStyles.caption;
            L0.l_2 modifier = L0.l_2.a;
            float horizontal = Dimens.horizontalPadding;
            // TextStyles.caption with padding built from Dimens.horizontalPadding, used twice, and
            // 8; dirty & 0xe forwards the text's own group unchanged as the first group of the
            // text call.
            Y_2.b(text, androidx.compose.foundation.layout.c_2.j(modifier, horizontal, 8, horizontal, 0.0F, 8), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0xe, 1572864, 65532);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ConnectionLabelUpdate(changed, 5, text);
        }
    }

    /**
     * Draws one health-check row from a HealthCheckResult: the check kind picks the title, the
     * status picks one of three row shapes, and for the recordings-folder check the folder from
     * pickResult and an optional note from health are added. onAction goes to FolderRowContent
     * and, together with the resolved FolderAction, to the content of the below slot.
     */
    public static final void RecordingsScreen(HealthCheckResult status, PickResult pickResult, HealthCode health, P5.c_2 onAction, z0.o_2 composer, int changed) {
        composer.S(63576959);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(pickResult) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(health) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onAction) ? 2048 : 1024;
        }
        // Four parameters: 0x493 keeps bit 0 and bits 1, 4, 7 and 10, and 1170 = 2 + 16 + 128 +
        // 1024, the four false-result codes.
        if ((dirty & 0x493) == 1170 && composer.x()) {
            composer.L();
        } else {
            AppColors colors = (AppColors) composer.k(ThemeLocals.LocalAppColors);
            // attention picks the first branch below and wins over the folder check: a folder
            // check in ATTENTION status gets the attention row, not the folder row.
            boolean attention = status.getStatus() == HealthStatus.ATTENTION;
            // action may be null; the attention row then shows a trailing icon instead of content
            // in its below slot.
            FolderAction action = FolderAccess.resolveAction(status);
            AgentHealthCheck kind = status.check;
            boolean isFolder = kind == AgentHealthCheck.RECORDINGS_FOLDER;
            boolean chosen = pickResult instanceof Chosen;
            // The folder comes from whichever of Chosen, AccessLost or Found pickResult is; any
            // other PickResult, and null, leaves it null.
            FolderLocation folder = chosen ? ((Chosen) pickResult).folder
                    : pickResult instanceof AccessLost ? ((AccessLost) pickResult).folder
                    : pickResult instanceof Found ? ((Found) pickResult).folder : null;
            // Non-folder checks never show a folder, so the value is dropped even when pickResult
            // carries one.
            if (!isFolder) {
                folder = null;
            }
            HealthCode statusHealth = status.code;
            boolean searching = statusHealth == HealthCode.RECORDINGS_FOLDER_SEARCHING;
            boolean notOnPhone = statusHealth == HealthCode.RECORDINGS_NOT_AVAILABLE_ON_PHONE;
            // busy holds for either RECORDINGS_FOLDER_SEARCHING or
            // RECORDINGS_NOT_AVAILABLE_ON_PHONE; both single flags are also passed to
            // FolderRowContent.
            boolean busy = searching || notOnPhone;
            // folderChosen needs both the folder check and a Chosen result; AccessLost and Found
            // still supply a folder but leave this false.
            boolean folderChosen = isFolder && chosen;
            // tag is derived from the status code and feeds only the attention row's content.
            CheckOutcome tag = SettingsHelpers.outcomeOf(statusHealth);
            Q5.i_2.f(kind, "<this>");
            // Ordinals 0 to 3 of the check kind each pick a distinct title string resource; any
            // other ordinal throws NoWhenBranchMatchedException, so a new AgentHealthCheck
            // constant needs a case here.
            int ordinal = kind.ordinal();
            int titleRes;
            if (ordinal == 0) {
                titleRes = 2131755077;
            } else if (ordinal == 1) {
                titleRes = 2131755075;
            } else if (ordinal == 2) {
                titleRes = 2131755076;
            } else {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                titleRes = 2131755074;
            }
            String title = a.a_2.E(titleRes, composer);
            composer.Q(-850377966);
            H0.d_2 trailing;
            // The trailing slot is filled only for OK status. The non-folder row substitutes FixedRowParts.notRunIcon
            // when it is null.
            if (status.getStatus() == HealthStatus.OK) {
                trailing = H0.i_2.b(-929745473, new CheckTrailingIcon(colors, 1), composer);
            } else {
                trailing = null;
            }
            composer.p(false);
            L0.l_2 modifier = L0.l_2.a;
            // One column holds the chosen row and, for folder checks, the status note; it is
            // closed by composer.p(true) at the end of this branch.
            k0.v_2 columnPolicy = k0.t_2.a(k0.j_2.c, L0.b_2.W, composer, 0);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(j1.j_2.f, columnPolicy, composer);
            z0.d_2.S(j1.j_2.e, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            // The key hash is written only on the composer.O path or when the value from
            // composer.G() does not match keyHash. This policy, locals, key hash, modifier
            // sequence repeats for every layout block in this class.
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            z0.d_2.S(j1.j_2.d, materialized, composer);
            // Attention row: CheckLeadingIcon variant 0 as leading icon, title and tag drawn by
            // AttentionRowContent.
            if (attention) {
                composer.Q(-1548453755);
                H0.d_2 leading = H0.i_2.b(614517635, new CheckLeadingIcon(status, 0), composer);
                composer.Q(-1548451019);
                // Exactly one of fixTrailing and below is non-null: a null action gives the
                // trailing icon, a non-null action gives content built from onAction and that
                // action.
                H0.d_2 fixTrailing = action == null ? H0.i_2.b(543567303, new CheckTrailingIcon(colors, 0), composer) : null;
                composer.p(false);
                composer.Q(-1548442895);
                H0.d_2 below = action == null ? null : H0.i_2.b(-2090958083, new FixButtonContent(0, onAction, action), composer);
                composer.p(false);
                Widgets.labeledChip(null, 0.0F, false, leading, fixTrailing, below,
                        H0.i_2.b(-904504426, new app.ui.components.AttentionRowContent(title, tag, colors, 1), composer), (runtime.Composer) composer, 1575936, 7);
                composer.p(false);
            } else if (isFolder) {
                composer.Q(-1548420358);
                Widgets.labeledChip(null, 0.0F, true, H0.i_2.b(-849771078, new CheckLeadingIcon(status, 1), composer), trailing, null,
                        H0.i_2.b(-341091059, new FolderRowContent(title, folder, searching, notOnPhone, busy, onAction, folderChosen), composer),
                        (runtime.Composer) composer, 1576320, 35);
                composer.p(false);
            } else {
                composer.Q(-1548370828);
                Widgets.labeledChip(null, 0.0F, false, H0.i_2.b(852520858, new CheckLeadingIcon(status, 2), composer), trailing == null ? FixedRowParts.notRunIcon : trailing,
                        null, H0.i_2.b(42002541, new app.ui.components.CheckTitleContent(title, 5), composer), (runtime.Composer) composer, 1575936, 39);
                composer.p(false);
            }
            composer.Q(-1548360417);
            // dirty >> 6 & 0xe moves health's group (bits 7-9) into the first position; 0x30 fills
            // the second group's low two bits, the form that makes the methods here keep the
            // caller's bits instead of calling the composer for that parameter.
            if (isFolder && health != null) {
                FolderAccess.statusNote(health, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.indent, 0.0F, Dimens.horizontalPadding, 12, 2),
                        composer, dirty >> 6 & 0xe | 0x30);
            }
            composer.p(false);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new RecordingsScreenUpdate(status, pickResult, health, onAction, changed, 1);
        }
    }

    /**
     * Selectable card row used by FilterChip and NetworkItem: selected picks the background,
     * selected and onClick go into the selectable modifier, description becomes semantics, and
     * content is drawn in a row spaced by Dimens.contentSpacing. Bit 4 of defaults marks
     * description as omitted.
     */
    public static final void ActionCard(boolean selected, P5.a_2 onClick, String description, H0.d_2 content, z0.o_2 composer, int changed,
            int defaults) {
        composer.S(203318613);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // With bit 4 of defaults set, description's group is filled with 0x180 without calling
        // composer.f, and the body then replaces description with null.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.x()) {
            composer.L();
        } else {
            if ((defaults & 4) != 0) {
                description = null;
            }
            p0.d_2 shape = p0.e_2.a(12);
            // Background is Palette.selectedBackground when selected, Palette.background
            // otherwise.
            Modifier selectable = S5.a_2.G(androidx.compose.foundation.a_2.a(D5.G_2.q(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.a,
                    52, Float.NaN), shape), selected ? Palette.selectedBackground : Palette.background, S0.E_2.a), selected, new q1.f_2(3), onClick);
            composer.Q(-1487899206);
            // The semantics block is rebuilt only when description's group holds 256, the
            // true-result code, or the slot is empty. Example: FilterChip omits description, the
            // group holds 0x180 (384), 384 != 256, so the block is built once and reused.
            boolean descriptionChanged = (dirty & 0x380) == 256;
            Object semanticsBlock = composer.G();
            if (descriptionChanged || semanticsBlock == z0.l_2.a) {
                semanticsBlock = new ContentDescriptionSemantics(description, 4);
                composer.a0(semanticsBlock);
            }
            P5.c_2 semantics = (P5.c_2) semanticsBlock;
            composer.p(false);
            // Semantics from description are applied on top of the selectable modifier, then
            // Dimens.verticalPadding.
            Modifier padded = androidx.compose.foundation.layout.c_2.g(SemanticsModifierKt.semantics(selectable, false, (Function1) semantics), Dimens.verticalPadding, 6);
            Alignment.Vertical centerVertically = L0.b_2.V;
            k0.b_2 start = k0.j_2.a;
            k0.g spacedBy = k0.j_2.g(Dimens.contentSpacing);
            int contentChanged = dirty & 0x1c00 | 0x1b0;
            g0_2 rowPolicy = f0_2.b(spacedBy, centerVertically, composer, 54);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(j1.j_2.f, rowPolicy, composer);
            z0.d_2.S(j1.j_2.e, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            z0.d_2.S(j1.j_2.d, materialized, composer);
            // content gets k0.i0_2.a first and a changed value whose second group is content's own
            // group moved down six bits, from 0x1c00 to 0x70, with the first group fixed at 6.
            content.i(k0.i0_2.a, composer, 6 | contentChanged >> 6 & 0x70);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.ui.components.ActionLambda(selected, onClick, description, content, changed, defaults);
        }
    }

    /**
     * Diagnostics row: an outlined button whose text and enabled state follow the diagnostics
     * status, followed, once status is Finished, by a success line or an error title with optional
     * detail.
     */
    public static final void StatusRow(DiagnosticsState status, P5.a_2 onSend, z0.o_2 composer, int changed) {
        composer.S(493562679);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of changed picks the composer call for status: composer.f when clear,
            // composer.h when set; either result becomes code 4 or 2.
            dirty = (((changed & 8) == 0 ? composer.f(status) : composer.h(status)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSend) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            AppColors colors = (AppColors) composer.k(ThemeLocals.LocalAppColors);
            L0.l_2 modifier = L0.l_2.a;
            // The column sits below SettingsComponents.sectionSpacing padding with 8 between
            // button and result.
            Modifier padded = androidx.compose.foundation.layout.c_2.j(modifier, 0.0F, SettingsComponents.sectionSpacing, 0.0F, 0.0F, 13);
            k0.g spacedBy = k0.j_2.g(8);
            L0.e_2 alignStart = L0.b_2.W;
            k0.v_2 columnPolicy = k0.t_2.a(spacedBy, alignStart, composer, 6);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            j1.h_2 setMeasurePolicy = j1.j_2.f;
            z0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            j1.h_2 setLocals = j1.j_2.e;
            z0.d_2.S(setLocals, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            j1.h_2 setModifier = j1.j_2.d;
            z0.d_2.S(setModifier, materialized, composer);
            RecordingSource sending = RecordingSource.INSTANCE;
            // Text and enabled flag both come from one Q5.i_2.a test of status against
            // RecordingSource.INSTANCE: when it holds the button gets the other text and is
            // disabled. dirty & 0x70 forwards onSend's group.
            ComponentsKt.OutlinedButton(a.a_2.E(Q5.i_2.a(status, sending) ? 2131755222 : 2131755221, composer), (kotlin.jvm.functions.Function0) onSend, null,
                    !Q5.i_2.a(status, sending), 0L, true, composer, dirty & 0x70 | 0x30000, 20);
            composer.Q(-980601467);
            if (status instanceof Finished) {
                UploadOutcome result = ((Finished) status).result;
                // UploadSent gets one line with the DIAGNOSTICS_SENT outcome title in
                // colors.success.
                if (Q5.i_2.a(result, UploadSent.INSTANCE)) {
                    composer.Q(-980597903);
                    Y_2.b(a.a_2.E(SettingsHelpers.outcomeOf(HealthCode.DIAGNOSTICS_SENT).titleRes, composer), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null,
                            s1.G_2.a(TextStyles.body, colors.success, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0,
                            65534);
                    composer.p(false);
                } else {
                    // Any outcome other than UploadSent and FailedCodeResult closes the open group
                    // and throws NoWhenBranchMatchedException, so a new UploadOutcome type needs a
                    // branch here.
                    if (!(result instanceof FailedCodeResult)) {
                        composer.Q(-980599673);
                        composer.p(false);
                        throw new NoWhenBranchMatchedException();
                    }
                    // Failure: a nested column, 2 apart, with the title for the failure code in
                    // colors.error and, when tag.detailRes is non-null, the detail string in
                    // caption style.
                    composer.Q(-333519391);
                    CheckOutcome tag = SettingsHelpers.outcomeOf(((FailedCodeResult) result).code);
                    k0.v_2 innerPolicy = k0.t_2.a(k0.j_2.g(2), alignStart, composer, 6);
                    int innerKeyHash = composer.P;
                    e0_2 innerLocals = composer.m();
                    Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.d0();
                    }
                    z0.d_2.S(setMeasurePolicy, innerPolicy, composer);
                    z0.d_2.S(setLocals, innerLocals, composer);
                    if (composer.O || !Q5.i_2.a(composer.G(), innerKeyHash)) {
                        A.h_2.o(innerKeyHash, composer, innerKeyHash, setKeyHash);
                    }
                    z0.d_2.S(setModifier, innerMaterialized, composer);
                    Y_2.b(a.a_2.E(tag.titleRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            s1.G_2.a(TextStyles.body, colors.error, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0,
                            65534);
                    composer.Q(-1343744342);
                    Number hint = tag.detailRes;
                    if (hint != null) {
                        Y_2.b(a.a_2.E(hint.intValue(), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, TextStyles.caption, composer, 0, 1572864, 65534);
                    }
                    composer.p(false);
                    // Closes the nested column, then the group opened for this branch.
                    composer.p(true);
                    composer.p(false);
                }
            }
            // Closes the Finished group and then the outer column; a status that is not Finished
            // adds nothing below the button.
            composer.p(false);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.recordings.SettingsScreenUpdate(changed, 13, status, onSend);
        }
    }

    /**
     * Disconnect confirmation on SettingsHelpers.choiceDialog: a title, a disconnect option drawn
     * in colors.error, a cancel option and FixedRowParts.disconnectNote.
     */
    public static final void ConfirmDialog(P5.a_2 onDisconnect, P5.a_2 onCancel, z0.o_2 composer, int changed) {
        composer.S(351209203);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDisconnect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onCancel) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            String title = a.a_2.E(2131755226, composer);
            ChoiceOption cancelOption = new ChoiceOption(a.a_2.E(2131755223, composer), onCancel, false, false, 0L, 28);
            // onCancel is passed twice, as the second choiceDialog argument and as the cancel
            // option's action, so both uses call the same callback; dirty & 0x70 | 0x30000
            // forwards onCancel's group.
            SettingsHelpers.choiceDialog(title, onCancel, new ChoiceOption(a.a_2.E(2131755224, composer), onDisconnect, false, true,
                    ((AppColors) composer.k(ThemeLocals.LocalAppColors)).error, 4), null, cancelOption, FixedRowParts.disconnectNote, composer, dirty & 0x70 | 0x30000, 8);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.recordings.SettingsScreenUpdate(changed, 11, onDisconnect, onCancel);
        }
    }

    /**
     * One-line choice card: ChoiceRowContent from labelRes, selected and icon, drawn inside
     * ActionCard with no description (defaults 4).
     */
    public static final void FilterChip(ImageVector icon, int labelRes, boolean selected, P5.a_2 onClick, z0.o_2 composer, int changed) {
        composer.S(2107915623);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(labelRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.x()) {
            composer.L();
        } else {
            H0.d_2 content = H0.i_2.b(94627798, new ChoiceRowContent(labelRes, selected, icon), composer);
            // dirty >> 6 moves selected's group (bits 7-9) to bits 1-3 and onClick's (bits 10-12)
            // to bits 4-6; 0xc00 fills content's group. Example: selected true gives 256, shifted
            // to 4, the true code in ActionCard's first group.
            int shifted = dirty >> 6;
            ActionCard(selected, onClick, null, content, composer, shifted & 0xe | 0xc00 | shifted & 0x70, 4);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new FilterChipUpdate(icon, labelRes, selected, onClick, changed);
        }
    }

    /**
     * Profile card: a Badge whose ProfileCardContent receives slot, onTap, detail, the formatted
     * value and key in that order. ConnectionContent passes the employee name as key, initials as
     * slot, company name as detail and server address as value.
     */
    public static final void KeyValueRow(String key, String slot, String detail, String value, P5.a_2 onTap, z0.o_2 composer, int changed) {
        composer.S(-672433178);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(slot) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(detail) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(value) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onTap) ? 16384 : 8192;
        }
        // Five parameters: 0x2493 keeps bit 0 and the lowest bit of all five groups; 9362 = 2 + 16
        // + 128 + 1024 + 8192.
        if ((dirty & 0x2493) == 9362 && composer.x()) {
            composer.L();
        } else {
            // The card receives the output of PathFormatter.formatPath, not value itself.
            String formatted = PathFormatter.formatPath(value);
            ComponentsKt.Badge(null, 0, 0L, 0L, (kotlin.jvm.functions.Function2) H0.i_2.b(694000216, new app.ui.components.ProfileCardContent(slot, onTap, detail, formatted, key), composer),
                    composer, 24576, 15);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new KeyValueRowUpdate(key, slot, detail, value, onTap, changed);
        }
    }

    /**
     * Push-check row: a button whose text and enabled state follow whether a check is running and,
     * once pushStatus is Done, the result message in the success or error colour.
     */
    public static final void SimStatusRow(CollectLambda pushStatus, P5.a_2 onCheck, z0.o_2 composer, int changed) {
        composer.S(2118102071);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(pushStatus) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onCheck) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            AppColors colors = (AppColors) composer.k(ThemeLocals.LocalAppColors);
            // checking is the Q5.i_2.a test of pushStatus against Checking.CHECKING; while it
            // holds the button is disabled and shows the other text.
            boolean checking = Q5.i_2.a(pushStatus, Checking.CHECKING);
            L0.l_2 modifier = L0.l_2.a;
            float top;
            // top and gap share the value 8: padding above the column and space between its
            // children.
            float gap = top = 8;
            Modifier padded = androidx.compose.foundation.layout.c_2.j(modifier, 0.0F, top, 0.0F, 0.0F, 13);
            k0.v_2 columnPolicy = k0.t_2.a(k0.j_2.g(gap), L0.b_2.W, composer, 6);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(j1.j_2.f, columnPolicy, composer);
            z0.d_2.S(j1.j_2.e, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            z0.d_2.S(j1.j_2.d, materialized, composer);
            ComponentsKt.OutlinedButton(a.a_2.E(checking ? 2131755233 : 2131755232, composer), (kotlin.jvm.functions.Function0) onCheck, null, !checking, 0L, true, composer,
                    dirty & 0x70 | 0x30000, 20);
            composer.Q(-2011700389);
            // Only Done adds a line; its colour follows result.success and its text is
            // result.message as given, without a string resource.
            if (pushStatus instanceof Done) {
                PushResult result = ((Done) pushStatus).result;
                TextStyle style = s1.G_2.a(TextStyles.body, result.success ? colors.success : colors.error, 0L, null, null, null, 0L, 0, 0L, null, null,
                        16777214);
                Y_2.b(result.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                        65534);
            }
            composer.p(false);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.recordings.SettingsScreenUpdate(changed, 12, pushStatus, onCheck);
        }
    }

    /**
     * Network choice: a header chip, then a selectable group of three FilterChips for
     * SaveRequest.ANY, CELLULAR and WIFI; the chip equal to saveRequest is selected and each click
     * goes through a NetworkChipClick wrapping onSelect.
     */
    public static final void ConnectivityOptions(SaveRequest saveRequest, P5.c_2 onSelect, z0.o_2 composer, int changed) {
        composer.S(-1645075852);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(saveRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onSelect) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
        } else {
            L0.l_2 modifier = L0.l_2.a;
            k0.d_2 top = k0.j_2.c;
            L0.e_2 alignStart = L0.b_2.W;
            k0.v_2 columnPolicy = k0.t_2.a(top, alignStart, composer, 0);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            j1.h_2 setMeasurePolicy = j1.j_2.f;
            z0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            j1.h_2 setLocals = j1.j_2.e;
            z0.d_2.S(setLocals, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            j1.h_2 setModifier = j1.j_2.d;
            z0.d_2.S(setModifier, materialized, composer);
            Widgets.labeledChip(null, 0.0F, false, FixedRowParts.networkIcon, null, null, FixedRowParts.networkTitle, (runtime.Composer) composer, 1575936, 55);
            // The options column is a selectable group padded with ConnectionComposables.spacing
            // and 4 between chips.
            Modifier semanticsModifier = SelectableGroupKt.selectableGroup(modifier);
            float padding = ConnectionComposables.spacing;
            Modifier padded = androidx.compose.foundation.layout.c_2.j(semanticsModifier, padding, 0.0F, padding, padding, 2);
            k0.v_2 optionsPolicy = k0.t_2.a(k0.j_2.g(4), alignStart, composer, 6);
            int optionsKeyHash = composer.P;
            e0_2 optionsLocals = composer.m();
            Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(setMeasurePolicy, optionsPolicy, composer);
            z0.d_2.S(setLocals, optionsLocals, composer);
            if (composer.O || !Q5.i_2.a(composer.G(), optionsKeyHash)) {
                A.h_2.o(optionsKeyHash, composer, optionsKeyHash, setKeyHash);
            }
            z0.d_2.S(setModifier, optionsMaterialized, composer);
            ImageVector anyIcon = SettingsIcons.anyNetwork;
            // If saveRequest equals none of the three constants, no chip is selected.
            boolean anySelected = saveRequest == SaveRequest.ANY;
            composer.Q(645113047);
            // onSelectChanged keeps onSelect's group; each click lambda is rebuilt only when it
            // equals 32, the true-result code, or its slot is empty. The integers 3, 4 and 5 given
            // to NetworkChipClick differ between the three lambdas.
            int onSelectChanged = dirty & 0x70;
            boolean anyInvalid = onSelectChanged == 32;
            Object anyRemembered = composer.G();
            z0.O_2 empty = z0.l_2.a;
            if (anyInvalid || anyRemembered == empty) {
                anyRemembered = new NetworkChipClick(3, onSelect);
                composer.a0(anyRemembered);
            }
            P5.a_2 selectAny = (P5.a_2) anyRemembered;
            composer.p(false);
            // changed 6 fills the icon's low two bits, so FilterChip keeps them instead of calling
            // composer.f for the fixed SettingsIcons value, and still compares the other
            // parameters.
            FilterChip(anyIcon, 2131755236, anySelected, selectAny, composer, 6);
            ImageVector cellularIcon = SettingsIcons.cellular;
            boolean cellularSelected = saveRequest == SaveRequest.CELLULAR;
            composer.Q(645119228);
            boolean cellularInvalid = onSelectChanged == 32;
            Object cellularRemembered = composer.G();
            if (cellularInvalid || cellularRemembered == empty) {
                cellularRemembered = new NetworkChipClick(4, onSelect);
                composer.a0(cellularRemembered);
            }
            P5.a_2 selectCellular = (P5.a_2) cellularRemembered;
            composer.p(false);
            FilterChip(cellularIcon, 2131755237, cellularSelected, selectCellular, composer, 6);
            ImageVector wifiIcon = SettingsIcons.wifi;
            boolean wifiSelected = saveRequest == SaveRequest.WIFI;
            composer.Q(645125240);
            boolean wifiInvalid = onSelectChanged == 32;
            Object wifiRemembered = composer.G();
            if (wifiInvalid || wifiRemembered == empty) {
                wifiRemembered = new NetworkChipClick(5, onSelect);
                composer.a0(wifiRemembered);
            }
            P5.a_2 selectWifi = (P5.a_2) wifiRemembered;
            composer.p(false);
            FilterChip(wifiIcon, 2131755239, wifiSelected, selectWifi, composer, 6);
            composer.p(true);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.recordings.SettingsScreenUpdate(changed, 9, saveRequest, onSelect);
        }
    }

    /**
     * Screen body: a vertically scrolling column spaced by SettingsComponents.sectionSpacing
     * holding, in order, the optional profile row, a checks block, a network block with SIM and
     * network panels and the three status sections, and a caption. It only lays out; every action
     * arrives as a callback.
     */
    public static final void ConnectionContent(SettingsUiState state, PickResult pickResult, HealthCode health, P5.a_2 onDisconnectTap,
            P5.a_2 onRecheck, P5.c_2 onPickFolder, P5.c_2 onSelectSim, P5.c_2 onSelectNetwork, P5.a_2 onSendDiagnostics,
            P5.a_2 onCheckPush, P5.c_2 onAutoDiagnosticsChange, z0.o_2 composer, int changed, int changed1) {
        composer.S(252879745);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(pickResult) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(health) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onDisconnectTap) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onRecheck) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(onPickFolder) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(onSelectSim) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onSelectNetwork) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onSendDiagnostics) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.h(onCheckPush) ? 536870912 : 268435456;
        }
        // The first ten parameters fill groups at bits 1-30 of dirty; the eleventh,
        // onAutoDiagnosticsChange, gets bits 1-3 of dirty1.
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onAutoDiagnosticsChange) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Skip needs every group of both masks at the false-result code: 0x12492493 keeps bit 0
        // and the lowest bit of all ten groups, 306783378 (0x12492492) is those lowest bits alone,
        // and dirty1 must read 2 under mask 3.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // Modifier chain: screen background, a vertical scroll whose remembered state starts
            // at 0, then SettingsComponents.screenPadding.
            Modifier screen = androidx.compose.foundation.layout.c_2.f(ScrollKt.verticalScroll(SettingsComponents.screenBackground(androidx.compose.foundation.layout.d_2.c,
                    composer), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), SettingsComponents.screenPadding);
            k0.b_2 start = k0.j_2.a;
            k0.g spacedBy = k0.j_2.g(SettingsComponents.sectionSpacing);
            L0.e_2 alignStart = L0.b_2.W;
            k0.v_2 screenPolicy = k0.t_2.a(spacedBy, alignStart, composer, 6);
            int screenKeyHash = composer.P;
            e0_2 screenLocals = composer.m();
            Modifier screenMaterialized = ComposedModifierKt.materializeModifier(composer, screen);
            j1.k_2.J.getClass();
            j1.i_2 screenFactory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(screenFactory);
            } else {
                composer.d0();
            }
            z0.d_2.S(j1.j_2.f, screenPolicy, composer);
            z0.d_2.S(j1.j_2.e, screenLocals, composer);
            j1.h_2 screenSetKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), screenKeyHash)) {
                A.h_2.o(screenKeyHash, composer, screenKeyHash, screenSetKeyHash);
            }
            z0.d_2.S(j1.j_2.d, screenMaterialized, composer);
            composer.Q(-105630460);
            AgentProfile profile = state.profile;
            // Without a profile the row is left out and the column starts with the checks block.
            if (profile != null) {
                String name = profile.employeeName;
                // Splitting on space and tab keeps empty pieces for repeated separators, and the
                // blank filter drops them. Example: "first  second third" splits into first,
                // empty, second, third, and list keeps first, second, third.
                Iterable words = StringsKt.split(name, new char[]{' ', '\t'}, false, 0);
                ArrayList list = new ArrayList<>();
                for (Object word : words) {
                    if (!StringsKt.isBlank((String) word)) {
                        list.add(word);
                    }
                }
                // slot comes from list through D5.o_2.O0 with 2 and D5.o_2.D0 with an empty
                // separator and WordInitial(2). dirty << 3 & 0xe000 moves onDisconnectTap's group
                // from bits 10-12 to bits 13-15, KeyValueRow's fifth group for onTap; the other
                // four are compared there.
                KeyValueRow(name, D5.o_2.D0(D5.o_2.O0(2, list), "", null, null, new WordInitial(2), 30), profile.companyName, profile.serverAddress, onDisconnectTap,
                        composer, dirty << 3 & 0xe000);
            }
            composer.p(false);
            L0.l_2 modifier = L0.l_2.a;
            k0.d_2 top = k0.j_2.c;
            // Checks block: a header whose action is ChecksHeaderAction with state and onRecheck,
            // then a Badge with SimStatusContent from state, pickResult, health and onPickFolder;
            // closed right after the Badge.
            k0.v_2 folderPolicy = k0.t_2.a(top, alignStart, composer, 0);
            int folderKeyHash = composer.P;
            e0_2 folderLocals = composer.m();
            Modifier folderMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            j1.h_2 setMeasurePolicy = j1.j_2.f;
            z0.d_2.S(setMeasurePolicy, folderPolicy, composer);
            j1.h_2 setLocals = j1.j_2.e;
            z0.d_2.S(setLocals, folderLocals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), folderKeyHash)) {
                A.h_2.o(folderKeyHash, composer, folderKeyHash, setKeyHash);
            }
            j1.h_2 setModifier = j1.j_2.d;
            z0.d_2.S(setModifier, folderMaterialized, composer);
            ComponentsKt.Header(a.a_2.E(2131755229, composer), null, (kotlin.jvm.functions.Function3) H0.i_2.b(1889692906, new ChecksHeaderAction(state, 3, onRecheck), composer),
                    composer, 384, 2);
            ComponentsKt.Badge(null, 0, 0L, 0L, (kotlin.jvm.functions.Function2) H0.i_2.b(1092141243, new SimStatusContent(state, pickResult, health, onPickFolder, 0), composer), composer,
                    24576, 15);
            composer.p(true);
            // Network block, closed only after the three status sections: a header without action,
            // then a column spaced by SettingsComponents.sectionSpacing for the two panels.
            k0.v_2 networkPolicy = k0.t_2.a(top, alignStart, composer, 0);
            int networkKeyHash = composer.P;
            e0_2 networkLocals = composer.m();
            Modifier networkMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(setMeasurePolicy, networkPolicy, composer);
            z0.d_2.S(setLocals, networkLocals, composer);
            if (composer.O || !Q5.i_2.a(composer.G(), networkKeyHash)) {
                A.h_2.o(networkKeyHash, composer, networkKeyHash, setKeyHash);
            }
            z0.d_2.S(setModifier, networkMaterialized, composer);
            ComponentsKt.Header(a.a_2.E(2131755240, composer), null, null, composer, 0, 6);
            k0.v_2 cardsPolicy = k0.t_2.a(k0.j_2.g(SettingsComponents.sectionSpacing), alignStart, composer, 6);
            int cardsKeyHash = composer.P;
            e0_2 cardsLocals = composer.m();
            Modifier cardsMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(setMeasurePolicy, cardsPolicy, composer);
            z0.d_2.S(setLocals, cardsLocals, composer);
            if (composer.O || !Q5.i_2.a(composer.G(), cardsKeyHash)) {
                A.h_2.o(cardsKeyHash, composer, cardsKeyHash, setKeyHash);
            }
            z0.d_2.S(setModifier, cardsMaterialized, composer);
            // Inner block for the SIM panel and the label under it, closed before the network
            // panel joins the spaced column.
            k0.v_2 simPolicy = k0.t_2.a(top, alignStart, composer, 0);
            int simKeyHash = composer.P;
            e0_2 simLocals = composer.m();
            Modifier simMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(setMeasurePolicy, simPolicy, composer);
            z0.d_2.S(setLocals, simLocals, composer);
            if (composer.O || !Q5.i_2.a(composer.G(), simKeyHash)) {
                A.h_2.o(simKeyHash, composer, simKeyHash, setKeyHash);
            }
            z0.d_2.S(setModifier, simMaterialized, composer);
            // Both panels use SettingsPanelContent with state; variant 0 takes onSelectSim and
            // variant 1 onSelectNetwork.
            ComponentsKt.Badge(null, 0, 0L, 0L, (kotlin.jvm.functions.Function2) H0.i_2.b(-1841038114, new SettingsPanelContent(state, onSelectSim, 0), composer), composer, 24576, 15);
            ConnectionLabel(a.a_2.E(2131755241, composer), composer, 0);
            composer.p(true);
            ComponentsKt.Badge(null, 0, 0L, 0L, (kotlin.jvm.functions.Function2) H0.i_2.b(1079868136, new SettingsPanelContent(state, onSelectNetwork, 1), composer), composer, 24576, 15);
            composer.p(true);
            // Each shift brings a callback's group to the child's second group: onSendDiagnostics
            // from bits 25-27 down by 21, onCheckPush from bits 28-30 down by 24,
            // onAutoDiagnosticsChange from dirty1 bits 1-3 up by 3. The first group stays 0, so
            // each child compares its state value itself.
            StatusRow(state.diagnostics, onSendDiagnostics, composer, dirty >> 21 & 0x70);
            SimStatusRow(state.pushCheck, onCheckPush, composer, dirty >> 24 & 0x70);
            ConnectionSection(state.autoDiagnostics, onAutoDiagnosticsChange, composer, dirty1 << 3 & 0x70);
            composer.p(true);
            // Caption after all sections, formatted from a string resource with one argument, in a
            // style derived from TextStyles.caption.
            String version = a.a_2.F(2131755039, new Object[]{"1.0.14"}, composer);
            TextStyle versionStyle = s1.G_2.a(TextStyles.caption, 0L, 0L, null, null, null, 0L, 3, 0L, null, null, 16744447);
            Y_2.b(version, androidx.compose.foundation.layout.d_2.a, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, versionStyle, composer, 48, 0, 65532);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ConnectionContentUpdate(state, pickResult, health, onDisconnectTap, onRecheck, onPickFolder, onSelectSim, onSelectNetwork,
                    onSendDiagnostics, onCheckPush, onAutoDiagnosticsChange, changed, changed1);
        }
    }

    /**
     * Entry composable: resolves the SimViewModel, collects its state and the folder-access state,
     * builds remembered callbacks, draws ConnectionContent and, while state.confirmingDisconnect
     * is true, the confirmation dialog. While the collected state is null only the setup calls
     * run.
     */
    public static final void ConnectionScreen(P5.a_2 onDisconnect, SimViewModel viewModel, z0.o_2 composer, int changed) {
        Q5.i_2.f(onDisconnect, "onDisconnect");
        composer.S(1534426047);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onDisconnect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // viewModel is never compared: its group is set to 16 unconditionally and later cleared
        // again in current.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        SimViewModel model;
        // On skip the passed viewModel becomes model, so the object stored at the end still
        // receives one.
        if ((dirty & 0x13) == 18 && composer.x()) {
            composer.L();
            model = viewModel;
        } else {
            composer.N();
            int current;
            // Bit 0 of changed together with a false composer.w() keeps the passed viewModel; in
            // the other branch the argument is not used and model comes from the owner.
            if ((changed & 1) != 0 && !composer.w()) {
                composer.L();
                model = viewModel;
                current = dirty & ~0x70;
            } else {
                composer.R(1890788296);
                // With no ViewModelStoreOwner in LocalViewModelStoreOwner the screen throws
                // IllegalStateException instead of drawing.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = u3.a_2.q(owner, composer);
                composer.R(1729797275);
                // Default extras come from the owner only when it implements
                // HasDefaultViewModelProviderFactory. Otherwise the empty extras are used.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // a.a_2.I receives the SimViewModel class, owner, the factory from u3.a_2.q and
                // the extras chosen above.
                ViewModel created = a.a_2.I(SimViewModel.class, owner, factory, extras, composer);
                composer.p(false);
                composer.p(false);
                model = (SimViewModel) created;
                // current drops viewModel's group (0x70); only onDisconnect's group, current &
                // 0xe, is read later.
                current = dirty & ~0x70;
            }
            composer.q();
            // uiState drives what is drawn; pickState and healthState below come from folderState
            // and are read only when state is non-null.
            State uiState = SettingsHelpers.collectAsState(model.uiState, composer);
            SetupViewModel folderState = FolderAccess.rememberFolderState(composer);
            composer.Q(-455251571);
            boolean modelChanged = composer.h(model);
            Object recheckRemembered = composer.G();
            z0.O_2 empty = z0.l_2.a;
            if (modelChanged || recheckRemembered == empty) {
                // This recheck reference, last argument 18, sits in its own remembered slot for
                // the folder picker; the one given to ConnectionContent is a second reference,
                // last argument 14, in another slot. Both are rebuilt only when composer.h(model)
                // is true or the slot is empty.
                SettingsActionReference reference = new SettingsActionReference(0, model, SimViewModel.class, "recheck", "recheck()V", 0, 18);
                composer.a0(reference);
                recheckRemembered = reference;
            }
            Q5.g recheckFunction = (Q5.g) recheckRemembered;
            composer.p(false);
            // pickFolder is built from folderState and the recheck reference and passed on as
            // onPickFolder.
            P5.c_2 pickFolder = FolderAccess.rememberFolderPicker(folderState, (P5.a_2) recheckFunction, composer);
            State pickState = SettingsHelpers.collectAsState(folderState.pickResult, composer);
            State healthState = SettingsHelpers.collectAsState(folderState.health, composer);
            FolderAccess.folderEffects(folderState, composer, 0);
            Object unit = C5.C_2.a;
            composer.Q(-455243354);
            boolean modelChangedForEffect = composer.h(model);
            Object effectRemembered = composer.G();
            if (modelChangedForEffect || effectRemembered == empty) {
                // The SimOptionsEffect lambda is remembered per model and handed to z0.d_2.c
                // together with the constant unit.
                effectRemembered = new SimOptionsEffect(11, model);
                composer.a0(effectRemembered);
            }
            P5.c_2 effect = (P5.c_2) effectRemembered;
            composer.p(false);
            z0.d_2.c(unit, effect, composer);
            SettingsUiState state = (SettingsUiState) uiState.getValue();
            // A null state draws nothing; the folder state, picker and effects above are set up
            // regardless.
            if (state != null) {
                PickResult pickResult = (PickResult) pickState.getValue();
                HealthCode health = (HealthCode) healthState.getValue();
                // Each view-model method is wrapped in a remembered reference rebuilt only when
                // composer.h(model) is true or its slot is empty; SettingsActionReference serves
                // the no-argument methods and SettingsChoiceReference the one-argument ones, each
                // cast to the callback type ConnectionContent takes.
                composer.Q(114746322);
                boolean askChanged = composer.h(model);
                Object askRemembered = composer.G();
                if (askChanged || askRemembered == empty) {
                    SettingsActionReference reference = new SettingsActionReference(0, model, SimViewModel.class, "askDisconnect", "askDisconnect()V", 0, 13);
                    composer.a0(reference);
                    askRemembered = reference;
                }
                Q5.g askFunction = (Q5.g) askRemembered;
                composer.p(false);
                P5.a_2 askDisconnect = (P5.a_2) askFunction;
                composer.Q(114747916);
                boolean recheckChanged = composer.h(model);
                Object recheckContentRemembered = composer.G();
                if (recheckChanged || recheckContentRemembered == empty) {
                    SettingsActionReference reference = new SettingsActionReference(0, model, SimViewModel.class, "recheck", "recheck()V", 0, 14);
                    composer.a0(reference);
                    recheckContentRemembered = reference;
                }
                Q5.g recheckContentFunction = (Q5.g) recheckContentRemembered;
                composer.p(false);
                P5.a_2 recheck = (P5.a_2) recheckContentFunction;
                composer.Q(114750734);
                boolean selectSimChanged = composer.h(model);
                Object selectSimRemembered = composer.G();
                if (selectSimChanged || selectSimRemembered == empty) {
                    SettingsChoiceReference reference = new SettingsChoiceReference(1, model, SimViewModel.class, "selectSim",
                            "selectSim(Lio/lormevan/core/model/WorkSim;)V", 0, 12);
                    composer.a0(reference);
                    selectSimRemembered = reference;
                }
                Q5.g selectSimFunction = (Q5.g) selectSimRemembered;
                composer.p(false);
                P5.c_2 selectSim = (P5.c_2) selectSimFunction;
                composer.Q(114752732);
                boolean selectNetworkChanged = composer.h(model);
                Object selectNetworkRemembered = composer.G();
                if (selectNetworkChanged || selectNetworkRemembered == empty) {
                    SettingsChoiceReference reference = new SettingsChoiceReference(1, model, SimViewModel.class, "selectRecordingsNetwork",
                            "selectRecordingsNetwork(Lio/lormevan/core/model/RecordingsNetwork;)V", 0, 13);
                    composer.a0(reference);
                    selectNetworkRemembered = reference;
                }
                Q5.g selectNetworkFunction = (Q5.g) selectNetworkRemembered;
                composer.p(false);
                P5.c_2 selectNetwork = (P5.c_2) selectNetworkFunction;
                composer.Q(114754900);
                boolean sendChanged = composer.h(model);
                Object sendRemembered = composer.G();
                if (sendChanged || sendRemembered == empty) {
                    SettingsActionReference reference = new SettingsActionReference(0, model, SimViewModel.class, "sendDiagnostics", "sendDiagnostics()V", 0, 15);
                    composer.a0(reference);
                    sendRemembered = reference;
                }
                Q5.g sendFunction = (Q5.g) sendRemembered;
                composer.p(false);
                P5.a_2 sendDiagnostics = (P5.a_2) sendFunction;
                composer.Q(114756622);
                boolean pushChanged = composer.h(model);
                Object pushRemembered = composer.G();
                if (pushChanged || pushRemembered == empty) {
                    SettingsActionReference reference = new SettingsActionReference(0, model, SimViewModel.class, "checkPush", "checkPush()V", 0, 16);
                    composer.a0(reference);
                    pushRemembered = reference;
                }
                Q5.g pushFunction = (Q5.g) pushRemembered;
                composer.p(false);
                P5.a_2 checkPush = (P5.a_2) pushFunction;
                composer.Q(114758359);
                boolean autoChanged = composer.h(model);
                Object autoRemembered = composer.G();
                if (autoChanged || autoRemembered == empty) {
                    SettingsChoiceReference reference = new SettingsChoiceReference(1, model, SimViewModel.class, "setAutoDiagnostics", "setAutoDiagnostics(Z)V", 0, 14);
                    composer.a0(reference);
                    autoRemembered = reference;
                }
                Q5.g autoFunction = (Q5.g) autoRemembered;
                composer.p(false);
                // changed 0 in both masks makes ConnectionContent compare every parameter itself.
                ConnectionContent(state, pickResult, health, askDisconnect, recheck, pickFolder, selectSim, selectNetwork, sendDiagnostics,
                        checkPush, (P5.c_2) autoFunction, composer, 0, 0);
                composer.Q(-455223187);
                // The dialog joins the same group after the content, so it is present only while
                // state.confirmingDisconnect is true.
                if (state.confirmingDisconnect) {
                    composer.Q(114762849);
                    // Rebuilt when composer.h(model) is true or onDisconnect's group reads 4, the
                    // true-result code; the non-short-circuit | evaluates both sides on every
                    // pass.
                    boolean confirmInvalid = composer.h(model) | (current & 0xe) == 4;
                    Object confirmRemembered = composer.G();
                    if (confirmInvalid || confirmRemembered == empty) {
                        confirmRemembered = new app.monitor.BackgroundAction(model, 6, onDisconnect);
                        composer.a0(confirmRemembered);
                    }
                    P5.a_2 confirmDisconnect = (P5.a_2) confirmRemembered;
                    composer.p(false);
                    composer.Q(114767029);
                    boolean cancelChanged = composer.h(model);
                    Object cancelRemembered = composer.G();
                    if (cancelChanged || cancelRemembered == empty) {
                        SettingsActionReference reference = new SettingsActionReference(0, model, SimViewModel.class, "cancelDisconnect", "cancelDisconnect()V", 0, 17);
                        composer.a0(reference);
                        cancelRemembered = reference;
                    }
                    Q5.g cancelFunction = (Q5.g) cancelRemembered;
                    composer.p(false);
                    ConfirmDialog(confirmDisconnect, (P5.a_2) cancelFunction, composer, 0);
                }
                composer.p(false);
            }
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.recordings.SettingsScreenUpdate(changed, 10, onDisconnect, model);
        }
    }

    /**
     * SIM option card: title and icon from the slot, subtitle from availability or the SIM label,
     * text colour from selection and availability, and an accent from the SIM colour darkened
     * until it contrasts with the background; drawn through ActionCard with subtitle as
     * description.
     */
    public static final void NetworkItem(SimOption sim, boolean selected, P5.a_2 onClick, z0.o_2 composer, int changed) {
        composer.S(1842180645);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(sim) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        // Three parameters: 0x93 keeps bit 0 and bits 1, 4 and 7; 146 = 2 + 16 + 128.
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            SimSlot slot = sim.slot;
            // Slot ordinals 0, 1 and 2 each pick a title resource here and an icon below (sim1,
            // sim2, bothSims); any other ordinal throws NoWhenBranchMatchedException in both
            // switches.
            int ordinal = slot.ordinal();
            int titleRes;
            if (ordinal == 0) {
                titleRes = 2131755252;
            } else if (ordinal == 1) {
                titleRes = 2131755253;
            } else {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                titleRes = 2131755254;
            }
            String title = a.a_2.E(titleRes, composer);
            int iconOrdinal = slot.ordinal();
            ImageVector icon;
            if (iconOrdinal == 0) {
                icon = SettingsIcons.sim1;
            } else if (iconOrdinal == 1) {
                icon = SettingsIcons.sim2;
            } else {
                if (iconOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = SettingsIcons.bothSims;
            }
            composer.Q(-1226561637);
            boolean unavailable = sim.unavailable;
            // An unavailable SIM shows a fixed string in place of its label.
            String subtitle = unavailable ? a.a_2.E(2131755257, composer) : sim.label;
            composer.p(false);
            // muted needs unavailable and not selected: a selected unavailable SIM keeps
            // Palette.textPrimary and can still get an accent.
            boolean muted = unavailable && !selected;
            long textColor;
            if (muted) {
                textColor = Palette.textMuted;
            } else {
                textColor = Palette.textPrimary;
            }
            // background is also the colour the accent is contrasted against.
            long background = selected ? Palette.selectedBackground : Palette.background;
            Number simColor = sim.color;
            long accent;
            resolved: {
                if (simColor != null) {
                    SimSlot both = SimSlot.BOTH;
                    Number adjusted = null;
                    // The BOTH slot and muted cards get no SIM colour, so accent falls back to
                    // textColor.
                    if (slot == both || muted) {
                        simColor = null;
                    }
                    if (simColor != null) {
                        int base = simColor.intValue();
                        int backgroundArgb = S0.E_2.y(background);
                        // The SIM colour is forced opaque by OR-ing 0xff000000 before any
                        // luminance is taken.
                        int argb = base | 0xff000000;
                        int attempt = 0;
                        // Darkens the SIM colour step by step, at most eight times, until its contrast against the background reaches 3:1.
                        while (true) {
                            if (attempt < 8) {
                                // The two luminances are sorted in reverse order, so the larger
                                // comes first and the ratio below is at least 1 whichever colour
                                // is brighter.
                                List ratios = D5.o_2.N0(ArraysKt.asList(new Double[]{SimOptionsKt.luminance(argb), SimOptionsKt.luminance(backgroundArgb)}),
                                        ComparisonsKt.reverseOrder());
                                // Contrast is (L1 + 0.05) / (L2 + 0.05) and the loop stops at 3.0
                                // or more. Example: luminances 0.90 and 0.20 give 0.95 / 0.25 =
                                // 3.8, so the colour is used without darkening.
                                if (!((((Number) ratios.get(0)).doubleValue() + 0.05)
                                        / (((Number) ratios.get(1)).doubleValue() + 0.05) >= 3.0)) {
                                    // Each step keeps alpha at 0xff and scales every RGB channel
                                    // by 3/4 with integer division. Example: a red channel of 200
                                    // becomes 150, then 112, then 84, while a channel of 1 drops
                                    // to 0.
                                    int red = (argb >> 16 & 0xff) * 3 / 4;
                                    int green = (argb >> 8 & 0xff) * 3 / 4;
                                    argb = (argb & 0xff) * 3 / 4 | (red << 16 | 0xff000000 | green << 8);
                                    attempt++;
                                    continue;
                                }
                                // adjusted is set only when the ratio is reached within eight
                                // attempts; after eight failed steps it stays null.
                                adjusted = argb;
                            } else {
                                Regex pattern = SimOptionsKt.NAME_PATTERN;
                            }
                            // A non-null adjusted becomes the accent and leaves the labelled
                            // block, skipping the fallback; a null one ends the loop and reaches
                            // accent = textColor.
                            if (adjusted != null) {
                                accent = S0.E_2.c(adjusted.intValue());
                                break resolved;
                            }
                            break;
                        }
                    }
                }
                accent = textColor;
            }
            // ChoiceRowWithSubtitle gets textColor, selected, title, subtitle, icon and accent.
            H0.d_2 content = H0.i_2.b(64719700, new ChoiceRowWithSubtitle(textColor, selected, title, subtitle, icon, accent), composer);
            // dirty >> 3 moves selected's group (bits 4-6) to bits 1-3 and onClick's (bits 7-9) to
            // bits 4-6; 0xc00 fills content's group, and defaults 0 keeps description so
            // ActionCard compares subtitle itself.
            int shifted = dirty >> 3;
            ActionCard(selected, onClick, subtitle, content, composer, shifted & 0xe | 0xc00 | shifted & 0x70, 0);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new NetworkItemUpdate(sim, selected, onClick, changed);
        }
    }

    /**
     * Draws a name in one row as main text taking the remaining width plus, when NAME_PATTERN
     * matches, a suffix after a non-breaking space; style applies to both texts, modifier to the
     * row.
     */
    public static final void TitledText(String name, TextStyle style, Modifier modifier, z0.o_2 composer, int changed) {
        composer.S(-2098844152);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            Regex pattern = SimOptionsKt.NAME_PATTERN;
            Q5.i_2.f(name, "name");
            // Matching runs on the trimmed name, but without a match the untrimmed name is shown.
            String trimmed = StringsKt.trim(name).toString();
            // Splits the name into its main part and an optional suffix shown after a non-breaking space.
            MatchResult match = SimOptionsKt.NAME_PATTERN.find(trimmed, 0);
            Pair parts;
            if (match == null) {
                parts = new Pair(name, null);
            } else {
                // Group 1 of the match becomes the main text and group 2 the suffix.
                Object mainPart = match.getGroupValues().get(1);
                Object suffixPart = match.getGroupValues().get(2);
                parts = new Pair(mainPart, suffixPart);
            }
            String mainText = (String) parts.getFirst();
            String suffixText = (String) parts.getSecond();
            // The row's horizontal arrangement depends on SettingsComponents.alignsToStart.
            g0_2 rowPolicy = f0_2.b(SettingsComponents.alignsToStart(composer) ? k0.j_2.a : k0.j_2.b, L0.b_2.U, composer, 0);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(j1.j_2.f, rowPolicy, composer);
            z0.d_2.S(j1.j_2.e, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            z0.d_2.S(j1.j_2.d, materialized, composer);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // Weight 1.0 passes the positive check and is capped at Float.MAX_VALUE, so the main
            // text gets the width left after the suffix is measured.
            LayoutWeightElement weight = new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false);
            // Moves style's group (bits 4-6) up by 15 to bits 19-21 of the second changed argument
            // of both text calls.
            int styleChanged = dirty << 15 & 0x380000;
            Y_2.b(mainText, weight, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0,
                    styleChanged | 0xc30, 55292);
            composer.Q(605751831);
            // The suffix is drawn only for a non-null group value, prefixed with a non-breaking
            // space (U+00A0).
            if (suffixText != null) {
                Y_2.b("\u00a0".concat(suffixText), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style,
                        composer, 0, styleChanged | 0xd80, 53246);
            }
            composer.p(false);
            composer.p(true);
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new app.ui.components.TitledTextUpdate(name, style, modifier, changed, 1);
        }
    }

    /**
     * SIM choice list: a header chip and a selectable group with one NetworkItem per entry of
     * networks, in list order; an entry is selected when its slot equals selectedSim, and an empty
     * list leaves just the header.
     */
    public static final void NetworkList(List networks, SimSlot selectedSim, P5.c_2 onSelect, z0.o_2 composer, int changed) {
        composer.S(2088364069);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(networks) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(selectedSim) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onSelect) ? 256 : 128;
        }
        // Same skip test as elsewhere, written inverted: the body runs unless all three groups
        // hold false-result codes and composer.x() is true.
        if ((dirty & 0x93) != 146 || !composer.x()) {
            L0.l_2 modifier = L0.l_2.a;
            k0.d_2 top = k0.j_2.c;
            L0.e_2 alignStart = L0.b_2.W;
            k0.v_2 columnPolicy = k0.t_2.a(top, alignStart, composer, 0);
            int keyHash = composer.P;
            e0_2 locals = composer.m();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            j1.k_2.J.getClass();
            j1.i_2 factory = j1.j_2.b;
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            j1.h_2 setMeasurePolicy = j1.j_2.f;
            z0.d_2.S(setMeasurePolicy, columnPolicy, composer);
            j1.h_2 setLocals = j1.j_2.e;
            z0.d_2.S(setLocals, locals, composer);
            j1.h_2 setKeyHash = j1.j_2.g;
            if (composer.O || !Q5.i_2.a(composer.G(), keyHash)) {
                A.h_2.o(keyHash, composer, keyHash, setKeyHash);
            }
            j1.h_2 setModifier = j1.j_2.d;
            z0.d_2.S(setModifier, materialized, composer);
            Widgets.labeledChip(null, 0.0F, false, FixedRowParts.simIcon, null, null, FixedRowParts.simTitle, (runtime.Composer) composer, 1575936, 55);
            Modifier semanticsModifier = SelectableGroupKt.selectableGroup(modifier);
            float padding = ConnectionComposables.spacing;
            Modifier padded = androidx.compose.foundation.layout.c_2.j(semanticsModifier, padding, 0.0F, padding, padding, 2);
            k0.v_2 itemsPolicy = k0.t_2.a(k0.j_2.g(4), alignStart, composer, 6);
            int itemsKeyHash = composer.P;
            e0_2 itemsLocals = composer.m();
            Modifier itemsMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
            composer.U();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.d0();
            }
            z0.d_2.S(setMeasurePolicy, itemsPolicy, composer);
            z0.d_2.S(setLocals, itemsLocals, composer);
            if (composer.O || !Q5.i_2.a(composer.G(), itemsKeyHash)) {
                A.h_2.o(itemsKeyHash, composer, itemsKeyHash, setKeyHash);
            }
            z0.d_2.S(setModifier, itemsMaterialized, composer);
            composer.Q(840767182);
            Iterator iterator = networks.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                boolean onSelectChanged = true;
                if (!hasNext) {
                    break;
                }
                SimOption option = (SimOption) iterator.next();
                // Selection is decided by slot alone, so every entry whose slot equals selectedSim
                // is shown as selected.
                boolean isSelected = option.slot == selectedSim;
                composer.Q(1476334983);
                // onSelectChanged is reset to true at the start of each pass and cleared unless
                // onSelect's group equals 256.
                if ((dirty & 0x380) != 256) {
                    onSelectChanged = false;
                }
                // composer.f(option) runs on every pass because of the non-short-circuit |; the
                // select lambda, a BackgroundAction wrapping onSelect and the option, is rebuilt
                // when that call is true, onSelect's group is 256, or the slot is empty.
                boolean invalid = composer.f(option) | onSelectChanged;
                Object remembered = composer.G();
                if (invalid || remembered == z0.l_2.a) {
                    remembered = new app.monitor.BackgroundAction(onSelect, 5, option);
                    composer.a0(remembered);
                }
                P5.a_2 select = (P5.a_2) remembered;
                composer.p(false);
                // changed 0 leaves NetworkItem to compare option, isSelected and select itself.
                NetworkItem(option, isSelected, select, composer, 0);
            }
            // Closes the loop group, then the items column, then the outer column.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.L();
        }
        i0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new NetworkListUpdate(networks, selectedSim, onSelect, changed);
        }
    }
}
