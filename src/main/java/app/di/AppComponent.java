package app.di;

import app.agent.tasks.PeriodicSyncScheduler;
import app.agent.tasks.ReceiverInjector;
import app.agent.tasks.ServiceLauncher;
import app.agent.tasks.TaskInjector;

import app.recording.EnrollmentService;
import app.recording.FolderSource;

import app.state.AppStateStore;

import app.support.BuilderFormat;

import kotlinx.coroutines.CoroutineScope;

import calllog.query.CallSessionDao;

import io.lormevan.agent.data.db.LormevanDatabase;
import io.lormevan.agent.lifecycle.SystemEventsReceiver;

/**
 * Root dependency graph. Each provider is bound to this component and a numeric key, and the key
 * decides what gets built. Field names do not follow their keys.
 */
public final class AppComponent implements G4.c_2, G4.g, I4.a_2, ComponentContract, TaskInjector, ReceiverInjector {
    public final AppComponent self;
    public final H4.a_2 module;
    public final J4.c_2 schedulerProvider;
    public final J4.c_2 scopeProvider;
    public final J4.c_2 serviceProvider;
    public final J4.c_2 appScopeProvider;
    public final J4.c_2 provider7;
    public final J4.c_2 provider8;
    public final J4.c_2 provider9;
    public final J4.c_2 provider10;
    public final J4.c_2 provider11;
    public final ServiceProvider provider12;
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
    public final J4.c_2 providerFactory42;
    public final J4.c_2 providerFactory43;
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
     * Keys are not assigned in field order: for example, provider8 uses key 7 and provider7 uses
     * key 9. Keys 0 to 72 are all taken, so a new binding needs a key above 72.
     */
    public AppComponent(H4.a_2 a_2Var) {
        this.self = this;
        this.module = a_2Var;
        this.schedulerProvider = BuilderFormat.provider(this, 3);
        this.scopeProvider = BuilderFormat.provider(this, 4);
        this.serviceProvider = BuilderFormat.provider(this, 5);
        this.appScopeProvider = BuilderFormat.provider(this, 8);
        this.provider7 = BuilderFormat.provider(this, 9);
        this.provider8 = BuilderFormat.provider(this, 7);
        this.provider9 = BuilderFormat.provider(this, 11);
        this.provider10 = BuilderFormat.provider(this, 13);
        this.provider11 = BuilderFormat.provider(this, 12);
        // provider12 is stored unwrapped, which is why its declared type is ServiceProvider and
        // not J4.c_2.
        this.provider12 = new ServiceProvider(this, 14, 0);
        this.provider13 = BuilderFormat.provider(this, 15);
        this.provider14 = BuilderFormat.provider(this, 10);
        this.provider15 = BuilderFormat.provider(this, 6);
        this.provider16 = BuilderFormat.provider(this, 16);
        this.provider17 = BuilderFormat.provider(this, 17);
        this.provider18 = BuilderFormat.provider(this, 18);
        this.provider19 = BuilderFormat.provider(this, 19);
        this.provider20 = BuilderFormat.provider(this, 21);
        this.provider21 = BuilderFormat.provider(this, 20);
        this.provider22 = BuilderFormat.provider(this, 2);
        this.provider23 = BuilderFormat.provider(this, 23);
        this.provider24 = BuilderFormat.provider(this, 24);
        this.provider25 = BuilderFormat.provider(this, 26);
        this.provider26 = BuilderFormat.provider(this, 27);
        this.provider27 = BuilderFormat.provider(this, 28);
        // Keys from here on are wrapped by J4.a_2.b or J4.d_2.a instead of being built with
        // BuilderFormat. Keep each key's wrapper when moving a binding.
        this.provider28 = J4.a_2.b(new ServiceProvider(this, 25, 0));
        this.provider29 = J4.a_2.b(new ServiceProvider(this, 22, 0));
        this.provider30 = J4.a_2.b(new ServiceProvider(this, 29, 0));
        this.provider31 = J4.a_2.b(new ServiceProvider(this, 30, 0));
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
        this.providerFactory42 = J4.a_2.b(new ServiceProvider(this, 41, 0));
        this.providerFactory43 = J4.a_2.b(new ServiceProvider(this, 36, 0));
        this.provider47 = J4.d_2.a(new ServiceProvider(this, 32, 0));
        this.provider52 = J4.a_2.b(new ServiceProvider(this, 43, 0));
        this.provider54 = J4.d_2.a(new ServiceProvider(this, 42, 0));
        this.provider58 = J4.a_2.b(new ServiceProvider(this, 46, 0));
        this.provider60 = J4.a_2.b(new ServiceProvider(this, 47, 0));
        this.provider61 = J4.a_2.b(new ServiceProvider(this, 45, 0));
        this.provider62 = J4.d_2.a(new ServiceProvider(this, 44, 0));
        this.provider63 = J4.d_2.a(new ServiceProvider(this, 48, 0));
        this.provider66 = J4.d_2.a(new ServiceProvider(this, 49, 0));
        this.provider67 = J4.d_2.a(new ServiceProvider(this, 50, 0));
        this.provider68 = BuilderFormat.provider(this, 51);
        this.provider71 = BuilderFormat.provider(this, 53);
        J4.a_2.b(new ServiceProvider(this, 52, 0));
        this.provider72 = J4.a_2.b(new ServiceProvider(this, 54, 0));
        // The factoryProvider fields match their keys, except 57 and 58, which are swapped between
        // the two fields.
        this.factoryProvider55 = BuilderFormat.provider(this, 55);
        this.factoryProvider56 = BuilderFormat.provider(this, 56);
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
    }

