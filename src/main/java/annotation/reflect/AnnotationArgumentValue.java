/*
 * Annotation-typed element value. Each call to a wraps the nested annotation in a new
 * AnnotationClassValue, and those wrappers compare by annotation identity.
 */
package annotation.reflect;

import java.lang.annotation.Annotation;

public final class AnnotationArgumentValue extends AnnotationArgument implements ga.c_2 {
    private final Annotation annotation;

    public AnnotationArgumentValue(ma.e_2 name, Annotation annotation) {
        super(name, null);
        this.annotation = annotation;
    }

    @Override
    public ga.a_2 a() {
        return new AnnotationClassValue(this.annotation);
    }
}
