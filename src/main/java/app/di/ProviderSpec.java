/*
 * Builds one of eight WorkManager worker types from a ServiceProvider and an index. create reads
 * the ServiceProvider's container AppComponent and pulls each worker's dependencies from its
 * provider fields. The call-session DAO comes through AppComponent.provideDatabaseDao.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.agent.tasks.ServiceLauncher;
import app.calllog.CallSessionResolver;
import app.calllog.TrackerStore;
import app.calls2.RecordingFinder;
import app.diagnostics.DiagnosticsReporter;
import app.push.PushCoordinator;
import app.settings.SettingsStore;

import health.AgentStatusChecker;

import io.lormevan.agent.lifecycle.DiagnosticsWorker;
import io.lormevan.agent.lifecycle.LiveEventWorker;
import io.lormevan.agent.lifecycle.PeriodicSyncWorker;
import io.lormevan.agent.lifecycle.PushTokenWorker;
import io.lormevan.agent.lifecycle.ReconcileWorker;
import io.lormevan.agent.lifecycle.RecordingSearchWorker;
import io.lormevan.agent.lifecycle.RecordingUploadWorker;
import io.lormevan.agent.lifecycle.SummaryUploadWorker;

import java.time.Clock;

import network.CallsApi;

import sync.UploadScheduler;

public final class ProviderSpec implements WorkerAssistedFactory<ListenableWorker> {
    /**
     * Picks the worker: 0 to 6 pick one each, and any other value, such as 7 or -1, builds a
     * SummaryUploadWorker.
     */
    public final int index;
    public final ServiceProvider factory;

    public ProviderSpec(ServiceProvider serviceProvider, int i) {
        this.index = i;
        this.factory = serviceProvider;
    }

    /** Makes worker {@code index} (in the workers' name order) with its parts from the component. */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters params) {
        // Each create reads the providers again, so every worker gets whatever each key yields at
        // that moment.
        AppComponent c = factory.container;
        switch (index) {
            case 0:
                // Key 1.
                return new DiagnosticsWorker(context, params, (DiagnosticsReporter) c.diagnosticsReporter.get());
            case 1:
                // Keys 2 and 18.
                return new LiveEventWorker(context, params, (CallsApi) c.gateway.get(), (Clock) c.clock.get());
            case 2:
                // Keys 7, 22, 1 and 12, then a DAO from key 11, then keys 33, 34, 36 and 15; key
                // 33 is cast to recordings.UploadScheduler and key 36 to sync.UploadScheduler, two
                // different types.
                return new PeriodicSyncWorker(context, params, (SettingsStore) c.provider7.get(), (AgentStatusChecker) c.serviceProvider.get(),
                        (DiagnosticsReporter) c.diagnosticsReporter.get(), (TrackerStore) c.provider12.get(), AppComponent.provideDatabaseDao(c),
                        (recordings.UploadScheduler) c.provider35.get(), (RecordingFinder) c.recordingFinder.get(),
                        (UploadScheduler) c.drainProvider.get(), (ServiceLauncher) c.eventsProvider.get());
            case 3:
                // Key 43.
                return new PushTokenWorker(context, params, (PushCoordinator) c.pushCoordinator.get());
            case 4:
                // Keys 12, 7, 45, 22 and 36.
                return new ReconcileWorker(context, params, (TrackerStore) c.provider12.get(), (SettingsStore) c.provider7.get(),
                        (CallSessionResolver) c.provider61.get(), (AgentStatusChecker) c.serviceProvider.get(), (UploadScheduler) c.drainProvider.get());
            case 5:
                // Keys 34 and 36.
                return new RecordingSearchWorker(context, params, (RecordingFinder) c.recordingFinder.get(), (UploadScheduler) c.drainProvider.get());
            case 6:
                // Key 38.
                return new RecordingUploadWorker(context, params, (recordings.RecordingUploader) c.recordingUploader.get());
            default:
                // Key 36 only.
                return new SummaryUploadWorker(context, params, (UploadScheduler) c.drainProvider.get());
        }
    }
}
