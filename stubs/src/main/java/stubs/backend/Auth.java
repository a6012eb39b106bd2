package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Part of the backend replacement (stubs/, see README.md): accepts the access token that the MSAL
 * stand-in issues. The token comes in "Authorization: Bearer TOKEN" (or bare in Authorization, or in
 * JWT-Access-Token); it must be a JWT whose payload holds the e-mail of a seeded user in one of its
 * claims (a string, or an array of strings such as B2C's "emails"). The signature is not checked:
 * nothing here holds the signing key.
 */
final class Auth {

    private Auth() {
    }

    static JsonObject userFor(Request request) {
        String token = request.header("Authorization");
        if (token == null || token.isBlank()) {
            token = request.header("JWT-Access-Token");
        }
        if (token == null || token.isBlank()) {
            throw new HttpError(401, "Missing access token");
        }
        token = token.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        JsonObject claims = claims(token);
        if (claims == null) {
            throw new HttpError(401, "The access token is not a JWT");
        }
        for (JsonElement value : claims.asMap().values()) {
            JsonObject user = matchUser(request.state, value);
            if (user != null) {
                return user;
            }
        }
        throw new HttpError(401, "The access token names no known user");
    }

    private static JsonObject matchUser(BackendState state, JsonElement value) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            return state.userByEmail(value.getAsString());
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                JsonObject user = matchUser(state, e);
                if (user != null) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The payload of a JWT (header.payload.signature, base64url), or null when it is not one. */
    static JsonObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonElement payload = JsonParser.parseString(json);
            return payload.isJsonObject() ? payload.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
