/*
 * Builds the app's root dependency graph. The constructor makes one provider for each key from 0
 * to 72, some through BuilderFormat.provider and others as a ServiceProvider passed to J4.a_2.b or
 * J4.d_2.a. It then copies them into descriptive fields that the workers, services, receivers and
 * activity read. Three static helpers resolve a folder source, the call-session DAO and the
 * enrollment service from a given component's fields. serviceComponentBuilder hands services a
 * ComponentHolder over this component, and the two injectReceiver overloads fill broadcast
 * receivers' fields from keys 51, 55, 15 and 41.
 */
package app.di;

import app.agent.tasks.PeriodicSyncScheduler;
import app.agent.tasks.ReceiverInjector;
import app.agent.tasks.ServiceLauncher;
import app.agent.tasks.TaskInjector;

import app.recording.EnrollmentService;
import app.recording.FolderSource;

import app.calllog.CallSyncManager;

import app.support.BuilderFormat;

import kotlinx.coroutines.CoroutineScope;

import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import calllog.query.CallSessionDao;

import io.lormevan.agent.data.db.LormevanDatabase;
import io.lormevan.agent.lifecycle.PhoneStateReceiver;
import io.lormevan.agent.lifecycle.SystemEventsReceiver;

/**
 * Root dependency graph. Each provider is bound to this component and a numeric key, and the key
 * decides what gets built. A field named providerN holds key N where ServiceProvider reads it so.
 */
