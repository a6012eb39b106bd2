// Stand-in for MSAL (Microsoft Authentication Library), the Azure AD B2C sign-in: a sign-in service is
// not rebuilt here. Interactive sign-in shows no page: it signs in, at once, the user that the system
// property msal.user names (a JSON object of ID-token claims; by default the backend replacement's
// seeded user, e-mail shop@example.com, country EC). Sign-in and silent token calls give that
// user an ID token and an access token, both JWTs (header.payload.signature, base64url, HMAC-SHA256
// with a local key) carrying the user's claims plus iss/aud/iat/exp and, for the access token, scp;
// the backend replacement accepts the access token by the e-mail it holds. B2C's onboarding journey
// (a policy named ...onboarding) links the user's points of sale: a user who has none to link (no
// accountIds) is sent on to the business registration, which B2C's pages tell the app with the
// service error "clientRegistration". Signed-in accounts are kept
// in the application's SharedPreferences, as MSAL's own token cache would be; sign-out removes them.
// Callbacks of the asynchronous calls run on the main thread, like MSAL's.
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {

    static final String DEFAULT_USER = "{\"userID\":\"user-0001\",\"email\":\"shop@example.com\","
            + "\"name\":\"Maria Quispe\",\"firstName\":\"Maria\",\"lastName\":\"Quispe\","
            + "\"phone\":\"+593991234567\",\"country\":\"EC\",\"accountIds\":[\"0010000101\",\"0010000102\"],"
            + "\"tncAcceptedDatetime\":\"2024-01-01T00:00:00Z\"}";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final String TENANT_ID = "stand-in-tenant";
    private static final byte[] SIGNING_KEY = "msal-stand-in".getBytes(StandardCharsets.UTF_8);

    private final SharedPreferences cache;
    private final String clientId;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private PublicClientApplication(Context context, String clientId) {
        this.cache = context.getApplicationContext().getSharedPreferences("msal_stand_in_accounts", Context.MODE_PRIVATE);
        this.clientId = clientId;
    }

    public static void createMultipleAccountPublicClientApplication(Context context, File configFile,
            IPublicClientApplication.IMultipleAccountApplicationCreatedListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            IMultipleAccountPublicClientApplication application = createMultipleAccountPublicClientApplication(context, configFile);
            handler.post(() -> listener.onCreated(application));
        } catch (MsalException e) {
            handler.post(() -> listener.onError(e));
        }
    }

    public static IMultipleAccountPublicClientApplication createMultipleAccountPublicClientApplication(Context context,
            File configFile) throws MsalClientException {
        try {
            JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(configFile.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement clientId = config.get("client_id");
            return new PublicClientApplication(context, clientId == null || clientId.isJsonNull() ? "" : clientId.getAsString());
        } catch (Exception e) {
            throw new MsalClientException("invalid_configuration", "Cannot read the MSAL configuration " + configFile + ": " + e);
        }
    }

    /** Interactive sign-in: signs in the configured user at once. */
    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        JsonObject user = JsonParser.parseString(System.getProperty("msal.user", DEFAULT_USER)).getAsJsonObject();
        String authority = parameters.authority == null ? "" : parameters.authority;
        JsonElement accountIds = user.get("accountIds");
        if (policy(authority).toLowerCase(Locale.ROOT).endsWith("onboarding")
                && (accountIds == null || !accountIds.isJsonArray() || accountIds.getAsJsonArray().isEmpty())) {
            MsalServiceException register = new MsalServiceException("clientRegistration", "No point of sale to link", 400);
            mainThread.post(() -> parameters.callback.onError(register));
            return;
        }
        JsonObject stored = new JsonObject();
        stored.add("claims", user);
        stored.addProperty("authority", authority);
        String id = accountId(user, authority);
        cache.edit().putString(id, stored.toString()).apply();
        IAuthenticationResult result = issue(id, stored, parameters.scopes);
        mainThread.post(() -> parameters.callback.onSuccess(result));
    }

    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        try {
            IAuthenticationResult result = acquireTokenSilent(parameters);
            mainThread.post(() -> parameters.callback.onSuccess(result));
        } catch (MsalException e) {
            mainThread.post(() -> parameters.callback.onError(e));
        }
    }

    /** A fresh token for an account that signed in before; without one the user must sign in again. */
    @Override
    public IAuthenticationResult acquireTokenSilent(AcquireTokenSilentParameters parameters) throws MsalException {
        String stored = parameters.account == null ? null : cache.getString(parameters.account.getId(), null);
        if (stored == null) {
            throw new MsalUiRequiredException("no_account_found", "No signed-in account for a silent token");
        }
        return issue(parameters.account.getId(), JsonParser.parseString(stored).getAsJsonObject(), parameters.scopes);
    }

    @Override
    public void getAccounts(LoadAccountsCallback callback) {
        List<IAccount> accounts = getAccounts();
        mainThread.post(() -> callback.onTaskCompleted(accounts));
    }

    @Override
    public List<IAccount> getAccounts() {
        List<IAccount> accounts = new ArrayList<>();
        for (Map.Entry<String, ?> entry : cache.getAll().entrySet()) {
            accounts.add(account(entry.getKey(), JsonParser.parseString((String) entry.getValue()).getAsJsonObject(),
                    null));
        }
        return accounts;
    }

    @Override
    public void getAccount(String identifier, GetAccountCallback callback) {
        IAccount account = getAccount(identifier);
        mainThread.post(() -> callback.onTaskCompleted(account));
    }

    @Override
    public IAccount getAccount(String identifier) {
        String stored = cache.getString(identifier, null);
        return stored == null ? null : account(identifier, JsonParser.parseString(stored).getAsJsonObject(), null);
    }

    @Override
    public void removeAccount(IAccount account, RemoveAccountCallback callback) {
        cache.edit().remove(account.getId()).apply();
        mainThread.post(callback::onRemoved);
    }

    private IAuthenticationResult issue(String id, JsonObject stored, List<String> scopes) {
        JsonObject claims = stored.getAsJsonObject("claims").deepCopy();
        String authority = stored.get("authority").getAsString();
        long now = System.currentTimeMillis() / 1000;
        claims.addProperty("iss", authority);
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("nbf", now);
        claims.addProperty("exp", now + TOKEN_LIFETIME_SECONDS);
        claims.addProperty("tfp", policy(authority));
        String idToken = jwt(claims);
        claims.addProperty("scp", scopes == null ? "" : String.join(" ", scopes));
        String accessToken = jwt(claims);
        IAccount account = account(id, stored, idToken);
        Date expiresOn = new Date((now + TOKEN_LIFETIME_SECONDS) * 1000);
        return new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return accessToken;
            }

            @Override
            public IAccount getAccount() {
                return account;
            }

            @Override
            public String getTenantId() {
                return TENANT_ID;
            }

            @Override
            public Date getExpiresOn() {
                return expiresOn;
            }
        };
    }

    private static IAccount account(String id, JsonObject stored, String idToken) {
        JsonObject claims = stored.getAsJsonObject("claims");
        String authority = stored.get("authority").getAsString();
        JsonElement email = claims.get("email");
        String username = email == null ? "" : email.getAsString();
        return new IAccount() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getIdToken() {
                return idToken;
            }

            @Override
            public String getAuthority() {
                return authority;
            }

            @Override
            public String getUsername() {
                return username;
            }
        };
    }

    /** B2C's home account id: the user's object id, then the policy and tenant. */
    private static String accountId(JsonObject user, String authority) {
        JsonElement userId = user.has("userID") ? user.get("userID") : user.get("email");
        return userId.getAsString() + "-" + policy(authority).toLowerCase() + "." + TENANT_ID;
    }

    private static String policy(String authority) {
        String segment = Uri.parse(authority).getLastPathSegment();
        return segment == null ? "" : segment;
    }

    private static String jwt(JsonObject claims) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
            return unsigned + "." + base64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
