/*
 * Listens to activity lifecycle events and acts only on creation, in one of two modes picked by
 * the constructor. In mode 0 it reads the demo_scenario and demo_connected launch extras. It then
 * pushes the resulting scenario, call list, SIM, network preference and connection into the shared
 * DemoStore. In mode 1 it reads a push message's extras, skips message ids it has already seen,
 * and handles the analytics bundle when the message is marked for it. holder carries the per-mode
 * state, so its type depends on mode.
 */
package app.calls;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import app.agent.Connected;
import app.agent.Disconnected;
import app.agent.SaveRequest;

public final class DemoActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    // Mode 0 applies demo launch extras to the store; mode 1 reports notification opens to Firebase analytics.
    public final int mode;
    /**
     * A DemoStore in mode 0 and an ArrayDeque of seen message ids in mode 1; the casts in
     * onActivityCreated rely on this pairing.
     */
    public final Object holder;

    public DemoActivityCallbacks(final DemoStore state) {
        this.mode = 0;
        this.holder = state;
    }

    public DemoActivityCallbacks() {
        this.mode = 1;

        // 10 is the starting capacity, not a limit; ids are only ever added here.
        holder = new ArrayDeque<>(10);
    }

    private void handleCreated(final Activity activity) { }

    private void handleDestroyed(final Activity activity) { }

    private void handlePaused(final Activity activity) { }

    private void handleSaveState(final Activity activity, final Bundle outState) { }

    private void handleResumed(final Activity activity) { }

    private void handleStarted(final Activity activity) { }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        switch (this.mode) {
            case 0: {
                // A non-null saved state means the activity is being recreated, so the extras are
                // applied only on a fresh start and do not reset changes made since.
                if (savedInstanceState == null) {
                    final Intent intent = activity.getIntent();
                    // Nothing changes unless at least one demo extra is present; either one alone
                    // triggers the full update, with the other falling back to its default.
                    if (intent != null && (intent.hasExtra("demo_scenario") || intent.hasExtra("demo_connected"))) {
                        final String stringExtra = intent.getStringExtra("demo_scenario");
                        final Iterator iterator = CallRecordingState.ENTRIES.iterator();
                        CallRecordingState callRecordingState;
                        while (true) {
                            if (iterator.hasNext()) {
                                final Object next = iterator.next();
                                // Compares enum names ignoring case after trimming the extra, so "
                                // attention " selects ATTENTION; a missing extra compares as null
                                // and matches no entry.
                                if (!StringsKt.equals(((CallRecordingState) next).name(), (stringExtra != null) ? StringsKt.trim(stringExtra).toString() : null, true)) {
                                    continue;
                                }
                                callRecordingState = (CallRecordingState) next;
                                break;
                            }
                            callRecordingState = null;
                            break;
                        }
                        CallRecordingState scenario;
                        // An unknown or absent scenario falls back to READY.
                        if ((scenario = callRecordingState) == null) {
                            scenario = CallRecordingState.READY;
                        }
                        // Defaults to connected when only demo_scenario is given.
                        final boolean booleanExtra = intent.getBooleanExtra("demo_connected", true);
                        I6.d_2.a.a("Демо-режим: %s, подключено: %s", new Object[] { scenario, booleanExtra });
                        final DemoStore demoStore = (DemoStore)this.holder;
                        demoStore.state.k(null, scenario);
                        // The call list is rebuilt for the new scenario so it agrees with the
                        // state just set; for example, ATTENTION marks flagged records as pending.
                        final ArrayList calls = demoStore.buildCalls(scenario);
                        demoStore.items.k(null, calls);
                        demoStore.sim.j(SampleData.sim);
                        SaveRequest network;
                        // Only the ATTENTION scenario restricts the network preference to WIFI;
                        // every other scenario allows ANY.
                        if (scenario == CallRecordingState.ATTENTION) {
                            network = SaveRequest.WIFI;
                        }
                        else {
                            network = SaveRequest.ANY;
                        }
                        demoStore.network.k(null, network);
                        Object connection;
                        if (booleanExtra) {
                            connection = new Connected(SampleData.profile);
                        }
                        else {
                            connection = Disconnected.INSTANCE;
                        }
                        demoStore.call.k(null, connection);
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                // Unlike mode 0, this runs on every creation, including recreation; the id check
                // below keeps a redelivered intent from being handled twice.
                final Intent intent = activity.getIntent();
                if (intent == null) {
                    break;
                }
                Bundle analyticsData = null;
                try {
                    final Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String messageId = extras.getString("google.message_id");
                        // Falls back to the plain message_id key when the google-prefixed one is
                        // absent.
                        if (messageId == null) {
                            messageId = extras.getString("message_id");
                        }
                        // Messages without an id skip the duplicate check and are handled each
                        // time.
                        if (!TextUtils.isEmpty(messageId)) {
                            // Each message is reported only once
                            final ArrayDeque seenIds = (ArrayDeque) this.holder;
                            if (seenIds.contains(messageId)) {
                                return;
                            }
                            seenIds.add(messageId);
                        }
                        analyticsData = extras.getBundle("gcm.n.analytics_data");
                    }
                }
                catch (RuntimeException ex) {
                    // analyticsData is assigned last in the try, so any failure leaves it null and
                    // nothing further happens.
                    Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", ex);
                }
                // Nothing happens unless the analytics bundle has google.c.a.e equal to "1"; the
                // google.c.a.tc flag then selects one of the two branches below.
                if (analyticsData != null && "1".equals(analyticsData.getString("google.c.a.e"))) {
                    if ("1".equals(analyticsData.getString("google.c.a.tc"))) {
                        final G3.g firebaseApp = G3.g.c();
                        firebaseApp.a();
                        if (firebaseApp.d.c(H3.a_2.class) != null) {
                            throw new ClassCastException();
                        }
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                        }
                        Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                    }
                    else if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                    }
                    // Reached for both values of the track-conversion flag.
                    y.c_2.Y("_no", analyticsData);
                }
                break;
            }
        }
    }

    /**
     * The remaining lifecycle events need no handling in either mode.
     */
    @Override
    public final void onActivityDestroyed(final Activity activity) {
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
    }
}