public final class AppComponent implements G4.c_2, ServiceComponentBuilderEntryPoint, GeneratedComponent, ComponentContract, TaskInjector, ReceiverInjector {
    /**
     * Always this object.
     */
    public final AppComponent self;
    /**
     * The constructor's argument, kept as given.
     */
    public final H4.a_2 module;
    /**
     * Key 3; provider3 is the same object.
     */
    public final J4.c_2 schedulerProvider;
    /**
     * The same object as providerFactory42 (key 41), seen through an unchecked cast as a provider
     * of CoroutineScope.
     */
    public final javax.inject.Provider<CoroutineScope> scopeProvider;
    /**
     * Key 22, the same object as provider29. ProviderSpec casts its result to AgentStatusChecker
     * while provideService casts the same key's result to EnrollmentService, so key 22 must yield
     * an object of both types.
     */
    public final J4.c_2 serviceProvider;
    /**
     * Key 8; provider8 is the same object.
     */
    public final J4.c_2 appScopeProvider;
    /**
     * Key 7, also published as connectorReal and settingsStoreProvider; ComponentHolder and the
     * workers cast its result to SettingsStore.
     */
    public final J4.c_2 provider7;
    public final J4.c_2 provider8;
    public final J4.c_2 provider9;
    /**
     * From here a field's number often differs from its key: provider11 holds key 12, provider12
     * is the same object, and provider14 holds key 15.
     */
    public final J4.c_2 provider10;
    public final J4.c_2 provider11;
    public final J4.c_2 provider12;
    public final J4.c_2 provider13;
    public final J4.c_2 provider14;
    public final J4.c_2 provider15;
    public final J4.c_2 provider16;
    public final J4.c_2 provider17;
    public final J4.c_2 provider18;
    public final J4.c_2 provider19;
    public final J4.c_2 provider20;
    public final J4.c_2 provider21;
    public final J4.c_2 provider22;
    public final J4.c_2 provider23;
    public final J4.c_2 provider24;
    public final J4.c_2 provider25;
    public final J4.c_2 provider26;
    public final J4.c_2 provider27;
    public final J4.c_2 provider28;
    public final J4.c_2 provider29;
    public final J4.c_2 provider30;
    public final J4.c_2 provider31;
    public final J4.c_2 provider32;
    public final J4.c_2 provider33;
    public final J4.c_2 provider34;
    public final J4.c_2 provider35;
    public final J4.c_2 provider36;
    public final J4.c_2 provider37;
    public final J4.c_2 provider38;
    public final J4.c_2 provider39;
    public final J4.c_2 provider40;
    public final J4.c_2 provider41;
    /**
     * providerFactory42 holds key 41 and providerFactory43 holds key 36.
     */
    public final J4.c_2 providerFactory42;
    public final J4.c_2 providerFactory43;
    /**
     * These hold keys 32 to 54, not the numbers in their names; provider52, for example, is key
     * 43.
     */
    public final J4.c_2 provider47;
    public final J4.c_2 provider52;
    public final J4.c_2 provider54;
    public final J4.c_2 provider58;
    public final J4.c_2 provider60;
    public final J4.c_2 provider61;
    public final J4.c_2 provider62;
    public final J4.c_2 provider63;
    public final J4.c_2 provider66;
    public final J4.c_2 provider67;
    public final J4.c_2 provider68;
    public final J4.c_2 provider71;
    public final J4.c_2 provider72;
    public final J4.c_2 factoryProvider55;
    public final J4.c_2 factoryProvider56;
    public final J4.c_2 factoryProvider58;
    public final J4.c_2 factoryProvider57;
    public final J4.c_2 factoryProvider59;
    public final J4.c_2 factoryProvider60;
    public final J4.c_2 factoryProvider61;
    public final J4.c_2 factoryProvider62;
    public final J4.c_2 factoryProvider63;
    public final J4.c_2 factoryProvider64;
    public final J4.c_2 factoryProvider65;
    public final J4.c_2 factoryProvider66;
    public final J4.c_2 factoryProvider67;
    public final J4.c_2 factoryProvider68;
    public final J4.c_2 factoryProvider69;
    public final J4.c_2 factoryProvider70;
    public final J4.c_2 factoryProvider71;
    public final J4.c_2 factoryProvider72;
    /**
     * Key 52.
     */
    public final J4.c_2 activityCallbacks;
    /**
     * provider3 to provider6 hold keys 3 to 6; provider3 and provider6 are copies of
     * schedulerProvider and provider15.
     */
    public final J4.c_2 provider3;
    public final J4.c_2 provider4;
    public final J4.c_2 provider5;
    public final J4.c_2 provider6;
    /**
     * The only field typed ServiceProvider: key 14, stored as built, not passed to J4.a_2.b or
     * J4.d_2.a.
     */
    public final ServiceProvider providerFactory14;
    /**
     * Key 11; provideDatabaseDao reads the DAO from its result.
     */
    public final J4.c_2 database;
    /**
     * The named fields from here on copy numbered fields, so each name and its numbered field are
     * one object; gateway, for example, is provider22, which is key 2.
     */
    public final J4.c_2 gateway;
    public final J4.c_2 clock;
    public final J4.c_2 tokenSource;
    public final J4.c_2 clickLedgerStore;
    public final J4.c_2 clickPrefs;
    public final J4.c_2 deviceInfoProvider;
    public final J4.c_2 phoneNumberFormatter;
    public final J4.c_2 permissionChecker;
    public final J4.c_2 recordingPrefs;
    public final J4.c_2 documentProvider;
    public final J4.c_2 audioReader;
    public final J4.c_2 dialerInfoReader;
    public final J4.c_2 logBook;
    public final J4.c_2 store;
    public final J4.c_2 diagnosticsReporter;
    public final J4.c_2 recordingFinder;
    public final J4.c_2 documentSource;
    public final J4.c_2 drainProvider;
    public final J4.c_2 callResultSyncer;
    public final J4.c_2 recordingUploader;
    public final J4.c_2 connectivityChecker;
    public final J4.c_2 logUploader;
    public final J4.c_2 pushCoordinator;
    public final J4.c_2 simEnvironment;
    public final J4.c_2 simSlotProvider;
    public final J4.c_2 periodicScheduler;
    public final J4.c_2 demoStore;
    public final J4.c_2 localDayProvider;
    public final J4.c_2 eventsProvider;
    public final J4.c_2 callDetailsSource;
    public final J4.c_2 pushService;
    public final J4.c_2 clickDependencies;
    public final J4.c_2 recordingQueryDemo;
    public final J4.c_2 recordingQueryReal;
    public final J4.c_2 uploaderDemo;
    public final J4.c_2 simStateDemo;
    public final J4.c_2 simStateReal;
    public final J4.c_2 recordingUploaderDemo;
    public final J4.c_2 recordingUploaderReal;
    public final J4.c_2 connectorDemo;
    public final J4.c_2 connectorReal;
    /**
     * Provider views of existing fields made by raw casts, so their element types are not checked
     * where the field is set, only where a caller uses a result.
     */
    public final javax.inject.Provider<app.calls.originate.CallOriginator> callOriginatorProvider;
    public final javax.inject.Provider<app.settings.SettingsStore> settingsStoreProvider;
    public final javax.inject.Provider<app.push.PushService> pushServiceProvider;
    public final javax.inject.Provider<java.time.Clock> clockProvider;

