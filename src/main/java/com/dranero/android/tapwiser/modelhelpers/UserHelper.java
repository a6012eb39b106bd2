/*
 * Turns the user JSON of an API or authentication response into Realm User and Account records,
 * and answers session checks from cached tokens. identifyUser serialises an AuthenticationResponse
 * to JSON with Gson, wraps it in an ApiResponse and hands it to buildUser, the same path getUser
 * and createUser take. buildUser reads the response's "user" object and runs each entry of its
 * "accounts" array through parseAccount inside one Realm write transaction. It then finds or
 * creates the User by email, copies profile and contact fields onto it and replaces its account
 * list. parseAccount normalises one account's JSON in place before Gson maps it onto Account.
 */
package com.dranero.android.tapwiser.modelhelpers;

import androidx.annotation.Nullable;

import com.dranero.android.accessmanagement.iam.model.response.AuthenticationResponse;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.JsonSanitizer;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.model.Account;
import com.dranero.android.tapwiser.model.User;
import com.dranero.android.tapwiser.services.api.ApiCallback;
import com.dranero.android.tapwiser.services.api.ApiResponse;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;
import com.dranero.android.tapwiser.util.ErrorLogger;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.StringUtils2;
import com.dranero.android.tapwiser.util.transaction.RealmHelper;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper {

    /**
     * Source of the access and session tokens checked by validateSession; it is also passed to
     * analytics when identifying the user.
     */
    private final NetschedulerHandler sessionHandler;

    public UserHelper(NetschedulerHandler sessionHandler, FeatureFlags featureFlags, UserPrefsHelper userPrefsService) {
        this.sessionHandler = sessionHandler;
    }

    private JSONObject getUserJson(ApiResponse response) throws JSONException {
        return response.getJson().getJSONObject("user");
    }

    /**
     * getString throws when the key is missing, and an empty value is turned into a JSONException
     * as well, so callers handle a single failure path.
     */
    private String extractEmail(ApiResponse response) throws JSONException {
        String email = getUserJson(response).getString("email");
        if (StringUtils2.isEmpty(email)) throw new JSONException("Unable to extract email from API.");
        return email;
    }

    /**
     * Passes an empty fallback email and needsSelected false, so the email has to come from the
     * response JSON and no account is auto-selected. A JSONException while building the JSON is
     * logged, and both the user build and analytics identification are skipped.
     */
    public void identifyUser(final AuthenticationResponse response, final AnalyticsTattler analyticsTattler, final LocalDatabase localDatabase) {
        JSONObject userJsonObject;
        try {
            Gson gson = new Gson();
            userJsonObject = new JSONObject(gson.toJson(response));
            ApiResponse apiResponse = new ApiResponse<>();
            apiResponse.setJson(userJsonObject);
            buildUser("", apiResponse, false);
            analyticsTattler.identifyUser(sessionHandler, localDatabase);
        } catch (JSONException e) {
            SDKLogs.instance.error("identifyUserCallback", e);
        }
    }

    /**
     * Keys are collected first and removed afterwards, because removing inside the keys() loop
     * would change the map being iterated. A value is dropped when optString renders it as an
     * empty string, e.g. ""; numbers, booleans and nested objects render non-empty and stay.
     */
    public void removeEmptyValues(JSONObject account) {
        List<String> emptyStringsArray = new ArrayList<>();

        Iterator<String> keys = account.keys();
        while (keys.hasNext()) {
            String tempKey = keys.next();
            if (account.optString(tempKey, "").isEmpty()) {
                emptyStringsArray.add(tempKey);
            }
        }

        for (String key : emptyStringsArray) {
            account.remove(key);
        }
    }

    @Nullable
    public Account parseAccount(JSONObject accountObject, Realm realm) {
        JSONArray deliveryWindows = new JSONArray();
        try {
            if (accountObject.has("deliveryWindows")) {
                deliveryWindows = accountObject.getJSONArray("deliveryWindows");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean isNetschedulerEnabled = false;
        JSONObject features = new JSONObject();
        try {
            if (accountObject.has("features")) {
                features = accountObject.getJSONObject("features");
            }
            // The flag is read from features when they hold a "netscheduler" key.
            if (features.has("netscheduler")) {
                isNetschedulerEnabled = features.getBoolean("netscheduler");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With netscheduler on, delivery windows are dropped from the JSON. Otherwise each window
        // gets a deliveryWindowID of day-startTime-endTime, e.g. day 2, "08:00" and "12:00" give
        // "2-08:00-12:00". A window missing one of these fields stops the loop, leaving it and all
        // later windows without an ID.
        if (deliveryWindows != null && deliveryWindows.length() > 0) {
            if (isNetschedulerEnabled) {
                accountObject.remove("deliveryWindows");
            } else {
                try {
                    JSONArray deliveryWindowsRaw = accountObject.getJSONArray("deliveryWindows");
                    for (int j = 0; j < deliveryWindowsRaw.length(); j++) {
                        JSONObject deliveryWindow = deliveryWindowsRaw.getJSONObject(j);
                        String generatedId = String.format("%s-%s-%s", String.valueOf(deliveryWindow.getInt("day")), deliveryWindow.getString("startTime"), deliveryWindow.getString("endTime"));
                        deliveryWindow.put("deliveryWindowID", generatedId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            JSONArray deliveryAddresses = null;
            if (accountObject.has("deliveryAddresses")) {
                deliveryAddresses = accountObject.getJSONArray("deliveryAddresses");
            }
            // Addresses that lack an addressID, or have an empty one, use addressLineOne as their
            // ID. An address without addressLineOne throws and leaves it and the later addresses
            // unchanged.
            if (deliveryAddresses != null && deliveryAddresses.length() > 0) {
                for (int j = 0; j < deliveryAddresses.length(); j++) {
                    JSONObject deliveryAddress = deliveryAddresses.getJSONObject(j);
                    if (!deliveryAddress.has("addressID")) {
                        deliveryAddress.put("addressID", deliveryAddress.getString("addressLineOne"));
                    } else {
                        String generateId = deliveryAddress.getString("addressID");
                        if (StringUtils2.isEmpty(generateId)) {
                            deliveryAddress.put("addressID", deliveryAddress.getString("addressLineOne"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Check if custId is null
            if ((accountObject.has("custID") && (accountObject.getString("custID") == null)) || !accountObject.has("custID")) {
                accountObject.put("name", "null null");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Null entries are removed by rebuilding the array. If any entry is not an object,
            // getJSONObject throws before the swap and the original array is kept.
            if (accountObject.has("administrators")) {
                JSONArray administrators = accountObject.getJSONArray("administrators");
                JSONArray filteredAdministrators = new JSONArray();
                for (int i = 0; i < administrators.length(); i++) {
                    if (!administrators.isNull(i)) filteredAdministrators.put(administrators.getJSONObject(i));
                }
                accountObject.remove("administrators");
                accountObject.put("administrators", filteredAdministrators);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Sanitising failures are logged but do not stop the save.
            JsonSanitizer.map(accountObject);
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
        try {
            // Empty strings are removed before Gson maps the JSON, so those fields keep Account's
            // own defaults instead of being set to "".
            removeEmptyValues(accountObject);
            Gson gson = new Gson();
            Account account = gson.fromJson(accountObject.toString(), Account.class);
            // The account is read back by custID so the caller gets the Realm-managed object
            // rather than the unmanaged Gson result.
            realm.copyToRealmOrUpdate(account);
            RealmQuery<Account> query = realm.where(Account.class);
            // getString throws when custID is missing; that is logged and null is returned.
            query.equalTo("custID", accountObject.getString("custID"));
            return query.findFirst();
        } catch (JSONException e) {
            SDKLogs.instance.errorWithTag("UserHelper", "Unable to retrieve account created from json Response", e);
        }
        return null;
    }

    public User getUser(String email, ApiResponse response) {
        return buildUser(email, response, true);
    }

    /** The login's user from the authentication response (getUser under the login's name). */
    public User createUser(String email, ApiResponse response) {
        return getUser(email, response);
    }

    /**
     * Returns null for a null response. needsSelected true, as passed by getUser and createUser,
     * lets a single account become the selected one; identifyUser passes false.
     */
    public User buildUser(String email, ApiResponse response, boolean needsSelected) {
        if (response != null) {
            ArrayList<Account> accountList = new ArrayList<>();
            // A response without an accounts array leaves this empty, so the user is still built,
            // with no accounts.
            JSONArray rawAccounts = new JSONArray();
            try {
                rawAccounts = getUserJson(response).getJSONArray("accounts");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // user is reassigned inside the transaction lambda, which can only capture effectively
            // final locals, so it is held in a one-element array; userEmail uses the same holder.
            final String[] userEmail = {""};
            try {
                // The response's email wins; the caller's email is used only when the response has
                // none or an empty one.
                userEmail[0] = extractEmail(response);
            } catch (JSONException e) {
                userEmail[0] = email;
            }
            final User[] user = new User[1];
            // The stored user is looked up on the default Realm instance before the transaction
            // starts. A match means no new User is created and its name and ID fields are not
            // rewritten below.
            Realm defaultInstance = RealmHelper.getDefaultInstance();
            RealmQuery<User> query = defaultInstance.where(User.class);
            query.equalTo("email", userEmail[0]);
            user[0] = query.findFirst();

            final JSONArray finalRawAccounts = rawAccounts;
            RealmHelper.executeTransaction(realm -> {
                for (int i = 0; i < finalRawAccounts.length(); i++) {
                    JSONObject accountObject;
                    try {
                        // An entry that is not a JSON object is logged and skipped.
                        accountObject = finalRawAccounts.getJSONObject(i);
                    } catch (JSONException e1) {
                        SDKLogs.instance.errorWithTag("UserHelper", "Unable to parse account with response= %s", e1, response);
                        continue;
                    }

                    try {
                        // parseAccount may return null. That null is still added here and only
                        // filtered out when the user's account list is rebuilt, so it counts
                        // toward accountList.size().
                        accountList.add(parseAccount(accountObject, realm));
                    } catch (Exception e3) {
                        SDKLogs.instance.errorWithTag("UserHelper", "Unable to save account from json Response=%s", e3, accountObject);
                    }
                }

                // A new user is created only when none was found by email, and only on this path
                // are the IDs and names set.
                if (user[0] == null) {
                    user[0] = new User();
                    user[0].setEmail(userEmail[0]);
                    try {
                        user[0].setUserID(response.getJson().getJSONObject("user").getString("userID"));
                    } catch (JSONException e) {
                        SDKLogs.instance.errorWithTag("UserHelper", e.getMessage(), e);
                    }


                    String name = "";
                    String userid = "";
                    String firstName = "";
                    String lastName = "";
                    try {
                        // get user details
                        JSONObject userObject = getUserJson(response);
                        userid = userObject.getString("userID");
                        name = userObject.getString("name");

                        if (userObject.has("firstName")) {
                            firstName = userObject.getString("firstName");
                        }

                        if (userObject.has("lastName")) {
                            lastName = userObject.getString("lastName");
                        }
                    } catch (JSONException e) {
                        // A JSON error before name is read, e.g. a missing userID or name, leaves
                        // it as "N/A". firstName and lastName are optional and stay empty when
                        // absent.
                        if (name.isEmpty()) {
                            name = "N/A";
                        }
                    }
                    // Overwrites the userID set above with the same value, or with an empty string
                    // when it could not be read.
                    user[0].setUserID(userid);

                    if (StringUtils2.isNotEmpty("")) {
                        user[0].setName("");
                    } else if (StringUtils2.isNotEmpty(name)) {
                        user[0].setName(name);
                    } else if (StringUtils2.isNotEmpty("")) {
                        user[0].setName("");
                    }

                    user[0].setFirstName(firstName);
                    user[0].setLastName(lastName);

                    RealmQuery<User> queryUser = realm.where(User.class);
                    queryUser.equalTo("email", user[0].getEmail());
                    User existentUser = queryUser.findFirst();
                    // A user with the same email already stored in the transaction's Realm passes
                    // on its selected account, so recreating the user does not lose that choice.
                    if (existentUser != null) {
                        Account selectedAccount = existentUser.getSelectedAccount();
                        if (selectedAccount != null) {
                            user[0].setSelectedAccount(selectedAccount);
                        }
                    }
                    // copyToRealmOrUpdate returns the managed copy, and the setters below act on
                    // that copy.
                    user[0] = RealmHelper.getDefaultInstance().copyToRealmOrUpdate(user[0]);
                }
                // Phone, email-validation and contact fields are applied to new and existing users
                // alike.
                try {
                    JSONObject userObject = getUserJson(response);
                    if (userObject != null) {
                        // set user phone
                        if (userObject.has("phone")) {
                            user[0].setPhone(userObject.getString("phone"));
                        }

                        if (userObject.has("mustValidateEmail")) {
                            user[0].setMustValidateEmail(userObject.getBoolean("mustValidateEmail"));
                        }

                        // retrieve contacts
                        if (userObject.has("contacts")) {
                            JSONArray contacts = userObject.getJSONArray("contacts");
                            // Only CELLPHONE and EMAIL contacts, matched ignoring case, are used.
                            // A later contact of the same type overwrites an earlier one, and a
                            // missing verified flag reads as false.
                            for (int x = 0; x < contacts.length(); x++) {
                                JSONObject contact = contacts.getJSONObject(x);
                                String type = contact.optString("type");
                                String value = contact.optString("value");
                                if (type.equalsIgnoreCase("CELLPHONE")) {
                                    user[0].setVerifiedPhone(value);
                                    user[0].setIsVerifiedPhone(contact.optBoolean("verified"));
                                } else if (type.equalsIgnoreCase("EMAIL")) {
                                    user[0].setVerifiedEmail(value);
                                    user[0].setIsVerifiedEmail(contact.optBoolean("verified"));
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    SDKLogs.instance.errorWithTag("UserHelper", e.getMessage(), e);
                }
                // The account list is replaced rather than merged, so accounts absent from this
                // response are unlinked from the user; null results from parseAccount are skipped.
                user[0].getAccounts().clear();
                for (Account account : accountList) {
                    if (account != null) {
                        user[0].getAccounts().add(account);
                    }
                }

                user[0].setIsCurrentUser(true);
                // An account is auto-selected only when exactly one entry was collected. For
                // example, two raw accounts where parseAccount returns null for one still give a
                // size of 2, so nothing is selected.
                if (accountList.size() == 1 && needsSelected && accountList.get(0) != null) {
                    user[0].setSelectedAccount(accountList.get(0));
                }

            });
            return user[0];
        }
        return null;
    }

    /**
     * Makes no network call and invokes the callback synchronously. The error is null when cache
     * validation is requested and StringUtils2.isEmpty does not report the access and session
     * tokens as empty; otherwise it is an "Invalid Session Token" exception.
     */
    public void validateSession(ApiCallback<AuthenticationResponse> callback, boolean shouldValidateOnCache) {

        Exception e = new Exception("Invalid Session Token");

        String accessToken = sessionHandler.getAccessToken();
        String token = sessionHandler.getToken();

        if (shouldValidateOnCache && !StringUtils2.isEmpty(accessToken, token)) {
            callback.onResult(null, null, null, null);
        } else {
            callback.onResult(null, e, null, null);
        }
    }

}
