/*
 * Injects MainActivity's notifier the first time its listener runs, reading key 15 from the app
 * component behind the activity's ComponentModule.
 */
package app.di;

import androidx.activity.ComponentActivity;

import io.lormevan.agent.MainActivity;

import app.agent.tasks.ServiceLauncher;

public final class MainActivityResultCallback implements e.b_2 {
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Injects the activity once, the first time this listener runs
    @Override
    public final void a(ComponentActivity context) {
        MainActivity mainActivity = this.activity;
        // Later calls return at once, so the notifier is set once per activity.
        if (mainActivity.injected) {
            return;
        }
        mainActivity.injected = true;
        // getComponent must return a ComponentModule, or these casts throw ClassCastException.
        mainActivity.notifier = (ServiceLauncher) ((ComponentModule) (ComponentOwner) mainActivity.getComponent()).component.eventsProvider.get();
    }
}
