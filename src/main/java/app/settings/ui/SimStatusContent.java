/*
 * Draws two SIM-related bodies, chosen by kind. Both read the generic fields by cast. Kind 0
 * treats uiState as SettingsUiState and emits one row for each health check, ordered with a
 * SimOrderComparator. Each row gets dataSource, extra and callback. Other kinds treat uiState as
 * SimStatusUiState and build a padded column with a header, then a card layout tinted by callback
 * as SimColors. A status line follows, chosen by pendingCount and then the enabled state.
 */
package app.settings.ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.time.Instant;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.agent.HealthCode;
import app.agent.HealthCheckResult;
import app.agent.SimSummary;
import app.recording.PickResult;
import app.shared.CardContent;
import app.simstatus.SimStatusUiState;
import app.sims.SimCardComposables;
import app.sims.SimOrderComparator;
import app.ui.components.ComponentsKt;
import app.ui.components.TextStyles;
import app.ui.theme.SimColors;

import w0.Y_2;

import z0.e0_2;

public final class SimStatusContent implements P5.e_2 {

    public final int kind;
    public final Object uiState;
    /**
     * Its meaning depends on kind: kind 0 reads it as a PickResult, and other kinds read it as a
     * P5.a_2 for the pending branch.
     */
    public final Object dataSource;
    /**
     * Kind 0 reads this as a HealthCode; other kinds read it as the header title string.
     */
    public final Object extra;
    public final Object callback;