    // The demo source is only null-checked; the real one is always used
    public static FolderSource provideDataSource(AppComponent appComponent) {
        J4.c_2 demo = appComponent.factoryProvider64;
        B5.a_2 real = appComponent.factoryProvider65;
        Q5.i_2.f(demo, "demo");
        Q5.i_2.f(real, "real");
        FolderSource folderSource = (FolderSource) real.get();
        D5.G_2.o(folderSource);
        return folderSource;
    }

    /**
     * The DAO comes from the database behind provider9 (key 11). The database is checked like the
     * sources before its DAO is read.
     */
    public static CallSessionDao provideDatabaseDao(AppComponent appComponent) {
        LormevanDatabase lormevanDatabase = (LormevanDatabase) appComponent.provider9.get();
        Q5.i_2.f(lormevanDatabase, "db");
        CallSessionDao callSessionDaoCallSessionDao = lormevanDatabase.callSessionDao();
        D5.G_2.o(callSessionDaoCallSessionDao);
        return callSessionDaoCallSessionDao;
    }

    // The demo service is only null-checked; the real one is always used
    public static EnrollmentService provideService(AppComponent appComponent) {
        J4.c_2 demo = appComponent.factoryProvider60;
        // provider29 is key 22; the demo binding is key 59, held in factoryProvider60.
        B5.a_2 real = appComponent.provider29;
        Q5.i_2.f(demo, "demo");
        Q5.i_2.f(real, "real");
        EnrollmentService enrollmentService = (EnrollmentService) real.get();
        D5.G_2.o(enrollmentService);
        return enrollmentService;
    }

    /**
     * Fills all four injected fields of the receiver on every call, so injecting the same receiver
     * twice overwrites the earlier values.
     */
    public final void injectReceiver(SystemEventsReceiver systemEventsReceiver) {
        systemEventsReceiver.syncScheduler = (PeriodicSyncScheduler) this.provider68.get();
        systemEventsReceiver.appStateStore = (AppStateStore) this.factoryProvider55.get();
        // callStateStore is typed ServiceLauncher and gets the same provider13 that MainActivity
        // uses for its notifier.
        systemEventsReceiver.callStateStore = (ServiceLauncher) this.provider13.get();
        systemEventsReceiver.scope = (CoroutineScope) this.providerFactory42.get();
    }
}
