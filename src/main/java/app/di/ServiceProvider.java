/*
 * Builds the app's objects on demand for a dependency-injection container. get() switches first on
 * kind and then on index, and each case constructs one object from dependencies read off the
 * shared AppComponent. With kind 0, indices 0–72 are served; every one of those cases returns, and
 * an unlisted index throws AssertionError, so control never reaches the ViewModel table below.
 * Dependencies arrive either through provider.get() at construction time or wrapped by
 * DoubleCheck.lazy, which builds them on the wrapper's first get and reuses the result. The
 * container is the only shared state, so whether two cases that read the same container provider
 * share one instance depends on how that provider is bound there.
 */
package app.di;

import dagger.internal.Preconditions;

import androidx.work.WorkManager;

import network.CallsApi;

import app.settings.DeviceTokenCrypto;
import app.settings.RecordingPrefs;
import app.settings.SettingsStore;

import app.calls.sync.CallResultSyncer;

import app.diagnostics.CrashReportConfig;
import app.diagnostics.DiagnosticsContext;
import app.diagnostics.DiagnosticsReporter;
import app.diagnostics.DiagnosticsStore;
import app.diagnostics.LogDrainReporter;
import app.diagnostics.LogUploader;

import health.AgentStatusChecker;

import app.push.PushCoordinator;
import app.push.PushService;
import app.push.TokenSource;

import app.calls2.DocumentProvider;
import app.calls2.DocumentSource;
import app.calls2.MediaStoreAudioReader;
import app.calls2.RecordingFinder;
import app.calls2.RecordingFolderPicker;
import recordings.RecordingUploader;
import app.calls2.SafMediaDocumentSource;
import recordings.UploadScheduler;

import app.calllog.CallSessionResolver;
import app.calllog.CallSyncManager;
import app.calllog.TrackerStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import io.lormevan.agent.data.db.LormevanDatabase;

import java.io.File;
import java.time.Clock;
import java.util.concurrent.TimeUnit;

import app.settings.ui.SimViewModel;

import app.recording.EnrollmentService;
import app.recording.FolderSource;
import app.recording.RecordingQuery;
import app.recording.Connector;
import app.recording.Uploader;
import domain.UploadSource;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;


import kotlin.jvm.internal.Intrinsics;

import client.ClientFactories;
import client.ClientFactory;

import kotlin.reflect.KProperty;

import okhttp3.OkHttpClient;


import androidx.room.Room;

import app.monitor.ConnectivityChecker;
import app.monitor.DeviceInfoProvider;
import app.monitor.DialerInfoReader;
import app.monitor.LocalDayProvider;
import app.monitor.PermissionChecker;
import app.monitor.PhoneNumberFormatter;
import app.monitor.SimEnvironment;
import app.monitor.SimRepository;
import app.monitor.SimSlotProvider;
import app.monitor.SimStateSource;

import app.agent.sync.LormevanConnector;
import session.DaySyncState;
import app.agent.sync.DisconnectHandler;
import app.agent.sync.SessionStopper;
import sync.StatusUploader;

import app.agent.tasks.PeriodicSyncScheduler;
import app.agent.tasks.ServiceLauncher;

import app.calls.originate.CallOriginator;
import app.calls.originate.ClickDependencies;
import app.calls.originate.ClickLedgerStore;

import app.calls.CallRecordingRepository;
import app.calls.CallsRepository;
import app.calls.DemoAccountProvider;
import app.calls.DemoActivityCallbacks;
import app.calls.DemoStore;
import app.calls.LicenseChecker;
import app.calls.RecordRepository;
import app.calls.RetryDelay;
import app.calls.SessionStore;

import details.CallDetailsSource;
import details.CallDetailsViewModel;

import recordinglist.RecordingListViewModel;

import app.permissions.SetupViewModel;

import app.signin.SignInViewModel;

import health.status.ui.StatusViewModel;

import androidx.datastore.core.DataStore;

/**
 * Switching provider for the {@link AppComponent} bindings. With
 * {@code kind == 0} each call builds the service with the given
 * {@code index}; any other kind builds the ViewModel with that index.
 * Nothing is cached here.
 */
