package app.support.base.text;

/**
 * Simplest utility to join iterables into string
 */
public final class Joiners {

    /**
     * The separator char becomes a one-character string.
     */
    public static Joiner on(char separator) {
        return new Joiner(String.valueOf(separator));
    }
}
