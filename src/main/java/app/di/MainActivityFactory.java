package app.di;

import C5.C_2;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.SavedStateViewModelFactory;

import io.lormevan.agent.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier chosen by mode. Modes 0 to 2 return the view model factory, store and creation
 * extras. Mode 3 builds a SavedStateViewModelFactory, mode 4 reports fully drawn, mode 5 wraps
 * mode 4, and any other value builds an OnBackPressedDispatcher.
 */
public final class MainActivityFactory extends Lambda<Object> implements P5.a_2 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityFactory(MainActivity mainActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object a() {
        Bundle extras;
        switch (this.mode) {
            case 0:
                return this.activity.getViewModelFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getCreationExtras();
            case 3:
                MainActivity mainActivity = this.activity;
                Application application = mainActivity.getApplication();
                // A missing intent gives null extras rather than failing.
                if (mainActivity.getIntent() != null) {
                    extras = mainActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                return new SavedStateViewModelFactory(application, mainActivity, extras);
            case 4:
                this.activity.reportFullyDrawn();
                return C_2.a;
            case 5:
                MainActivity reportingActivity = this.activity;
                // Pairs the activity's main thread with a mode 4 instance, which calls
                // reportFullyDrawn when invoked.
                return new FullyDrawnReporter(reportingActivity::runOnUiThread, (Function0) new MainActivityFactory(reportingActivity, 4));
            default:
                MainActivity dispatcherActivity = this.activity;
                c.d_2 fallback = new c.d_2(dispatcherActivity, 1);
                OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(fallback);
                // From API 33 the dispatcher is hooked up on the main thread
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread the hookup is posted to the main looper, so the
                    // dispatcher is returned before it is attached. Below API 33 it is never
                    // attached here.
                    if (!Q5.i_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new PostedTask(dispatcherActivity, 11, dispatcher));
                    } else {
                        dispatcherActivity.getLifecycle().addObserver(new c.g(dispatcher, 0, dispatcherActivity));
                    }
                }
                return dispatcher;
        }
    }
}
