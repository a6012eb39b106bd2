/*
 * Fetches browse data and stores its promotions, categories and providers in the local session
 * database, then hands the response to the caller. fetchBrowse wraps the caller's callback with
 * wrapBrowseCallback and picks the URL. It uses the catalog "categories" endpoint when remote
 * config enables it, switching the base URL around the call, and otherwise uses "browse". All
 * writes for one reply go into a single session transaction before the caller's callback runs.
 * observeBrowse exposes the same fetch as an Observable through BrowseSubscriber.
 */
package com.dranero.android.tapwiser.services;

import androidx.annotation.NonNull;

import com.dranero.android.tapwiser.app.TapApplication;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.JsonSanitizer;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.appApi.AppApiConfigs;
import com.dranero.android.tapwiser.model.Category;
import com.dranero.android.tapwiser.model.Promotion;
import com.dranero.android.tapwiser.model.Provider;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiClient;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.services.respones.BrowseResponse;

import app.remoteconfig.features.FeatureConfigurationHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Service to retrieve browse data and save it to the session.
 */

public class BrowseService extends ApiRequestHelper implements com.dranero.android.tapwiser.services.contracts.BrowseService {

    public BrowseService(ApiClient apiClient) {
        super(apiClient);
    }

    /**
     * Gated on the "categories" endpoint key, with the same URL checks the other services use:
     * non-empty and ending in '/'.
     */
    private boolean isCategoryEndpointReady(String catalogMSUrl) {
        return AppApiConfigs.catalogMSUrlEnabled() && AppApiConfigs.hasEndpoint("categories")
            && !catalogMSUrl.isEmpty() && catalogMSUrl.charAt(catalogMSUrl.length() - 1) == '/';
    }

    /**
     * Wraps the browse callback to save promotions, categories and providers into the session.
     * @param callback actual callback
     * @return wrapped callback
     */
    @NonNull
    protected ApiCallback<BrowseResponse> wrapBrowseCallback(final LocalDatabase session,
                                                             final ApiCallback<BrowseResponse> callback) {
        // Persisting happens inside this wrapper before the caller is notified, so a caller that
        // reads the session in its callback already sees the new rows.
        return new ApiCallback<BrowseResponse>(BrowseResponse.class) {
            @Override
            public void onResponse(BrowseResponse browse, Throwable cancel, String error, ApiResponse response) {
                // A failed call gives a null browse, so nothing is written, but the caller is
                // still called with the error.
                if (browse != null) {
                    // The transaction is committed at the end of this block. Each section catches
                    // its own exceptions, so a missing or malformed array is logged and skipped
                    // without stopping the commit.
                    session.beginTransaction();
                    if (browse.getPromotions() != null) {
                        try {
                            // The parsed browse object only decides whether a section is present;
                            // the rows are written from the raw JSON array in the response.
                            JSONArray promotions = response.getJson().getJSONArray("promotions");
                            session.createOrUpdateAllFromJson(Promotion.class, promotions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (browse.getCategories() != null) {
                        try {
                            JSONArray categories = response.getJson().getJSONArray("categories");
                            session.createOrUpdateAllFromJson(Category.class, categories);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (browse.getProviders() != null) {
                        try {
                            JSONArray providers = response.getJson().getJSONArray("providers");
                            session.createOrUpdateAllFromJson(Provider.class, providers);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        session.createOrUpdateAllFromJson(Provider.class, null);
                    }
                    // Categories are written a second time, one object at a time through
                    // saveCategories, which runs each object through JsonSanitizer first. opt
                    // returns null for a missing key, so that pass is skipped when the reply has
                    // no categories.
                    JSONObject json = response.getJson();
                    if (json.opt("categories") != null) {
                        saveCategories(session, (JSONArray) json.opt("categories"));
                    }

                    session.commitTransaction();
                }
                // The caller gets the original arguments unchanged, whether or not anything was
                // saved.
                if (callback != null) {
                    callback.onResponse(browse, cancel, error, response);
                }
            }

            @Override
            public void onTimeout() {
                // A timeout is passed straight through, and nothing is written to the session.
                callback.onTimeout();
            }
        };
    }

    /**
     * Fetches browse data
     *
     * @param greedy   adds greedy=true to the request when set
     * @param callback callback for handling browse
     */
    @Override
    public void fetchBrowse(LocalDatabase session, boolean greedy, ApiCallback<BrowseResponse> callback) {
        // The parameter is replaced by the wrapper, so both branches below send the persisting
        // callback.
        callback = wrapBrowseCallback(session, callback);
        String catalogMsUrl = FeatureConfigurationHelper.getCatalogMsUrl();
        if (isCategoryEndpointReady(catalogMsUrl)) {
            // Temporarily point the request at the catalog service, then restore the previous base URL
            String originalApiClientBaseUrl = TapApplication.getBaseUrl();
            TapApplication.setBaseUrl(catalogMsUrl);
            String url = buildBrowseUrl(greedy, true);
            apiClient.get(url, callback);
            TapApplication.setBaseUrl(originalApiClientBaseUrl);
        } else {
            String url = buildBrowseUrl(greedy, false);
            apiClient.get(url, callback);
        }
    }

    @NonNull
    protected String buildBrowseUrl(boolean greedy, boolean isCatalogEndpointReady) {
        // For example, with greedy set and the catalog ready, the URL is buildUrl("categories")
        // followed by "&greedy=true".
        String api = isCatalogEndpointReady ? "categories" : "browse";
        String url = buildUrl(api);
        if (greedy) {
            url += String.format("&%s=%s", "greedy", "true");
        }
        return url;
    }

    /**
     * Each element is mapped by JsonSanitizer and then upserted as a Category. An element that is
     * not a JSON object is logged and skipped, and the loop goes on with the rest.
     */
    protected void saveCategories(LocalDatabase session, JSONArray mCategoriesArray) {
        // Saving categories
        for (int i = 0; i < mCategoriesArray.length(); i++) {
            try {
                JSONObject json = mCategoriesArray.getJSONObject(i);
                JsonSanitizer.map(json);
                session.createOrUpdateObjectFromJson(Category.class, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Observes the browse data.
     */
    @Override
    public Observable<BrowseResponse> observeBrowse(LocalDatabase session, boolean greedy) {
        // The Observable is cold, so each subscription triggers a fetch. Because fetchBrowse wraps
        // the callback, the reply is also saved to the session.
        return Observable.create(subscriber -> {
                             if (subscriber.isUnsubscribed()) {
                                 return;
                             }
                             fetchBrowse(session, greedy, new BrowseSubscriber(this, subscriber));
                         });
    }

}
