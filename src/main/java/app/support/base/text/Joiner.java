/*
 * Joins the string forms of a sequence of parts with a fixed separator. Each join overload ends in
 * appendTo. appendToStringBuilder turns IOException into AssertionError, since appending to a
 * StringBuilder does not throw it. A null part or a null appendable throws NullPointerException.
 */
package app.support.base.text;

import java.io.IOException;
import java.util.Iterator;

import app.support.base.checks.Checks;

/**
 * A naive collection join of {@link Iterable} into a single string
 */
public class Joiner {

    private final String separator;

    /**
     * Package-private, so instances come from within this package. A null separator throws here.
     */
    Joiner(String separator) {
        this.separator = Checks.checkNotNull(separator);
    }

    public final String join(Iterable<?> parts) {
        return join(parts.iterator());
    }

    public final String join(Iterator<?> parts) {
        return appendToStringBuilder(new StringBuilder(), parts).toString();
    }

    public final StringBuilder appendToStringBuilder(StringBuilder builder, Iterator<?> parts) {
        try {
            appendTo(builder, parts);
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
        return builder;
    }

    /**
     * The separator goes only between parts: "a", "b", "c" with ',' gives "a,b,c". An empty
     * iterator appends nothing.
     */
    public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
        Checks.checkNotNull(appendable);
        if (parts.hasNext()) {
            appendable.append(toCharSequence(parts.next()));
            while (parts.hasNext()) {
                appendable.append(separator);
                appendable.append(toCharSequence(parts.next()));
            }
        }
        return appendable;
    }

    /**
     * A CharSequence is appended as it is, and any other object through its toString().
     */
    CharSequence toCharSequence(Object o) {
        Checks.checkNotNull(o);
        return o instanceof CharSequence ? (CharSequence) o : o.toString();
    }
}
