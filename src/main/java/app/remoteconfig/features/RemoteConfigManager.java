/*
 * Provides the Firebase Remote Config instance that FeatureConfigurationHelper reads from, and
 * refreshes its values through fetch then activate, using a cache interval chosen from stored
 * preferences.
 */
package app.remoteconfig.features;

import androidx.annotation.NonNull;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.sharedPreferences.remoteConfig.RemoteConfigPreferences;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {

    // Twelve hours.
    private static final long CACHE_EXPIRATION_TIME_IN_SECONDS = 43200L;

    /**
     * Activation runs after the fetch completes, whether the fetch succeeded or failed, so values
     * fetched earlier can still be activated. The force-fetch flag is cleared only after a
     * successful fetch.
     */
    public static void fetchAndActivate(@NonNull OnSuccessListener<Boolean> onSuccessListener, @NonNull OnFailureListener onFailureListener, RemoteConfigPreferences remoteConfigPreferences) {
        final FirebaseRemoteConfig remoteConfig = createRemoteConfig();
        final Task<Void> fetchTask = remoteConfig.fetch(getFetchInterval(remoteConfigPreferences));
        fetchTask.addOnCompleteListener(task -> {
            final Task<Boolean> activateTask = remoteConfig.activate();
            activateTask.addOnSuccessListener(onSuccessListener);
            activateTask.addOnFailureListener(onFailureListener);
            if (task.isSuccessful()) {
                remoteConfigPreferences.setForceFetch(false);
            }
        });
        // Fetch failures are only logged here; the caller's failure listener is attached to
        // activation, not to the fetch.
        fetchTask.addOnFailureListener(error -> SDKLogs.INSTANCE.wtfWithTag("RemoteConfigManager", error, error.getMessage()));
    }

    // A zero interval bypasses the cached values.
    public static long getFetchInterval(RemoteConfigPreferences remoteConfigPreferences) {
        // Uses the cache only when neither force-fetch nor fetch-required is set; either one alone
        // gives 0.
        return ((!remoteConfigPreferences.isForceFetch()) && (!remoteConfigPreferences.isFetchRequired())) ? CACHE_EXPIRATION_TIME_IN_SECONDS : 0L;
    }

    /**
     * Returns the shared instance and reapplies default settings and the XML defaults on every
     * call, without awaiting either asynchronous setter.
     */
    public static FirebaseRemoteConfig createRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        return remoteConfig;
    }
}