    public SimStatusContent(Object uiState, Object dataSource, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.dataSource = dataSource;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object j(Object composer, Object $changed) {
        // All fields are read into locals once, before the switch, and every case returns the same
        // unit value.
        Object unit = C5.C_2.a;
        Object action = this.dataSource;
        Object callbackValue = this.callback;
        Object stateValue = this.uiState;
        Object extraValue = this.extra;
        L0.l_2 emptyModifier = L0.l_2.a;
        switch (this.kind) {
            case 0: {
                z0.o_2 it = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it.x()) {
                    it.L();
                } else {
                    // The outer node gets emptyModifier and rowPolicy, built from k0.j_2.c and
                    // L0.b_2.W.
                    k0.v_2 rowPolicy = k0.t_2.a(k0.j_2.c, L0.b_2.W, it, 0);
                    int rowCompositeKey = it.P;
                    e0_2 parentCompositionLocals = it.m();
                    Modifier materializedEmpty = ComposedModifierKt.materializeModifier(it, emptyModifier);
                    j1.k_2.J.getClass();
                    j1.i_2 rowFactory = j1.j_2.b;
                    it.U();
                    if (it.O) {
                        it.l(rowFactory);
                    } else {
                        it.d0();
                    }
                    z0.d_2.S(j1.j_2.f, rowPolicy, it);
                    z0.d_2.S(j1.j_2.e, parentCompositionLocals, it);
                    j1.h_2 rowSetCompositeKey = j1.j_2.g;
                    if (it.O || !Q5.i_2.a(it.G(), rowCompositeKey)) {
                        A.h_2.o(rowCompositeKey, it, rowCompositeKey, rowSetCompositeKey);
                    }
                    z0.d_2.S(j1.j_2.d, materializedEmpty, it);
                    it.Q(476102490);
                    List simEntries = ((SettingsUiState) stateValue).health.checks;
                    List slotOrder = SimCardComposables.slotOrder;
                    Q5.i_2.f(simEntries, "<this>");
                    // The order comes from D5.o_2.N0 with a new SimOrderComparator, not from the
                    // order of the health.checks list.
                    Iterator iterator = D5.o_2.N0(simEntries, new SimOrderComparator()).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // The index goes negative only after overflowing Integer.MAX_VALUE, and
                        // then the Kotlin helper throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        HealthCheckResult simHealth = (HealthCheckResult) next;
                        it.Q(476104194);
                        // Divider between consecutive SIM rows
                        if (index > 0) {
                            ComponentsKt.SectionDivider(0L, it, 0, 1);
                        }
                        // Closes group 476104194 whether or not a divider was drawn, so every
                        // iteration has the same group shape.
                        it.p(false);
                        ConnectionComposables.RecordingsScreen(simHealth, (PickResult) action, (HealthCode) extraValue, (P5.c_2) callbackValue, it, 0);
                        index = nextIndex;
                    }
                    // p(false) closes group 476102490 around the loop, and p(true) closes the
                    // outer node.
                    it.p(false);
                    it.p(true);
                }
                return unit;
            }
            default: {
                z0.o_2 it2 = (z0.o_2) composer;
                if ((((Number) $changed).intValue() & 3) == 2 && it2.x()) {
                    it2.L();
                } else {
                    Modifier paddedModifier = androidx.compose.foundation.layout.c_2.f(emptyModifier, ComponentsKt.contentPadding);
                    // This 12 sets the outer column's spacing and is used again as the card
                    // layout's spacing.
                    float spacing = 12;
                    k0.g outerArrangement = k0.j_2.g(spacing);
                    L0.e_2 startAlignment = L0.b_2.W;
                    k0.v_2 outerPolicy = k0.t_2.a(outerArrangement, startAlignment, it2, 6);
                    int outerCompositeKey = it2.P;
                    e0_2 outerLocals = it2.m();
                    Modifier outerModifier = ComposedModifierKt.materializeModifier(it2, paddedModifier);
                    j1.k_2.J.getClass();
                    j1.i_2 nodeFactory = j1.j_2.b;
                    it2.U();
                    if (it2.O) {
                        it2.l(nodeFactory);
                    } else {
                        it2.d0();
                    }
                    j1.h_2 setMeasurePolicy = j1.j_2.f;
                    z0.d_2.S(setMeasurePolicy, outerPolicy, it2);
                    j1.h_2 setLocals = j1.j_2.e;
                    z0.d_2.S(setLocals, outerLocals, it2);
                    j1.h_2 setCompositeKey = j1.j_2.g;
                    if (it2.O || !Q5.i_2.a(it2.G(), outerCompositeKey)) {
                        A.h_2.o(outerCompositeKey, it2, outerCompositeKey, setCompositeKey);
                    }
                    j1.h_2 setModifier = j1.j_2.d;
                    z0.d_2.S(setModifier, outerModifier, it2);
                    // The header is a nested column with spacing 2, holding the title from extra
                    // and the count caption.
                    k0.v_2 headerPolicy = k0.t_2.a(k0.j_2.g(2), startAlignment, it2, 6);
                    int headerCompositeKey = it2.P;
                    e0_2 headerLocals = it2.m();
                    Modifier headerModifier = ComposedModifierKt.materializeModifier(it2, emptyModifier);
                    it2.U();
                    if (it2.O) {
                        it2.l(nodeFactory);
                    } else {
                        it2.d0();
                    }
                    z0.d_2.S(setMeasurePolicy, headerPolicy, it2);
                    z0.d_2.S(setLocals, headerLocals, it2);
                    if (it2.O || !Q5.i_2.a(it2.G(), headerCompositeKey)) {
                        A.h_2.o(headerCompositeKey, it2, headerCompositeKey, setCompositeKey);
                    }
                    z0.d_2.S(setModifier, headerModifier, it2);
                    TextStyle labelStyle = TextStyles.labelStyle;
                    Y_2.b((String) extraValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                            it2, 0, 1572864, 65534);
                    Object[] formatArgs = new Object[1];
                    SimStatusUiState simStatusUiState = (SimStatusUiState) stateValue;
                    SimSummary summary = simStatusUiState.summary;
                    int count = summary.count;
                    // The count is both the quantity and the only format argument. For example,
                    // count 3 passes 3 twice to y.c_2.a0 with resource 2131623936.
                    formatArgs[0] = count;
                    Y_2.b(y.c_2.a0(2131623936, count, formatArgs, it2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, TextStyles.captionStyle, it2, 0, 1572864, 65534);
                    // Closes the header column so the cards that follow sit in the outer column.
                    it2.p(true);
                    k0.G_2.a(androidx.compose.foundation.layout.d_2.a, new k0.g(spacing, new I0.a_2(7, startAlignment)), k0.j_2.g(8),
                            0, 0, null, H0.i_2.b(842448921, new CardContent(simStatusUiState, 4, (SimColors) callbackValue), it2), it2, 1573302, 56);
                    // A pending count wins over the enabled state. For example, pendingCount 2
                    // takes this branch even when the status is enabled. With pendingCount 0 and
                    // the status enabled, the time line is shown; with pendingCount 0 and the
                    // status not enabled, nothing is drawn.
                    if (summary.pendingCount > 0) {
                        it2.Q(-626026133);
                        y.c_2.g(simStatusUiState, (P5.a_2) action, it2, 0);
                        it2.p(false);
                    } else if (simStatusUiState.status.isEnabled()) {
                        it2.Q(-625919090);
                        it2.Q(-1682754438);
                        Instant lastTime = summary.lastTime;
                        String formattedTime;
                        // A null lastTime skips the formatter and falls through to the resource
                        // text with no argument.
                        if (lastTime == null) {
                            formattedTime = null;
                        } else {
                            formattedTime = (String) S5.a_2.C(it2).l(lastTime);
                        }
                        it2.p(false);
                        String statusText;
                        // Resource 2131755125 is used with the formatted time as its one argument;
                        // resource 2131755124 is used when no time is known.
                        if (formattedTime != null) {
                            it2.Q(-1682751212);
                            statusText = a.a_2.F(2131755125, new Object[]{formattedTime}, it2);
                        } else {
                            it2.Q(-1682749088);
                            statusText = a.a_2.E(2131755124, it2);
                        }
                        it2.p(false);
                        Y_2.b(statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, it2,
                                0, 1572864, 65534);
                        it2.p(false);
                    } else {
                        // This empty group keeps the third branch balanced, so each branch opens
                        // and closes its own group.
                        it2.Q(-625491445);
                        it2.p(false);
                    }
                    // Closes the outer padded column opened at the start of this case.
                    it2.p(true);
                }
                return unit;
            }
        }
    }
}