    /**
     * Keys 0 to 72 are all taken, so a new binding needs a key above 72.
     */
    public AppComponent(H4.a_2 a_2Var) {
        // Set before any provider is made from this component.
        this.self = this;
        this.module = a_2Var;
        // Each call binds this component and one key; across the constructor every key from 0 to
        // 72 is made exactly once, either through BuilderFormat.provider or as a ServiceProvider.
        this.schedulerProvider = BuilderFormat.provider(this, 3);
        this.provider4 = BuilderFormat.provider(this, 4);
        this.provider5 = BuilderFormat.provider(this, 5);
        // Key 8 is made before key 7 so that provider8 can copy it two lines down; a blank final
        // field cannot be read before it is assigned, so putting that copy above this line would
        // not compile.
        this.appScopeProvider = BuilderFormat.provider(this, 8);
        this.provider7 = BuilderFormat.provider(this, 7);
        this.provider8 = this.appScopeProvider;
        this.provider9 = BuilderFormat.provider(this, 9);
        this.provider10 = BuilderFormat.provider(this, 10);
        // Key 12 goes to provider11 and provider12 copies it; key 11 is left for database further
        // down.
        this.provider11 = BuilderFormat.provider(this, 12);
        this.provider12 = this.provider11;
        this.provider13 = BuilderFormat.provider(this, 13);
        // provider14 takes key 15 (published as eventsProvider) and provider15 takes key 6
        // (published as provider6).
        this.provider14 = BuilderFormat.provider(this, 15);
        this.provider15 = BuilderFormat.provider(this, 6);
        this.provider16 = BuilderFormat.provider(this, 16);
        this.provider17 = BuilderFormat.provider(this, 17);
        this.provider18 = BuilderFormat.provider(this, 18);
        this.provider19 = BuilderFormat.provider(this, 19);
        // Keys 21 and 20 are crossed: provider20 is key 21 (clickPrefs) and provider21 is key 20
        // (clickLedgerStore).
        this.provider20 = BuilderFormat.provider(this, 21);
        this.provider21 = BuilderFormat.provider(this, 20);
        // provider22 is key 2, published as gateway.
        this.provider22 = BuilderFormat.provider(this, 2);
        this.provider23 = BuilderFormat.provider(this, 23);
        this.provider24 = BuilderFormat.provider(this, 24);
        // From here most keys are a ServiceProvider with third argument 0, handed to J4.a_2.b;
        // keys 0, 31, 32, 42, 44, 48, 49 and 50 go to J4.d_2.a instead.
        this.provider25 = J4.a_2.b(new ServiceProvider(this, 25, 0));
        // Keys 27, 28 and 26 land in provider26, provider27 and provider28, published as
        // audioReader, dialerInfoReader and documentProvider.
        this.provider26 = BuilderFormat.provider(this, 27);
        this.provider27 = BuilderFormat.provider(this, 28);
        this.provider28 = BuilderFormat.provider(this, 26);
        this.provider29 = J4.a_2.b(new ServiceProvider(this, 22, 0));
        this.provider30 = J4.a_2.b(new ServiceProvider(this, 29, 0));
        this.provider31 = J4.a_2.b(new ServiceProvider(this, 30, 0));
        // provider32 is key 1, published as diagnosticsReporter for DiagnosticsWorker and
        // PeriodicSyncWorker.
        this.provider32 = J4.a_2.b(new ServiceProvider(this, 1, 0));
        this.provider33 = J4.d_2.a(new ServiceProvider(this, 0, 0));
        this.provider34 = J4.d_2.a(new ServiceProvider(this, 31, 0));
        this.provider35 = J4.a_2.b(new ServiceProvider(this, 33, 0));
        this.provider36 = J4.a_2.b(new ServiceProvider(this, 35, 0));
        this.provider37 = J4.a_2.b(new ServiceProvider(this, 34, 0));
        this.provider38 = J4.a_2.b(new ServiceProvider(this, 37, 0));
        this.provider39 = J4.a_2.b(new ServiceProvider(this, 38, 0));
        this.provider40 = J4.a_2.b(new ServiceProvider(this, 39, 0));
        this.provider41 = J4.a_2.b(new ServiceProvider(this, 40, 0));
        // providerFactory42 (key 41) supplies the coroutine scope for both receivers and becomes
        // scopeProvider.
        this.providerFactory42 = J4.a_2.b(new ServiceProvider(this, 41, 0));
        // providerFactory43 (key 36) becomes drainProvider, the sync UploadScheduler that most
        // workers and the agent service get.
        this.providerFactory43 = J4.a_2.b(new ServiceProvider(this, 36, 0));
        this.provider47 = J4.d_2.a(new ServiceProvider(this, 32, 0));
        this.provider52 = J4.a_2.b(new ServiceProvider(this, 43, 0));
        this.provider54 = J4.d_2.a(new ServiceProvider(this, 42, 0));
        // provider58 is key 46 (simEnvironment) and provider60 is key 47 (simSlotProvider).
        this.provider58 = J4.a_2.b(new ServiceProvider(this, 46, 0));
        this.provider60 = J4.a_2.b(new ServiceProvider(this, 47, 0));
        this.provider61 = J4.a_2.b(new ServiceProvider(this, 45, 0));
        this.provider62 = J4.d_2.a(new ServiceProvider(this, 44, 0));
        this.provider63 = J4.d_2.a(new ServiceProvider(this, 48, 0));
        this.provider66 = J4.d_2.a(new ServiceProvider(this, 49, 0));
        this.provider67 = J4.d_2.a(new ServiceProvider(this, 50, 0));
        // Keys 51 and 53 go back to BuilderFormat.provider; provider68 becomes periodicScheduler
        // for SystemEventsReceiver.
        this.provider68 = BuilderFormat.provider(this, 51);
        this.provider71 = BuilderFormat.provider(this, 53);
        this.activityCallbacks = J4.a_2.b(new ServiceProvider(this, 52, 0));
        this.provider72 = J4.a_2.b(new ServiceProvider(this, 54, 0));
        // The factoryProvider fields match their keys.
        this.factoryProvider55 = BuilderFormat.provider(this, 55);
        this.factoryProvider56 = BuilderFormat.provider(this, 56);
        // Key 58 is made before 57; neither field reads the other, so this order has no effect.
        this.factoryProvider58 = BuilderFormat.provider(this, 58);
        this.factoryProvider57 = BuilderFormat.provider(this, 57);
        this.factoryProvider59 = BuilderFormat.provider(this, 59);
        this.factoryProvider60 = BuilderFormat.provider(this, 60);
        this.factoryProvider61 = BuilderFormat.provider(this, 61);
        this.factoryProvider62 = BuilderFormat.provider(this, 62);
        this.factoryProvider63 = BuilderFormat.provider(this, 63);
        this.factoryProvider64 = BuilderFormat.provider(this, 64);
        this.factoryProvider65 = BuilderFormat.provider(this, 65);
        this.factoryProvider66 = BuilderFormat.provider(this, 66);
        this.factoryProvider67 = BuilderFormat.provider(this, 67);
        this.factoryProvider68 = BuilderFormat.provider(this, 68);
        this.factoryProvider69 = BuilderFormat.provider(this, 69);
        this.factoryProvider70 = BuilderFormat.provider(this, 70);
        this.factoryProvider71 = BuilderFormat.provider(this, 71);
        this.factoryProvider72 = BuilderFormat.provider(this, 72);
        // The names ServiceProvider, the application and the services read, over the keys above.
        this.provider3 = this.schedulerProvider;
        this.provider6 = this.provider15;
        // A new ServiceProvider for key 14, kept as its own type rather than wrapped.
        this.providerFactory14 = new ServiceProvider(this, 14, 0);
        // Key 11 is built only here.
        this.database = BuilderFormat.provider(this, 11);
        this.scopeProvider = (javax.inject.Provider) this.providerFactory42;
        // provider29 is key 22, the same object provideService reads as real.
        this.serviceProvider = this.provider29;
        this.gateway = this.provider22;
        this.clock = this.provider18;
        this.tokenSource = this.provider19;
        this.clickLedgerStore = this.provider21;
        this.clickPrefs = this.provider20;
        this.deviceInfoProvider = this.provider16;
        this.phoneNumberFormatter = this.provider17;
        this.permissionChecker = this.provider23;
        this.recordingPrefs = this.provider24;
        this.documentProvider = this.provider28;
        this.audioReader = this.provider26;
        this.dialerInfoReader = this.provider27;
        this.logBook = this.provider30;
        this.store = this.provider31;
        this.diagnosticsReporter = this.provider32;
        this.recordingFinder = this.provider37;
        this.documentSource = this.provider36;
        // drainProvider is key 36; workers and ComponentHolder cast it to sync.UploadScheduler, a
        // type distinct from the recordings.UploadScheduler at key 33.
        this.drainProvider = this.providerFactory43;
        this.callResultSyncer = this.provider38;
        this.recordingUploader = this.provider39;
        this.connectivityChecker = this.provider40;
        this.logUploader = this.provider41;
        this.pushCoordinator = this.provider52;
        this.simEnvironment = this.provider58;
        this.simSlotProvider = this.provider60;
        this.periodicScheduler = this.provider68;
        this.demoStore = this.provider71;
        // localDayProvider is key 58, read by ComponentHolder as LocalDayProvider.
        this.localDayProvider = this.factoryProvider58;
        // eventsProvider is key 15; MainActivityResultCallback, SystemEventsReceiver and
        // PeriodicSyncWorker all cast it to ServiceLauncher.
        this.eventsProvider = this.provider14;
        this.callDetailsSource = this.factoryProvider61;
        // pushService and pushServiceProvider below are both key 70.
        this.pushService = this.factoryProvider70;
        this.clickDependencies = this.factoryProvider71;
        this.recordingQueryDemo = this.factoryProvider56;
        this.recordingQueryReal = this.factoryProvider57;
        this.uploaderDemo = this.factoryProvider59;
        this.simStateDemo = this.factoryProvider62;
        this.simStateReal = this.factoryProvider63;
        this.recordingUploaderDemo = this.factoryProvider66;
        this.recordingUploaderReal = this.factoryProvider67;
        this.connectorDemo = this.factoryProvider68;
        // connectorReal and settingsStoreProvider below are both key 7, so the real connector and
        // the settings store come from one binding.
        this.connectorReal = this.provider7;
        // callOriginatorProvider is key 72.
        this.callOriginatorProvider = (javax.inject.Provider) this.factoryProvider72;
        this.settingsStoreProvider = (javax.inject.Provider) this.provider7;
        this.pushServiceProvider = (javax.inject.Provider) this.factoryProvider70;
        // clockProvider and clock are both key 18, the clock LiveEventWorker gets.
        this.clockProvider = (javax.inject.Provider) this.provider18;
    }

