package stubs.backend;

/**
 * Part of the backend replacement (stubs/, see README.md): an error answer. A handler throws it and
 * the server turns it into that status with a JSON body {"status": ..., "message": ...}.
 */
public class HttpError extends RuntimeException {

    public final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
