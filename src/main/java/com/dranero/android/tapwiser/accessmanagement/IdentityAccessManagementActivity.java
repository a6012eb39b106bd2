/*
 * Starts the identity sign-in as soon as the activity is created and turns the returned activity
 * result into the shared login path. onCreate injects dependencies, registers a callback that only
 * logs, and calls startIam; if that throws, it rebuilds the data layer and tries once more.
 * startIam copies the persisted session-expired and attempts-exceeded flags onto the identity
 * instance, clears them, attaches a Segment device context, and calls signIn. A successful result
 * carries credentials and an AuthenticationResponse; this class converts the response to JSON and
 * passes everything to handlerResponse. A cancelled result, any other result, or a failed
 * conversion finishes the activity.
 */
package com.dranero.android.tapwiser.accessmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranero.android.accessmanagement.iam.core.IAMConstants;
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement;
import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse;
import com.dranero.android.accessmanagement.iam.model.segment.SegmentApp;
import com.dranero.android.accessmanagement.iam.model.segment.SegmentContext;
import com.dranero.android.accessmanagement.iam.model.segment.SegmentDevice;
import com.dranero.android.accessmanagement.iam.model.segment.SegmentLibrary;
import com.dranero.android.accessmanagement.iam.model.segment.SegmentNetwork;
import com.dranero.android.accessmanagement.iam.model.segment.SegmentOs;
import com.dranero.android.analytics.segment.SegmentAnalytics;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.analytics.StartupEventTracker;
import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.app.sharedPreferences.IamSessionPrefsHelper;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.segment.analytics.Analytics;
import com.segment.analytics.AnalyticsContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class IdentityAccessManagementActivity extends BaseAccessManagementActivity {

    /**
     * Returns null only when the first context lookup throws and setupSegmentTracking reports
     * failure. If setup succeeds but the second lookup throws too, that exception propagates to
     * the caller. The device type is always "ANDROID", and the last constructor argument is passed
     * as null.
     */
    @Nullable
    private SegmentContext getSegmentContext() {
        AnalyticsContext context;
        try {
            context = getAnalyticsContext();
        } catch (Exception e) {
            SDKLogs.INSTANCE.wtfWithTag("IdentityAccessManagementActivity", e, e.getMessage());
            if (TapApplication.getInstance().setupSegmentTracking()) {
                context = getAnalyticsContext();
            } else {
                return null;
            }
        }

        // The casts are unchecked. A missing section gives a null map, and the helpers below turn
        // that into "" or 0 values.
        Map<String, Object> app = (Map<String, Object>) context.get("app");
        Map<String, Object> device = (Map<String, Object>) context.get("device");
        Map<String, Object> os = (Map<String, Object>) context.get("os");
        Map<String, Object> library = (Map<String, Object>) context.get("library");
        Map<String, Object> network = (Map<String, Object>) context.get("network");

        return new SegmentContext(
                new SegmentApp(getStringOrEmpty(app, "name"), getStringOrEmpty(app, "version"), getIntegerOrZero(app, "build")),
                new SegmentDevice(
                        getStringOrEmpty(device, "id"),
                        getStringOrEmpty(device, "manufacturer"),
                        getStringOrEmpty(device, "model"),
                        "ANDROID"
                ),
                new SegmentOs(getStringOrEmpty(os, "name"), getStringOrEmpty(os, "version")),
                new SegmentLibrary(getStringOrEmpty(library, "name"), getStringOrEmpty(library, "version")),
                new SegmentNetwork(getStringOrEmpty(network, "carrier")),
                context.traits().anonymousId(),
                null
        );
    }

    /**
     * Returns "" when the map is null or the key maps to null. Any other non-String value fails
     * the cast with a ClassCastException.
     */
    private String getStringOrEmpty(Map<String, Object> map, String key) {
        if (map != null && map.get(key) != null) {
            return (String) map.get(key);
        }

        return "";
    }

    /**
     * An Integer is returned as is, and a String is parsed: "42" gives 42, while "4.2" or "abc"
     * throws NumberFormatException. A null map, a missing key, or any other type, such as a Long,
     * gives 0.
     */
    private Integer getIntegerOrZero(Map<String, Object> map, String key) {
        if (map != null) {
            final Object object = map.get(key);
            if (object instanceof Integer) {
                return (Integer) object;
            }

            if (object instanceof String) {
                return Integer.valueOf(object.toString());
            }
        }

        return 0;
    }

    /**
     * The Analytics instance for this context is also published to SegmentAnalytics, so other code
     * reads the same instance.
     */
    @NonNull
    private AnalyticsContext getAnalyticsContext() {
        Analytics segmentAnalytics = Analytics.with(this);
        SegmentAnalytics.Companion.setAnalytics(segmentAnalytics);
        return segmentAnalytics.getAnalyticsContext();
    }

    private void startIam() {
        Trace trace = FirebasePerformance.startTrace("IdentityAccessManagementActivity_startIam");

        StartupEventTracker.trackEvent("", "Starting IAM", null);
        // Both flags are read before resetIamFlags clears them. The identity instance therefore
        // sees them for this sign-in only, and a later start begins from cleared flags.
        TapApplication.getIdentityInstance().setSessionExpired(IamSessionPrefsHelper.getIamSessionExpired());
        TapApplication.getIdentityInstance().setAttemptsExceeded(IamSessionPrefsHelper.getIamAttemptExceeded());
        IamSessionPrefsHelper.resetIamFlags();
        // The context may be null here if Segment could not be set up.
        TapApplication.getIdentityInstance().setSegmentContext(getSegmentContext());
        TapApplication.getIdentityInstance().signIn(this);
        // Both traces are stopped as soon as signIn returns, not when the login result comes back.
        TapApplication.stopPerfTrace();
        trace.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TapApplication.startPerfTrace("IdentityAccessManagementActivity_onActivityResult");
        // The retry-exceeded flag is cleared on every result, whatever its outcome.
        IamSessionPrefsHelper.setIamRetryExceeded(false);
        final String classTag = "IdentityAccessManagementActivity";
        // Success requires both the request code and the result code to equal TOKEN_REQUEST_CODE
        // and the data to be non-null. A different request code that returns RESULT_CANCELED still
        // takes the cancel branch below.
        if (requestCode == IAMConstants.TOKEN_REQUEST_CODE && resultCode == IAMConstants.TOKEN_REQUEST_CODE && data != null) {
            // Credentials default to empty strings when the sign-in screen leaves out these
            // extras.
            String email = "";
            String password = "";
            if (data.hasExtra("USERNAME")) {
                email = data.getStringExtra("USERNAME");
            }
            if (data.hasExtra("PASSWORD")) {
                password = data.getStringExtra("PASSWORD");
            }
            AuthenticationResponse loginResult = (AuthenticationResponse) data.getSerializableExtra("LOGIN_RESULT_AUTHENTICATION_RESPONSE");
            try {

                // Gson serializes the response to a JSON string, which is then parsed into a
                // JSONObject for the base class. The token and the user are also passed
                // separately.
                handlerResponse(email, password, new JSONObject(new Gson().toJson(loginResult)), loginResult.getToken(), loginResult.getUser());
                // The success event is logged only after handlerResponse has returned.
                StartupEventTracker.trackEvent(loginResult.getUser().getUserID(), "IAM result success", null);

            } catch (JSONException e) {
                // A failed conversion abandons the login and closes the activity.
                StartupEventTracker.trackEvent("", "IAM result error", null);
                SDKLogs.INSTANCE.errorWithTag(classTag, "Failed to convert response to JSONObject", e);
                finish();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            StartupEventTracker.trackEvent("", "IAM Canceled", null);
            finish();
        } else {
            // Any other result code is logged as a string in the event metadata before the
            // activity closes.
            final HashMap<String, String> eventMetadata = new HashMap<>();
            eventMetadata.put("resultCode", "" + resultCode);
            StartupEventTracker.trackEvent("", "IAM wrong response", eventMetadata);
            Exception error = new Exception("Invalid response from Login");
            SDKLogs.INSTANCE.errorWithTag(classTag, error.getMessage(), error);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final String classTag = "IdentityAccessManagementActivity";
        Trace logIAMMangerActivity = FirebasePerformance.startTrace("onCreateIdentityAccessManagementActivity");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_access_management);
        TapApplication.getAppComponent().injectBaseActivity(this);

        // This callback only logs: a Throwable result is logged as an error, and every result,
        // including a Throwable, is also logged at verbose level.
        IdentityAccessManagement.setupCallback(result -> {
            if (result instanceof Throwable) {
                final Throwable error = (Throwable) result;
                SDKLogs.INSTANCE.errorWithTag(classTag, error.getMessage(), error);
            }
            SDKLogs.INSTANCE.verboseWithTag(classTag, "IdentityAccessManagementActivity IAM Result: %s", result);
        });

        SDKLogs.INSTANCE.verboseWithTag(classTag, "IdentityAccessManagementActivity Signing In");
        NewRelic.setInteractionName("Legacy_" + IdentityAccessManagementActivity.class.getSimpleName());

        try {
            // If the first attempt throws, the data layer is rebuilt and sign-in is retried
            // exactly once. An exception from the retry is not caught, so it leaves onCreate.
            startIam();
        } catch (Exception e) {
            // Re-create the data layer and retry the sign-in once
            SDKLogs.INSTANCE.wtfWithTag(classTag, e, e.getMessage());
            TapApplication.getInstance().initDataLayer();
            startIam();
        }
        // The onCreate trace covers setup and the sign-in launch, but not the asynchronous result.
        logIAMMangerActivity.stop();
    }
}
