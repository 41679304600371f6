package app.ui.components;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import androidx.compose.ui.draw.ClipKt;
import common.PlainTextUpdate;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import helpers.ComposeHelpers;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdas;
import lambdas.ComposeContent;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.IconButtonKt;
import material.TextKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ranges.IntProgression;
import app.ranges.IntProgressionIterator;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.RecomposeScope;
import runtime.Updater;
import semantics.Role;
import shape.RoundedCornerShapes;
import app.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Stateless composable building blocks plus two helpers that shorten a path for display. Each
 * composable works the same way: it compares its parameters into a dirty mask, skips the body when
 * nothing changed, and registers a block that calls the function again on recomposition.
 */
public abstract class Widgets {
    /**
     * Height of the plain text box. It is also the extra height given to a selected chip's leading
     * box, and the trailing offset in labeledChip is derived from it.
     */
    public static final float defaultSize = 32;

    /**
     * Draws text inside a clickable box with rounded corners. text and onClick must not be null;
     * the checks throw before any group is started, so a null never leaves an open group behind.
     */
    public static final void clickableText(final String text, final Function0 onClick, Modifier modifier, Composer composerImpl, final int changed) {
        int dirty;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The restart group key is a fixed per-function constant. It must stay distinct so the
        // slot table can match this group across recompositions.
        composerImpl.startRestartGroup(-1062079276);
        // Each parameter owns three bits of the changed mask, starting at bit 1, so text uses bits
        // 1–3 (mask 14). When the caller left the slot undecided (low two bits 0), the value is
        // compared with the remembered one: 4 means different and 2 means the same.
        if ((changed & 6) == 0) {
            if (composerImpl.changed(text)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // onClick is compared by instance. Its slot is bits 4–6: 32 means different and 16
            // means the same.
            if (composerImpl.changedInstance(onClick)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // 384 sets the third slot (bits 7–9) to the static value, so the modifier never prevents
        // skipping.
        int dirtyAll = dirty | 384;
        // 147 selects bit 0 (forced run) and the "same" bit of each of the three slots. 146 means
        // all three are unchanged and no run is forced, so the body can be skipped when the
        // composer allows it.
        if ((dirtyAll & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifierRounded = androidx.compose.foundation.a_2.d(ClipKt.clip(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 40, Float.NaN), RoundedCornerShapes.rounded(10)), false, null, new Role(0), onClick, 3);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            // Every node is emitted in the same fixed order: start a reusable node, create it only
            // while inserting, otherwise reuse it, then set the measure policy, the locals, the
            // key hash and the modifier. The slot table is positional, so this order must stay the
            // same on every pass.
            int iCurrentCompoundKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerImpl, modifierRounded);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFunction = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyRememberBoxMeasurePolicy, composerImpl);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapCurrentCompositionLocalMap, composerImpl);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a node update on every recomposition.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash, composerImpl, iCurrentCompoundKeyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), modifierMaterialize, composerImpl);
            // Only the text slot (dirty & 14) is passed to Text, so Text can skip when the string
            // is unchanged. The trailing constants are Text's own changed and defaults masks and
            // must be adjusted if an argument changes.
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, TextStyles.labelStyle, composerImpl, dirtyAll & 14, 1575936, 57342);
            // end(true) closes the reusable node; every startReusableNode needs exactly one.
            composerImpl.end(true);
            modifier2 = modifierCompanion;
        }
        // The scope is null when the group needs no restart. Otherwise the block re-runs this
        // function with the captured arguments.
        RecomposeScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new FindRecordingContinuation(text, onClick, modifier2, changed, 1);
        }
    }

    /**
     * Builds a column holding a row: a fixed-width leading box, a weighted labels column and an
     * optional trailing row. The footer sits beside the labels, or below the row when the font is
     * large. Bits in defaults mark omitted arguments by index: 1 for modifier, 4 for selected, 16
     * for trailing and 32 for footer.
     */
    public static final void labeledChip(Modifier modifier, float height, boolean selected, ComposeContent leadingContent, kotlin.jvm.functions.Function3 trailingContent, kotlin.jvm.functions.Function2 footerContent, ComposeContent content, Composer composerImpl, int changed, int defaults) {
        composerImpl.startRestartGroup(-1464176586);
        int modifierDefaulted = defaults & 1;
        int dirtyBase;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            // An omitted modifier gets 6 (the static value in slot 0), so it never prevents
            // skipping.
            dirtyBase = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirtyBase = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirtyBase = changed;
        }
        // 48 marks height as static because the body replaces it with Dimens.height.
        int dirty = dirtyBase | 48;
        int selectedDefaulted = defaults & 4;
        if (selectedDefaulted != 0) {
            // 432 is 48 | 384: height and an omitted selected are both static.
            dirty = dirtyBase | 432;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(selected) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(leadingContent) ? 2048 : 1024;
        }
        int trailingDefaulted = defaults & 16;
        kotlin.jvm.functions.Function3 trailing;
        if (trailingDefaulted != 0) {
            // 24576 makes trailing's slot (bits 13–15) static when it is omitted; 196608 does the
            // same for footer (bits 16–18).
            dirty |= 24576;
            trailing = trailingContent;
        } else if ((changed & 24576) == 0) {
            trailing = trailingContent;
            dirty |= composerImpl.changedInstance(trailingContent) ? 16384 : 8192;
        } else {
            trailing = trailingContent;
        }
        int footerDefaulted = defaults & 32;
        kotlin.jvm.functions.Function2 footer;
        if (footerDefaulted != 0) {
            dirty |= 196608;
            footer = footerContent;
        } else if ((196608 & changed) == 0) {
            footer = footerContent;
            dirty |= composerImpl.changedInstance(footerContent) ? 131072 : 65536;
        } else {
            footer = footerContent;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 1048576 : 524288;
        }
        // 599187 selects bit 0 and the "same" bit of all seven slots (bits 1, 4, 7, 10, 13, 16,
        // 19). 599186 is the all-unchanged value with no forced run.
        if ((599187 & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier companion = Modifier.Companion;
            if (modifierDefaulted != 0) {
                modifier2 = companion;
            }
            // The height always comes from Dimens, whatever the caller passed.
            height = Dimens.height;
            if (selectedDefaulted != 0) {
                selected = false;
            }
            kotlin.jvm.functions.Function2 footer2 = null;
            if (trailingDefaulted != 0) {
                trailing = null;
            }
            if (footerDefaulted == 0) {
                footer2 = footer;
            }
            // Read once, so that both footer placements below test the same value within a single
            // pass.
            boolean zIsLargeFont = ComponentsKt.isLargeFont(composerImpl);
            Modifier width_height = androidx.compose.foundation.layout.d_2.c(modifier2.then(androidx.compose.foundation.layout.d_2.a), height, Float.NaN);
            float startPadding = Dimens.startPadding;
            float endPadding = Dimens.endPadding;
            // The same 8 is used as the vertical padding here and as the footer's side spacing in
            // the inline placement.
            float topBottomPadding = 8;
            Modifier paddingModifier = androidx.compose.foundation.layout.c_2.i(width_height, startPadding, topBottomPadding, endPadding, topBottomPadding);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, columnAlignment, composerImpl, 6);
            int iCurrentCompoundKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerImpl, paddingModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFunction = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, columnPolicy, composerImpl);
            Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap, composerImpl);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash, composerImpl, iCurrentCompoundKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, modifierMaterialize, composerImpl);
            Alignment.Vertical centerAlignment = Alignment.Companion.getCenterVertically();
            // Selected chips use a different vertical alignment for the row. The trailing row
            // keeps centerAlignment in both cases.
            Alignment.Vertical rowAlignment = selected ? Alignment.Companion.getTop() : centerAlignment;
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, rowAlignment, composerImpl, 0);
            int iCurrentCompoundKeyHash2 = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Updater.set(setMeasurePolicy, rowPolicy, composerImpl);
            Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap2, composerImpl);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash2)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash2, composerImpl, iCurrentCompoundKeyHash2, setKeyHash);
            }
            Updater.set(setModifier, modifierMaterialize2, composerImpl);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float leadingSize = Dimens.leadingSize;
            Modifier leadingWidth = androidx.compose.foundation.layout.d_2.j(leadingSize);
            float minHeight = Widgets.defaultSize;
            // Only a selected chip gives its leading box the extra defaultSize modifier.
            Modifier leadingModifier = leadingWidth.then(selected ? androidx.compose.foundation.layout.d_2.c(companion, minHeight, Float.NaN) : companion);
            MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iCurrentCompoundKeyHash3 = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composerImpl, leadingModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Updater.set(setMeasurePolicy, rememberBoxMeasurePolicy, composerImpl);
            Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap3, composerImpl);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash3)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash3, composerImpl, iCurrentCompoundKeyHash3, setKeyHash);
            }
            Updater.set(setModifier, modifierMaterialize3, composerImpl);
            // Moves the leading slot (bits 10–12) down to bits 1–3, so the lambda receives its own
            // bits in slot 0.
            int shiftedDirty = dirty >> 9;
            leadingContent.invoke(composerImpl, shiftedDirty & 14);
            composerImpl.end(true);
            Modifier weight = rowScope.weight(Modifier.Companion, 1.0F, true);
            float contentSpacing = Dimens.contentSpacing;
            Modifier labelsModifier = androidx.compose.foundation.layout.c_2.j(weight, contentSpacing, 0.0F, 0.0F, 0.0F, 14);
            float half = 2;
            Arrangement.HorizontalOrVertical labelsArrangement = layout.Arrangement.spacedBy(half);
            // 7168 picks content's slot out of shiftedDirty (original bits 19–21). Shifting it by
            // 6 more moves it into slot 1 (mask 112). For example, "different" at bit 20 ends up
            // at bit 5, which is 32.
            int labelsFlags = shiftedDirty & 7168 | 48;
            MeasurePolicy labelsPolicy = ColumnKt.columnMeasurePolicy(labelsArrangement, columnAlignment, composerImpl, 6);
            int iCurrentCompoundKeyHash4 = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap4 = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composerImpl, labelsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Updater.set(setMeasurePolicy, labelsPolicy, composerImpl);
            Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap4, composerImpl);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash4)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash4, composerImpl, iCurrentCompoundKeyHash4, setKeyHash);
            }
            Updater.set(setModifier, modifierMaterialize4, composerImpl);
            // 6 marks the column scope, the first argument, as static.
            content.invoke(ColumnScopeInstance.INSTANCE, composerImpl, labelsFlags >> 6 & 112 | 6);
            composerImpl.end(true);
            // Replace groups around each optional piece keep slot positions stable whether or not
            // the footer or trailing content is present. Each one is closed with end(false).
            composerImpl.startReplaceGroup(-1867098629);
            Alignment footerAlignment = Alignment.Companion.getCenterStart();
            // Without a large font the footer sits beside the labels.
            if (!zIsLargeFont && footer2 != null) {
                Modifier modifier_padding = androidx.compose.foundation.layout.c_2.j(companion, topBottomPadding, 0.0F, topBottomPadding, 0.0F, 10);
                MeasurePolicy rememberBoxMeasurePolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(footerAlignment, false);
                int iCompoundKeyHash = composerImpl.compoundKeyHash;
                CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap5 = composerImpl.currentCompositionLocalMap();
                Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composerImpl, modifier_padding);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructorFunction);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, rememberBoxMeasurePolicy4, composerImpl);
                Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap5, composerImpl);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCompoundKeyHash)) {
                    ComposeHelpers.updateCompositeKeyHash(iCompoundKeyHash, composerImpl, iCompoundKeyHash, setKeyHash);
                }
                Updater.set(setModifier, modifierMaterialize5, composerImpl);
                // Moves the footer slot (bits 16–18) down to bits 1–3.
                footer2.invoke(composerImpl, dirty >> 15 & 14);
                composerImpl.end(true);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1867094715);
            if (trailing != null) {
                // For a selected chip the trailing row gets (defaultSize − iconSize) / 2. For
                // example, an iconSize of 24 gives (32 − 24) / 2 = 4.
                Modifier trailingModifier = selected ? androidx.compose.foundation.layout.c_2.d(0.0F, (minHeight - Dimens.iconSize) / half, 1) : companion;
                MeasurePolicy rememberRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerAlignment, composerImpl, 48);
                int iCompoundKeyHash2 = composerImpl.compoundKeyHash;
                CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap6 = composerImpl.currentCompositionLocalMap();
                Modifier modifierMaterialize6 = ComposedModifierKt.materializeModifier(composerImpl, trailingModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructorFunction);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, rememberRowPolicy, composerImpl);
                Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap6, composerImpl);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCompoundKeyHash2)) {
                    ComposeHelpers.updateCompositeKeyHash(iCompoundKeyHash2, composerImpl, iCompoundKeyHash2, setKeyHash);
                }
                Updater.set(setModifier, modifierMaterialize6, composerImpl);
                // 6 marks only the row scope as static; the lambda compares its own captured
                // inputs.
                trailing.invoke(rowScope, composerImpl, 6);
                composerImpl.end(true);
            }
            composerImpl.end(false);
            // Closes the inner row. The end(true) after the large-font footer closes the outer
            // column.
            composerImpl.end(true);
            composerImpl.startReplaceGroup(961947692);
            // With a large font the footer goes below the row.
            if (zIsLargeFont && footer2 != null) {
                // Uses leadingSize + contentSpacing, the same offset the labels get inside the
                // row, so the footer starts under the labels.
                Modifier modifier_padding2 = androidx.compose.foundation.layout.c_2.j(companion, leadingSize + contentSpacing, topBottomPadding, 0.0F, 0.0F, 12);
                MeasurePolicy rememberBoxMeasurePolicy5 = BoxKt.maybeCachedBoxMeasurePolicy(footerAlignment, false);
                int iCompoundKeyHash3 = composerImpl.compoundKeyHash;
                CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap7 = composerImpl.currentCompositionLocalMap();
                Modifier modifierMaterialize7 = ComposedModifierKt.materializeModifier(composerImpl, modifier_padding2);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructorFunction);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(setMeasurePolicy, rememberBoxMeasurePolicy5, composerImpl);
                Updater.set(setCompositionLocalMap, compositionLocalMapCurrentCompositionLocalMap7, composerImpl);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCompoundKeyHash3)) {
                    ComposeHelpers.updateCompositeKeyHash(iCompoundKeyHash3, composerImpl, iCompoundKeyHash3, setKeyHash);
                }
                Updater.set(setModifier, modifierMaterialize7, composerImpl);
                footer2.invoke(composerImpl, dirty >> 15 & 14);
                composerImpl.end(true);
            }
            composerImpl.end(false);
            composerImpl.end(true);
            // The restart block receives the resolved values together with the original changed
            // and defaults masks, so omitted arguments resolve the same way again.
            footer = footer2;
        }
        RecomposeScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new StorageAccess(modifier2, height, selected, leadingContent, trailing, footer, content, changed, defaults);
        }
    }

    /**
     * Draws text in a box of defaultSize using the bold body style. Only text is compared; 48
     * fixes the modifier slot as static.
     */
    public static final void plainText(final String text, Modifier modifier, Composer composerImpl, final int changed) {
        int dirty;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(text, "text");
        composerImpl.startRestartGroup(-16569141);
        if ((changed & 6) == 0) {
            if (composerImpl.changed(text)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = dirty | 48;
        // 19 selects bit 0 and the "same" bits of the two slots; 18 means both are unchanged and
        // no run is forced.
        if ((dirtyAll & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifierSize = androidx.compose.foundation.layout.d_2.c(modifierCompanion, defaultSize, Float.NaN);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iCurrentCompoundKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerImpl, modifierSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFunction = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyRememberBoxMeasurePolicy, composerImpl);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapCurrentCompositionLocalMap, composerImpl);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash, composerImpl, iCurrentCompoundKeyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), modifierMaterialize, composerImpl);
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyBoldStyle, composerImpl, dirtyAll & 14, 1572864, 65534);
            composerImpl.end(true);
            modifier2 = modifierCompanion;
        }
        RecomposeScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new PlainTextUpdate(changed, 6, text, modifier2);
        }
    }

    /**
     * Lays out styled text inside a constrained box that receives modifier. The current typography
     * is read here and passed into the content.
     */
    public static final void styledText(final String text, final TextStyle style, Modifier modifier, Composer composerImpl, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(style, "style");
        composerImpl.startRestartGroup(-2117247559);
        if ((changed & 6) == 0) {
            if (composerImpl.changed(text)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            if (composerImpl.changed(style)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((changed & 384) == 0) {
            if (composerImpl.changed(modifier)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            TextMeasurer textMeasuring = TextMeasurerHelperKt.rememberTextMeasurer(0, composerImpl, 0, 1);
            // (dirty >> 6) & 14 moves the modifier slot (bits 7–9) into slot 0 of BoxWithConstraints.
            // 3072 marks its content lambda, the fourth argument, as static; the defaults mask 2
            // leaves the alignment at its default.
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (Function3) ComposableLambdas.composableLambda(1864834703, new StyledTextContent(text, style, textMeasuring, 0), composerImpl), composerImpl, ((dirty >> 6) & 14) | 3072, 2);
        }
        RecomposeScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new StyledTextUpdate(text, style, modifier, changed, 0);
        }
    }

    /**
     * Draws an icon button sized to Dimens.iconSize whose content draws icon with tint and
     * description. All of icon, description and onClick must not be null.
     */
    public static final void iconButton(final ImageVector icon, final String description, final Function0 onClick, final long tint, Composer composerImpl, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composerImpl.startRestartGroup(1630854538);
        if ((changed & 6) == 0) {
            if (composerImpl.changed(icon)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            if (composerImpl.changed(description)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((changed & 384) == 0) {
            if (composerImpl.changedInstance(onClick)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        if ((changed & 3072) == 0) {
            if (composerImpl.changed(tint)) {
                dirty |= 2048;
            } else {
                dirty |= 1024;
            }
        }
        // 1171 is 1024 | 147: bit 0 plus the "same" bit of all four slots.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // onClick's slot (bits 7–9) becomes IconButton's slot 0. 196656 is 48 | 196608, which
            // marks IconButton's modifier and content slots static. The defaults mask 28 leaves
            // enabled, colors and interactionSource at their defaults.
            IconButtonKt.IconButton(onClick, androidx.compose.foundation.layout.d_2.g(Modifier.Companion, Dimens.iconSize), false, null, null, (Function2) ComposableLambdas.composableLambda(-397697049, new IconContent(icon, tint, description), composerImpl), composerImpl, ((dirty >> 6) & 14) | 196656, 28);
        }
        RecomposeScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new IconButtonUpdate(icon, description, onClick, tint, changed);
        }
    }

    public static final void iconWithText(final ImageVector icon, final long tint, final String description, Composer composerImpl, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(icon, "icon");
        composerImpl.startRestartGroup(-928539090);
        if ((changed & 6) == 0) {
            if (composerImpl.changed(icon)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            if (composerImpl.changed(tint)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((changed & 384) == 0) {
            if (composerImpl.changed(description)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifierSize = androidx.compose.foundation.layout.d_2.g(Modifier.Companion, Dimens.iconSize);
            MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iCurrentCompoundKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerImpl, modifierSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructorFunction = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructorFunction);
            } else {
                composerImpl.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyRememberBoxMeasurePolicy, composerImpl);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), compositionLocalMapCurrentCompositionLocalMap, composerImpl);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iCurrentCompoundKeyHash)) {
                ComposeHelpers.updateCompositeKeyHash(iCurrentCompoundKeyHash, composerImpl, iCurrentCompoundKeyHash, setKeyHash);
            }
            Updater.set(ComposeUiNode.Companion.getSetModifier(), modifierMaterialize, composerImpl);
            // icon and tint keep slots 0 and 1, 384 fixes the literal 24 in slot 2, and
            // description moves from bits 7–9 to slot 4 (<< 6, mask 57344). The final 8 leaves
            // argument 3 at its default.
            ComponentsKt.IconLabel(icon, tint, 24, null, description, composerImpl, (dirty & 14) | 384 | (dirty & 112) | ((dirty << 6) & 57344), 8);
            composerImpl.end(true);
        }
        RecomposeScope scopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.block = new ErrorPayload(icon, tint, description, changed);
        }
    }

    // Lists the full path, then shorter "…/" forms keeping fewer leading segments, then the last segment's suffixes.
    public static final ArrayList abbreviatePath(String str) {
        // Empty segments are dropped, so leading, trailing or doubled slashes add nothing. For
        // example, "/a//b/" has two segments.
        Iterable iterableSplit = StringsKt.split(str, new char[]{'/'}, false, 0);
        ArrayList list = new ArrayList();
        Iterator it = iterableSplit.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((String) next).length() > 0) {
                list.add(next);
            }
        }
        // With zero or one segment the whole string counts as the last segment: first the string
        // itself, then its suffixes.
        if (list.size() <= 1) {
            return (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(str), ellipsisSuffixes(str));
        }
        ArrayList listMutableListOfArray = (ArrayList) CollectionsKt.mutableListOf(new String[]{str});
        int size = list.size();
        // Each step drops one more leading segment. "a/b/c" gives "a/b/c", "…/b/c", "…/c" and then
        // "…".
        for (int index = 1; index < size; index++) {
            listMutableListOfArray.add("\u2026/" + CollectionsKt.joinToString(CollectionsKt.drop(list, index), "/", "", "", -1, "...", null));
        }
        CollectionsKt.addAll(listMutableListOfArray, ellipsisSuffixes((String) CollectionsKt.last(list)));
        return listMutableListOfArray;
    }

    // Every suffix of the string prefixed with an ellipsis, ending with a lone ellipsis.
    public static final ArrayList ellipsisSuffixes(String str) {
        // Indices run from 1 to length − 1, so the full string is never repeated. "abc" gives
        // "…bc", "…c", "…", and an empty string gives only "…".
        IntProgression rangeTo = RangesKt.until(1, str.length());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rangeTo, 10));
        IntProgressionIterator intProgressionIterator = rangeTo.iterator();
        while (intProgressionIterator.hasNextValue) {
            arrayList.add("\u2026".concat(StringsKt.drop(str, intProgressionIterator.nextInt())));
        }
        return (ArrayList) CollectionsKt.plus(arrayList, "\u2026");
    }
}
