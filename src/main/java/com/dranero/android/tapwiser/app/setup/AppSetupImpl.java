/*
 * Starts Koin from the stored context. It also sets up Realm with a named default configuration
 * that is opened once at setup; if that open reports a needed migration, stored preferences and
 * the database file are wiped instead of migrated.
 */
package com.dranero.android.tapwiser.app.setup;

import android.content.Context;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.app.sharedPreferences.SharedPreferencesFactory;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Objects;

public class AppSetupImpl implements AppSetup {

    private Context context;

    private AccountPrefsHelper sharedPrefs;

    public AppSetupImpl(Context context, SharedPreferencesFactory factory, AccountPrefsHelper accountPrefsHelper) {
        this.context = context;
        sharedPrefs = accountPrefsHelper;


    }

    @Override
    public void startDependencyInjection() {
        // requireNonNull throws before Koin starts if the context is null.
        org.koin.core.context.GlobalContextExtKt.startKoin(org.koin.core.context.GlobalContext.INSTANCE, app.di.koin.setup.declarations.KoinSetup.appDeclaration(Objects.requireNonNull(context)));
    }

    @Override
    public void initRealm() {
        //ensure we can use Realm asap
        io.realm.Realm.init(context);

        io.realm.RealmConfiguration.Builder builder = new io.realm.RealmConfiguration.Builder();
        builder.name("default.realm");

        // bump this version so that devices get their DB dropped
        builder.schemaVersion(1L);

        io.realm.RealmConfiguration config = builder.build();
        io.realm.Realm.setDefaultConfiguration(config);

        try {
            // Opening and immediately closing the default instance surfaces a schema mismatch
            // here, during setup, rather than at first real use.
            io.realm.Realm.getDefaultInstance().close();
        } catch (RealmMigrationNeededException e) {
            SDKLogs.INSTANCE.wtfWithTag("ApplicationSetup", e, "A realm migration was needed. Deleting all data on device.");
            sharedPrefs.clearAllSharedPreferences();

            // Deleting with the same config lets the next open recreate an empty database at the
            // configured schema version.
            io.realm.Realm.deleteRealm(config);
        }
    }
}