public final class ServiceProvider implements Provider<Object> {
    /**
     * Source of every dependency: each case reads one of its provider fields, or calls a static
     * helper such as provideDatabaseDao, provideService or provideDataSource with it.
     */
    public final AppComponent container;
    /**
     * Selects the case inside the table that kind picks: 0–72 for services, 0–5 for ViewModels.
     * Any other value is only detected when get() runs, as an AssertionError carrying the index.
     */
    public final int index;
    /**
     * Only 0 is tested. Every other value, negative ones included, breaks out of the outer switch
     * and is treated as a ViewModel request.
     */
    public final int kind;

    /**
     * Stores the three values without checking them, so one instance can be created per binding
     * and consulted later through get().
     */
    public ServiceProvider(AppComponent container, int index, int kind) {
        this.container = container;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The kind 0 branch either returns or throws, so code after this switch runs only for
        // ViewModel requests.
        switch (kind) {
            case 0: {
                AppComponent c = container;
                switch (index) {
                    case 0: {
                        // Eight service indices (0, 31, 32, 42, 44, 48, 49, 50) return a
                        // ProviderSpec around this same provider instead of a service. They hand
                        // out the sub-indexes 0 through 7 in that order, so inserting a case means
                        // renumbering the later ones.
                        return new ProviderSpec(this, 0);
                    }
                    case 1: {
                        // All seven constructor arguments are resolved eagerly. A failure while
                        // building any of them, such as the CallsApi behind gateway, fails this
                        // construction too.
                        return new DiagnosticsReporter((CallsApi) c.gateway.get(), (AgentStatusChecker) c.serviceProvider.get(), (SettingsStore) c.provider7.get(), AppComponent.provideDatabaseDao(c), (DiagnosticsContext) c.logBook.get(), (DiagnosticsStore) c.store.get(), (Clock) c.clock.get());
                    }
                    case 2: {
                        // The three clients reach CallsApi as dagger.Lazy wrappers around
                        // providers 3–5, not as OkHttpClient instances. The second ClientFactory
                        // argument (0, 1, 2) must stay paired with the matching wrapper.
                        final dagger.Lazy client = DoubleCheck.lazy(c.provider3);
                        final dagger.Lazy liveClient = DoubleCheck.lazy(c.provider4);
                        final dagger.Lazy uploadClient = DoubleCheck.lazy(c.provider5);
                        final DisconnectHandler session = (DisconnectHandler) c.provider6.get();
                        final DeviceInfoProvider device = (DeviceInfoProvider) c.deviceInfoProvider.get();
                        final PhoneNumberFormatter numbers = (PhoneNumberFormatter) c.phoneNumberFormatter.get();
                        final Clock clock = (Clock) c.clock.get();
                        final TokenSource pushToken = (TokenSource) c.tokenSource.get();
                        final ClickLedgerStore clickStore = (ClickLedgerStore) c.clickLedgerStore.get();
                        // The checks run only after all nine values have been fetched, so a null
                        // from any of those bindings fails here with the argument's name before
                        // CallsApi is constructed.
                        Intrinsics.checkNotNullParameter(client, "client");
                        Intrinsics.checkNotNullParameter(liveClient, "liveClient");
                        Intrinsics.checkNotNullParameter(uploadClient, "uploadClient");
                        Intrinsics.checkNotNullParameter(session, "session");
                        Intrinsics.checkNotNullParameter(device, "device");
                        Intrinsics.checkNotNullParameter(numbers, "numbers");
                        Intrinsics.checkNotNullParameter(clock, "clock");
                        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
                        Intrinsics.checkNotNullParameter(clickStore, "clickStore");
                        Object companion = CallsApi.Companion;
                        return new CallsApi(new ClientFactory(client, 0), new ClientFactory(liveClient, 1), new ClientFactory(uploadClient, 2), session, device, numbers, clock, pushToken, clickStore);
                    }
                    case 3: {
                        // Base HTTP client: 15s to connect, 30s per read or write, and 60s for the
                        // whole call. Indices 4 and 5 start from this client through newBuilder,
                        // so they inherit everything not overridden there, such as its connection
                        // pool and dispatcher.
                        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        Intrinsics.checkNotNullParameter(TimeUnit.SECONDS, "unit");
                        builder.connectTimeout(15L, TimeUnit.SECONDS);
                        builder.readTimeout(30L, TimeUnit.SECONDS);
                        builder.writeTimeout(30L, TimeUnit.SECONDS);
                        // callTimeout bounds the whole call, from connecting through reading the
                        // body. A request whose connect takes 10s and whose reads take 25s each
                        // can still fail once the total passes 60s.
                        builder.callTimeout(60L, TimeUnit.SECONDS);
                        return builder.build();
                    }
                    case 4: {
                        // Starts from the client returned by provider3, so any interceptors or
                        // settings added to the base carry over to this short-timeout client.
                        final OkHttpClient base = (OkHttpClient) c.provider3.get();
                        Intrinsics.checkNotNullParameter(base, "base");
                        final OkHttpClient.Builder builder = base.newBuilder();
                        Intrinsics.checkNotNullParameter(TimeUnit.SECONDS, "unit");
                        builder.connectTimeout(3L, TimeUnit.SECONDS);
                        builder.readTimeout(3L, TimeUnit.SECONDS);
                        builder.writeTimeout(3L, TimeUnit.SECONDS);
                        // The call limit sits just above the per-phase limits. A 2s connect
                        // followed by a 2.5s read totals 4.5s and fails on the 4s call timeout,
                        // even though neither phase reached its own 3s limit.
                        builder.callTimeout(4L, TimeUnit.SECONDS);
                        return builder.build();
                    }
                    case 5: {
                        // Upload-oriented variant of the base client. The connect timeout is not
                        // overridden, so it keeps the 15s inherited from the base.
                        final OkHttpClient base = (OkHttpClient) c.provider3.get();
                        Intrinsics.checkNotNullParameter(base, "base");
                        final OkHttpClient.Builder builder = base.newBuilder();
                        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "unit");
                        builder.readTimeout(2L, TimeUnit.MINUTES);
                        builder.writeTimeout(2L, TimeUnit.MINUTES);
                        Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
                        // A call timeout of 0 disables the overall limit. A transfer that runs for
                        // ten minutes succeeds as long as no single read or write waits longer
                        // than the 2 minutes set above.
                        builder.callTimeout(0L, TimeUnit.MILLISECONDS);
                        return builder.build();
                    }
                    case 6: {
                        // The provider10 binding is wrapped lazily, so building the handler does
                        // not build that dependency; it is built on the handler's first get and
                        // reused afterwards.
                        return new DisconnectHandler((SettingsStore) c.provider7.get(), (dagger.Lazy) DoubleCheck.lazy(c.provider10));
                    }
                    case 7: {
                        // The provider8 DataStore also backs RecordingPrefs (index 24) and
                        // DiagnosticsStore (index 30), so these three stores read the same
                        // DataStore binding.
                        return new SettingsStore((DataStore) c.provider8.get(), (DeviceTokenCrypto) c.provider9.get());
                    }
                    case 8: {
                        // The module's context is checked before use, so a null context fails
                        // here, on first resolution, instead of inside a constructor.
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // Property 0 goes with the settings store. Index 13 uses property 1 with the
                        // tracker store, and index 21 uses property 2 with the click ledger store.
                        // Reordering the properties changes which one each store is read with.
                        final KProperty property = ClientFactories.properties[0];
                        return ClientFactories.settingsStore.getValue(context, property);
                    }
                    case 9: {
                        return new DeviceTokenCrypto();
                    }
                    case 10: {
                        // Settings, DAO and tracker store are resolved now. The providerFactory14
                        // and eventsProvider bindings are wrapped lazily and built only when the
                        // stopper first asks for them.
                        return new SessionStopper((SettingsStore) c.provider7.get(), AppComponent.provideDatabaseDao(c), (TrackerStore) c.provider12.get(), DoubleCheck.lazy(c.providerFactory14), DoubleCheck.lazy(c.eventsProvider));
                    }
                    case 11: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // Room builds a new database object on every call of this case, all over
                        // the same named file, so any single-instance guarantee has to come from
                        // how the container binds this provider.
                        return (LormevanDatabase) Room.databaseBuilder(context, LormevanDatabase.class, "lormevan.db").build();
                    }
                    case 12: {
                        return new TrackerStore((DataStore) c.provider13.get());
                    }
                    case 13: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        final KProperty property = ClientFactories.properties[1];
                        return ClientFactories.trackerStore.getValue(context, property);
                    }
                    case 14: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        Object of = WorkManager.getInstance(context);
                        // Rejects a null from getInstance here rather than returning it to callers.
                        Intrinsics.checkNotNullExpressionValue(of, "getInstance(context)");
                        return of;
                    }
                    case 15: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new ServiceLauncher(context, (SettingsStore) c.provider7.get());
                    }
                    case 16: {
                        return new DeviceInfoProvider();
                    }
                    case 17: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new PhoneNumberFormatter(context);
                    }
                    case 18: {
                        // The zone is captured when the clock is created. A clock obtained before
                        // the device's default zone changes keeps reporting times in the old zone.
                        Object systemDefaultZone = Clock.systemDefaultZone();
                        Intrinsics.checkNotNullExpressionValue(systemDefaultZone, "systemDefaultZone(...)");
                        return systemDefaultZone;
                    }
                    case 19: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new TokenSource(context);
                    }
                    case 20: {
                        return new ClickLedgerStore((DataStore) c.clickPrefs.get());
                    }
                    case 21: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        final KProperty property = ClientFactories.properties[2];
                        return ClientFactories.clickLedgerStore.getValue(context, property);
                    }
                    case 22: {
                        Object companion = AgentStatusChecker.Companion;
                        final PermissionChecker permissionChecker = (PermissionChecker) c.permissionChecker.get();
                        final SettingsStore settings = (SettingsStore) c.provider7.get();
                        final RecordingPrefs recordingPrefs = (RecordingPrefs) c.recordingPrefs.get();
                        final RecordingFolderPicker folderPicker = (RecordingFolderPicker) c.provider25.get();
                        final DialerInfoReader dialerInfoReader = (DialerInfoReader) c.dialerInfoReader.get();
                        final Object dao = AppComponent.provideDatabaseDao(c);
                        final dagger.Lazy gateway = DoubleCheck.lazy(c.gateway);
                        // The context comes straight from the module rather than through a
                        // provider, so it gets its own null check before it is passed on.
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // Both wrappers defer construction. Building the checker does not build
                        // the CallsApi gateway or the providerFactory14 binding until the checker
                        // first calls get on them.
                        final dagger.Lazy workManager = DoubleCheck.lazy(c.providerFactory14);
                        final Clock clock = (Clock) c.clock.get();
                        // Gateway and workManager are passed as dagger.Lazy wrappers rather
                        // than resolved instances, like the other wrapped arguments in this table.
                        return new AgentStatusChecker(permissionChecker, settings, recordingPrefs, folderPicker, dialerInfoReader, AppComponent.provideDatabaseDao(c) == dao ? AppComponent.provideDatabaseDao(c) : AppComponent.provideDatabaseDao(c), gateway, context, workManager, clock, (DiagnosticsStore) c.store.get());
                    }
                    case 23: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new PermissionChecker(context);
                    }
                    case 24: {
                        return new RecordingPrefs((DataStore) c.provider8.get());
                    }
                    case 25: {
                        // All four arguments are resolved eagerly. The permission checker reaches
                        // this picker indirectly, through the MediaStoreAudioReader built at index
                        // 27.
                        return new RecordingFolderPicker((RecordingPrefs) c.recordingPrefs.get(), (DocumentProvider) c.documentProvider.get(), (MediaStoreAudioReader) c.audioReader.get(), (DialerInfoReader) c.dialerInfoReader.get());
                    }
                    case 26: {
                        Object companion = DocumentProvider.Companion;
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new DocumentProvider(context);
                    }
                    case 27: {
                        Object companion = MediaStoreAudioReader.Companion;
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new MediaStoreAudioReader(context, (PermissionChecker) c.permissionChecker.get());
                    }
                    case 28: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new DialerInfoReader(context);
                    }
                    case 29: {
                        final Context ctx = c.module.context;
                        Preconditions.checkNotNullFromProvides(ctx);
                        // new File only forms the path and touches nothing on disk, so the logs
                        // directory is not created here. The crash marker at index 54 uses the
                        // same logs directory.
                        return new DiagnosticsContext(new File(ctx.getFilesDir(), "logs/agent.log"));
                    }
                    case 30: {
                        Object companion = DiagnosticsStore.Companion;
                        return new DiagnosticsStore((DataStore) c.provider8.get());
                    }
                    case 31: {
                        return new ProviderSpec(this, 1);
                    }
                    case 32: {
                        return new ProviderSpec(this, 2);
                    }
                    case 33: {
                        // Only the settings are resolved now; the providerFactory14 binding stays
                        // unbuilt until the scheduler first calls get on its wrapper.
                        return new UploadScheduler((SettingsStore) c.provider7.get(), (dagger.Lazy) DoubleCheck.lazy(c.providerFactory14));
                    }
                    case 34: {
                        Object companion = RecordingFinder.Companion;
                        return new RecordingFinder(AppComponent.provideDatabaseDao(c), (RecordingFolderPicker) c.provider25.get(), (DocumentSource) c.documentSource.get(), (RecordingPrefs) c.recordingPrefs.get(), (Clock) c.clock.get(), (RecordingFolderPicker) c.provider25.get());
                    }
                    case 35: {
                        // Combines the document provider and the media-store reader, which are the
                        // same bindings the folder picker at index 25 receives.
                        return new SafMediaDocumentSource((DocumentProvider) c.documentProvider.get(), (MediaStoreAudioReader) c.audioReader.get());
                    }
                    case 36: {
                        // The fully qualified name is needed because the simple name
                        // UploadScheduler is imported from the recordings package, the type built
                        // at index 33. The provider35 binding is cast to that recordings type.
                        return new sync.UploadScheduler((CallResultSyncer) c.callResultSyncer.get(), (UploadScheduler) c.provider35.get(), (dagger.Lazy) DoubleCheck.lazy(c.providerFactory14), (Clock) c.clock.get(), (LogUploader) c.logUploader.get(), (DiagnosticsStore) c.store.get());
                    }
                    case 37: {
                        // Resolves the CallsApi gateway eagerly, so building this syncer also
                        // builds the HTTP layer behind it.
                        return new CallResultSyncer(AppComponent.provideDatabaseDao(c), (CallsApi) c.gateway.get(), (Clock) c.clock.get());
                    }
                    case 38: {
                        Object companion = RecordingUploader.Companion;
                        return new RecordingUploader(AppComponent.provideDatabaseDao(c), (RecordingPrefs) c.recordingPrefs.get(), c.module.context, (CallsApi) c.gateway.get());
                    }
                    case 39: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new ConnectivityChecker(context);
                    }
                    case 40: {
                        // Reads the same logBook DiagnosticsContext and store bindings that
                        // DiagnosticsReporter at index 1 uses, so both work against the same log
                        // file path.
                        return new LogUploader((DiagnosticsContext) c.logBook.get(), (DiagnosticsStore) c.store.get(), (CallsApi) c.gateway.get());
                    }
                    case 41: {
                        // Builds a new scope on each call, combining a supervisor job with the
                        // default dispatcher. Holders of different instances do not share one
                        // scope.
                        Object scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
                        return scope;
                    }
                    case 42: {
                        return new ProviderSpec(this, 3);
                    }
                    case 43: {
                        return new PushCoordinator((TokenSource) c.tokenSource.get(), (TokenSource) c.tokenSource.get(), (CallsApi) c.gateway.get(), (SettingsStore) c.provider7.get());
                    }
                    case 44: {
                        return new ProviderSpec(this, 4);
                    }
                    case 45: {
                        Object companion = CallSessionResolver.Companion;
                        // Everything except the providerFactory14 binding is resolved eagerly.
                        // That includes the RecordingFinder and, through the picker binding, the
                        // document and media readers behind it.
                        return new CallSessionResolver((SimEnvironment) c.simEnvironment.get(), (SimSlotProvider) c.simSlotProvider.get(), (PermissionChecker) c.permissionChecker.get(), AppComponent.provideDatabaseDao(c), (RecordingFolderPicker) c.provider25.get(), (RecordingFinder) c.recordingFinder.get(), DoubleCheck.lazy(c.providerFactory14), (Clock) c.clock.get());
                    }
                    case 46: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // SimEnvironment and SimSlotProvider at index 47 take the same two
                        // arguments: the module context and the permission checker binding.
                        return new SimEnvironment(context, (PermissionChecker) c.permissionChecker.get());
                    }
                    case 47: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new SimSlotProvider(context, (PermissionChecker) c.permissionChecker.get());
                    }
                    case 48: {
                        return new ProviderSpec(this, 5);
                    }
                    case 49: {
                        return new ProviderSpec(this, 6);
                    }
                    case 50: {
                        return new ProviderSpec(this, 7);
                    }
                    case 51: {
                        // Its only dependency is lazy, so building the scheduler builds nothing
                        // else until it first uses the wrapper.
                        return new PeriodicSyncScheduler(DoubleCheck.lazy(c.providerFactory14));
                    }
                    case 52: {
                        // DemoStore is read from the same demoStore binding here and at indices
                        // 56, 59, 60, 64 and 66. Whether those six objects share one store depends
                        // on the container's binding for it.
                        DemoStore demoStore = (DemoStore) c.demoStore.get();
                        return new DemoActivityCallbacks(demoStore);
                    }
                    case 53: {
                        return new DemoStore();
                    }
                    case 54: {
                        final Context ctx = c.module.context;
                        Preconditions.checkNotNullFromProvides(ctx);
                        final DiagnosticsContext logs = (DiagnosticsContext) c.logBook.get();
                        Intrinsics.checkNotNullParameter(logs, "logBook");
                        // The marker file sits beside agent.log under filesDir/logs. The logBook
                        // null check reports the name logBook if that binding returns null.
                        return new CrashReportConfig(new File(ctx.getFilesDir(), "logs/crash.marker"), logs);
                    }
                    case 55: {
                        // The eventsProvider binding is cast to ServiceLauncher here and at index
                        // 65, so whatever the container binds there must be a ServiceLauncher.
                        return new CallSyncManager((TrackerStore) c.provider12.get(), (SettingsStore) c.provider7.get(), (PermissionChecker) c.permissionChecker.get(), (SimSlotProvider) c.simSlotProvider.get(), (dagger.Lazy) DoubleCheck.lazy(c.providerFactory14), (PhoneNumberFormatter) c.phoneNumberFormatter.get(), (ServiceLauncher) c.eventsProvider.get(), (ClickLedgerStore) c.clickLedgerStore.get());
                    }
                    case 56: {
                        DemoStore demoStore = (DemoStore) c.demoStore.get();
                        return new RecordRepository(demoStore);
                    }
                    case 57: {
                        // The drainProvider binding is lazy here, and also at index 69, while
                        // StatusUploader at index 67 resolves it eagerly as sync.UploadScheduler.
                        return new DaySyncState(AppComponent.provideDatabaseDao(c), DoubleCheck.lazy(c.drainProvider), (LocalDayProvider) c.localDayProvider.get());
                    }
                    case 58: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // Takes the clock binding, so the day it computes follows the zone that
                        // Clock captured when it was created (see index 18).
                        return new LocalDayProvider(context, (Clock) c.clock.get());
                    }
                    case 59: {
                        DemoStore demoStore = (DemoStore) c.demoStore.get();
                        return new CallRecordingRepository(demoStore);
                    }
                    case 60: {
                        DemoStore demoStore = (DemoStore) c.demoStore.get();
                        return new SessionStore(demoStore);
                    }
                    case 61: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new CallDetailsSource(context);
                    }
                    case 62: {
                        return new DemoAccountProvider();
                    }
                    case 63: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        return new SimRepository(context, (PermissionChecker) c.permissionChecker.get());
                    }
                    case 64: {
                        DemoStore demoStore = (DemoStore) c.demoStore.get();
                        return new LicenseChecker(demoStore);
                    }
                    case 65: {
                        // Four dependencies are lazy: gateway, provider10, serviceProvider and
                        // providerFactory14. Settings, the periodic scheduler, the events binding
                        // and the coroutine scope are resolved immediately.
                        return new LormevanConnector((SettingsStore) c.provider7.get(), DoubleCheck.lazy(c.gateway), DoubleCheck.lazy(c.provider10), (PeriodicSyncScheduler) c.periodicScheduler.get(), DoubleCheck.lazy(c.serviceProvider), (ServiceLauncher) c.eventsProvider.get(), DoubleCheck.lazy(c.providerFactory14), (CoroutineScope) c.scopeProvider.get());
                    }
                    case 66: {
                        DemoStore demoStore = (DemoStore) c.demoStore.get();
                        return new CallsRepository(demoStore);
                    }
                    case 67: {
                        // The drainProvider value must be a sync.UploadScheduler, the type built
                        // at index 36, or this cast fails.
                        return new StatusUploader((SettingsStore) c.provider7.get(), (sync.UploadScheduler) c.drainProvider.get());
                    }
                    case 68: {
                        return new RetryDelay();
                    }
                    case 69: {
                        // The reporter and the serviceProvider binding, cast to
                        // AgentStatusChecker, are resolved now; the drain scheduler is deferred
                        // behind a lazy wrapper.
                        return new LogDrainReporter((DiagnosticsReporter) c.diagnosticsReporter.get(), (AgentStatusChecker) c.serviceProvider.get(), (dagger.Lazy) DoubleCheck.lazy(c.drainProvider));
                    }
                    case 70: {
                        // Takes the scopeProvider binding, as index 65 does. If that binding is
                        // not cached, each holder gets its own scope, because index 41 builds a
                        // new one per call.
                        return new PushService((TokenSource) c.tokenSource.get(), (PushCoordinator) c.pushCoordinator.get(), (CallsApi) c.gateway.get(), (SettingsStore) c.provider7.get(), (Clock) c.clock.get(), (CoroutineScope) c.scopeProvider.get());
                    }
                    case 71: {
                        return new ClickDependencies((TokenSource) c.tokenSource.get(), (PermissionChecker) c.permissionChecker.get(), (SettingsStore) c.provider7.get());
                    }
                    case 72: {
                        final Context context = c.module.context;
                        Preconditions.checkNotNullFromProvides(context);
                        // All six dependencies are resolved eagerly. The context is null-checked
                        // first, since it bypasses the providers.
                        return new CallOriginator(context, (ClickLedgerStore) c.clickLedgerStore.get(), (PermissionChecker) c.permissionChecker.get(), (SimSlotProvider) c.simSlotProvider.get(), (SettingsStore) c.provider7.get(), (Clock) c.clock.get());
                    }
                }
                // Reached only by a service index outside 0–72; the error carries that index.
                throw new AssertionError(index);
            }
            default:
                // Non-zero kinds continue to the ViewModel table below.
                break;
        }
        final AppComponent component = container;
        // Each case assigns this and the default throws, so it is always set before the return.
        ViewModel viewModel;
        // Each ViewModel dependency has a demo and a real binding: the demo one
        // is only null-checked, the real one is used.
        switch (index) {
            case 0: {
                final Provider queryDemo = component.recordingQueryDemo;
                final Provider queryReal = component.recordingQueryReal;
                Intrinsics.checkNotNullParameter(queryDemo, "demo");
                Intrinsics.checkNotNullParameter(queryReal, "real");
                // Only the real query binding is resolved. checkNotNullFromProvides rejects a null
                // from it before the ViewModel is built.
                final RecordingQuery recordingQuery = (RecordingQuery) queryReal.get();
                Preconditions.checkNotNullFromProvides(recordingQuery);
                viewModel = new RecordingListViewModel(recordingQuery);
                break;
            }
            case 1: {
                final Provider uploaderDemo = component.uploaderDemo;
                // The real uploader is the provider25 binding, which the service table casts to
                // RecordingFolderPicker. Whatever it returns must therefore also implement
                // Uploader, or the cast on the next line throws ClassCastException.
                final Provider uploaderReal = component.provider25;
                Intrinsics.checkNotNullParameter(uploaderDemo, "demo");
                Intrinsics.checkNotNullParameter(uploaderReal, "real");
                final Uploader uploader = (Uploader) uploaderReal.get();
                Preconditions.checkNotNullFromProvides(uploader);
                // The EnrollmentService comes from a static helper on the component rather than
                // from a provider field; cases 2, 4 and 5 obtain it the same way.
                final EnrollmentService service = AppComponent.provideService(component);
                viewModel = new SetupViewModel(uploader, service);
                break;
            }
            case 2: {
                final EnrollmentService service = AppComponent.provideService(component);
                final CallDetailsSource detailsSource = (CallDetailsSource) component.callDetailsSource.get();
                final Provider simDemo = component.simStateDemo;
                final Provider simReal = component.simStateReal;
                Intrinsics.checkNotNullParameter(simDemo, "demo");
                Intrinsics.checkNotNullParameter(simReal, "real");
                final Object simState = simReal.get();
                // This null check on the real SIM state uses the Kotlin intrinsic rather than
                // Dagger's, but either way a null stops construction before the cast.
                Intrinsics.checkNotNullExpressionValue(simState, "get(...)");
                final SimStateSource simStateSource = (SimStateSource) simState;
                final Provider uploaderDemo = component.uploaderDemo;
                final Provider uploaderReal = component.provider25;
                Intrinsics.checkNotNullParameter(uploaderDemo, "demo");
                Intrinsics.checkNotNullParameter(uploaderReal, "real");
                final Uploader uploader = (Uploader) uploaderReal.get();
                Preconditions.checkNotNullFromProvides(uploader);
                viewModel = new CallDetailsViewModel(service, detailsSource, simStateSource, uploader);
                break;
            }
            case 3: {
                // The only dependency is the FolderSource returned by the component's
                // provideDataSource helper.
                viewModel = new SignInViewModel(AppComponent.provideDataSource(component));
                break;
            }
            case 4: {
                final EnrollmentService service = AppComponent.provideService(component);
                final Provider uploadDemo = component.recordingUploaderDemo;
                // The real upload binding is the diagnosticsReporter provider. Its value must
                // implement UploadSource, or the cast on the next line fails.
                final Provider uploadReal = component.diagnosticsReporter;
                Intrinsics.checkNotNullParameter(uploadDemo, "demo");
                Intrinsics.checkNotNullParameter(uploadReal, "real");
                final UploadSource uploadSource = (UploadSource) uploadReal.get();
                Preconditions.checkNotNullFromProvides(uploadSource);
                final Provider connectorDemo = component.connectorDemo;
                final Provider connectorReal = component.connectorReal;
                Intrinsics.checkNotNullParameter(connectorDemo, "demo");
                Intrinsics.checkNotNullParameter(connectorReal, "real");
                final Connector connector = (Connector) connectorReal.get();
                Preconditions.checkNotNullFromProvides(connector);
                final Provider simDemo = component.simStateDemo;
                final Provider simReal = component.simStateReal;
                Intrinsics.checkNotNullParameter(simDemo, "demo");
                Intrinsics.checkNotNullParameter(simReal, "real");
                final Object simState = simReal.get();
                Intrinsics.checkNotNullExpressionValue(simState, "get(...)");
                final SimStateSource simStateSource = (SimStateSource) simState;
                // The push service binding is resolved eagerly. Through index 70, that brings in
                // the CallsApi gateway and the shared coroutine scope.
                final PushService pushService = (PushService) component.pushService.get();
                final FolderSource dataSource = AppComponent.provideDataSource(component);
                viewModel = new SimViewModel(service, uploadSource, connector, simStateSource, pushService, dataSource);
                break;
            }
            case 5: {
                final EnrollmentService service = AppComponent.provideService(component);
                final Provider queryDemo = component.recordingQueryDemo;
                final Provider queryReal = component.recordingQueryReal;
                Intrinsics.checkNotNullParameter(queryDemo, "demo");
                Intrinsics.checkNotNullParameter(queryReal, "real");
                final RecordingQuery recordingQuery = (RecordingQuery) queryReal.get();
                Preconditions.checkNotNullFromProvides(recordingQuery);
                final FolderSource dataSource = AppComponent.provideDataSource(component);
                final Provider uploadDemo = component.recordingUploaderDemo;
                final Provider uploadReal = component.recordingUploaderReal;
                Intrinsics.checkNotNullParameter(uploadDemo, "demo");
                Intrinsics.checkNotNullParameter(uploadReal, "real");
                // Fully qualified because the simple name RecordingUploader is imported from the
                // recordings package, the type built at service index 38.
                final app.recording.RecordingUploader uploadSource = (app.recording.RecordingUploader) uploadReal.get();
                Preconditions.checkNotNullFromProvides(uploadSource);
                final ClickDependencies clickDependencies = (ClickDependencies) component.clickDependencies.get();
                viewModel = new StatusViewModel(service, recordingQuery, dataSource, uploadSource, clickDependencies);
                break;
            }
            default:
                // Reached only by a ViewModel index outside 0–5; the error carries that index.
                throw new AssertionError(index);
        }
        // Returned as a plain Object through Provider<Object>, so callers must cast it to the
        // ViewModel type that matches the index they bound.
        return viewModel;
    }

}
