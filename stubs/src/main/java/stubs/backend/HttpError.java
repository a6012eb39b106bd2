package stubs.backend;

import com.google.gson.JsonObject;

/**
 * Part of the backend replacement (stubs/, see README.md): an error answer. A handler throws it and
 * the server turns it into that status with a JSON body {"status": ..., "message": ...}, or with the
 * body given.
 */
public class HttpError extends RuntimeException {

    public final int status;

    public final JsonObject body;

    public HttpError(int status, String message) {
        this(status, message, null);
    }

    public HttpError(int status, String message, JsonObject body) {
        super(message);
        this.status = status;
        this.body = body;
    }
}
