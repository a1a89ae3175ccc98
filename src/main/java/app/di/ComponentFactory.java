package app.di;

import components.ComponentBuilder;

public abstract class ComponentFactory {
    public static ComponentBuilder create() {
        return ComponentBuilder.of(new ComponentSpec() {}, ComponentSpec.class);
    }
}
