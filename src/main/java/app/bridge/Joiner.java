/*
 * Joins the elements of an Iterable into one String, placing the instance's separator between
 * neighbours. Non-text elements are converted with toString.
 */
package app.bridge;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import belnora.StringLookup;

public final class Joiner {
  /**
   * Resolved from the lookup table when each instance is created; join puts it between consecutive
   * elements.
   */
  private final String separator = StringLookup.resolveString(6948);

  private Joiner(String separator) {}

  public static Joiner on(String separator) {
    return new Joiner(StringLookup.resolveString(6949));
  }

  /**
   * Rejects null with NullPointerException. A CharSequence is passed through unchanged, and
   * anything else becomes its toString().
   */
  static final CharSequence toCharSequence(Object part) {
    Objects.requireNonNull(part);
    return part instanceof CharSequence ? (CharSequence) part : part.toString();
  }

  /**
   * An empty iterable yields "". For parts [a, 1, b], the result is a + separator + 1 + separator
   * + b. The separator is added only before the second and later elements.
   */
  public final String join(Iterable parts) {
    Iterator iterator = parts.iterator();
    Appendable builder = new StringBuilder();
    try {
      if (iterator.hasNext()) {
        builder.append(toCharSequence(iterator.next()));
        while (iterator.hasNext()) {
          builder.append(separator);
          builder.append(toCharSequence(iterator.next()));
        }
      }
    } catch (IOException e) {
      // StringBuilder never throws IOException, but Appendable.append declares it. Reaching this
      // line would be treated as impossible.
      throw new AssertionError(e);
    }
    return builder.toString();
  }
}
