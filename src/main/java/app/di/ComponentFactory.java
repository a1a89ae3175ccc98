/*
 * Builds a Firebase Component whose instance is a new anonymous ComponentSpec, registered under
 * the ComponentSpec type.
 */
package app.di;

import com.google.firebase.components.Component;

public abstract class ComponentFactory {
    public static Component create() {
        return Component.of(new ComponentSpec() {}, ComponentSpec.class);
    }
}
