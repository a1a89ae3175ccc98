package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that allows for generating a type adapter for a class.
 *
 * @see #generateAdapter()
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GenerateAdapter {

    /**
     * Whether or not to generate an adapter
     *
     * @return whether or not to generate an adapter
     */
    boolean generateAdapter();
}
