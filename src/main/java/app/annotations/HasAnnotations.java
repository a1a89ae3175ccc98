/*
 * Marks an object that exposes one Annotations set through getAnnotations.
 */
package app.annotations;

public interface HasAnnotations {
    Annotations getAnnotations();
}