    /** Hilt's service component: the services' injection over this component. */
    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Held in a local for the anonymous builder below.
        final AppComponent component = this;
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                // The service argument is ignored and the same builder comes back, so it keeps no
                // per-service state.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // Each build makes a new ComponentHolder over this one component, so every service
                // injected through it shares the component's providers.
                return new ComponentHolder(component);
            }
        };
    }

    // The demo source is only null-checked; the real one is always used
    public static FolderSource provideDataSource(AppComponent appComponent) {
        // demo is key 64 and real is key 65.
        J4.c_2 demo = appComponent.factoryProvider64;
        B5.a_2 real = appComponent.factoryProvider65;
        Q5.i_2.f(demo, "demo");
        Q5.i_2.f(real, "real");
        // Key 65's result is cast to FolderSource, so that binding must produce one or this throws
        // ClassCastException.
        FolderSource folderSource = (FolderSource) real.get();
        D5.G_2.o(folderSource);
        return folderSource;
    }

    /**
     * The DAO comes from the database (key 11). The database is checked like the sources before its
     * DAO is read.
     */
    public static CallSessionDao provideDatabaseDao(AppComponent appComponent) {
        // Each call goes through key 11 again; ComponentHolder and PeriodicSyncWorker both call
        // this helper.
        LormevanDatabase lormevanDatabase = (LormevanDatabase) appComponent.database.get();
        Q5.i_2.f(lormevanDatabase, "db");
        // The DAO is taken from the database on every call; nothing here keeps it.
        CallSessionDao callSessionDaoCallSessionDao = lormevanDatabase.callSessionDao();
        D5.G_2.o(callSessionDaoCallSessionDao);
        return callSessionDaoCallSessionDao;
    }

    // The demo service is only null-checked; the real one is always used
    public static EnrollmentService provideService(AppComponent appComponent) {
        J4.c_2 demo = appComponent.factoryProvider60;
        // provider29 is key 22; the demo binding is key 60.
        B5.a_2 real = appComponent.provider29;
        Q5.i_2.f(demo, "demo");
        Q5.i_2.f(real, "real");
        // ComponentHolder calls this for the agent service's health field.
        EnrollmentService enrollmentService = (EnrollmentService) real.get();
        D5.G_2.o(enrollmentService);
        return enrollmentService;
    }

    public final void injectReceiver(SystemEventsReceiver systemEventsReceiver) {
        // Key 51.
        systemEventsReceiver.syncScheduler = (PeriodicSyncScheduler) this.provider68.get();
        // Key 55, which PhoneStateReceiver also gets as its tracking field.
        systemEventsReceiver.appStateStore = (CallSyncManager) this.factoryProvider55.get();
        // callStateStore is typed ServiceLauncher and gets the same key 15 that MainActivity
        // uses for its notifier.
        systemEventsReceiver.callStateStore = (ServiceLauncher) this.eventsProvider.get();
        // Key 41, read from providerFactory42 rather than scopeProvider, though both are one
        // object.
        systemEventsReceiver.scope = (CoroutineScope) this.providerFactory42.get();
    }

    public final void injectReceiver(PhoneStateReceiver phoneStateReceiver) {
        // The same keys 55 and 41 as the other overload, without the scheduler or key 15.
        phoneStateReceiver.tracking = (CallSyncManager) this.factoryProvider55.get();
        phoneStateReceiver.scope = (CoroutineScope) this.providerFactory42.get();
    }
}
