package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A property with this annotation can use a different name in JSON.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {
    /**
     * A name of a single NUL character is the default, telling apart "no name given" from any real
     * name.
     */
    String name() default "\0";
    boolean ignore() default false;

}
