/*
 * Throws NullPointerException without a message for null, else returns the argument unchanged.
 */
package app.support.base.checks;

/**
 * Argument checks.
 */
public final class Checks {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

}
