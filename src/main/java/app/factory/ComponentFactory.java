/*
 * Contract with one method: create takes a class and an owner scope and returns another
 * ComponentFactory.
 */
package app.factory;

import app.component.ComponentOwner;

public interface ComponentFactory {
    ComponentFactory create(Class type, ComponentOwner scope);
}
