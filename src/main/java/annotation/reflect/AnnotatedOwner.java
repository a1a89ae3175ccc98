/*
 * Contract pairing a reflected AnnotatedElement with a list accessor and an AnnotationClassValue
 * lookup keyed by ma.c_2.
 */
package annotation.reflect;

import java.lang.reflect.AnnotatedElement;
import java.util.List;

public interface AnnotatedOwner extends ga.d_2 {
    AnnotatedElement getAnnotatedElement();

    List i();

    AnnotationClassValue e(ma.c_2 name);
}
