/*
 * Runtime-retained annotation with no members, so reflection can detect it on whatever it marks.
 */
package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonQualifier {
}
