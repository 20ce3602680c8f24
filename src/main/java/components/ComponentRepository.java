/*
 * Keeps the ComponentStore handed to its constructor in a public final field.
 */
package components;

import storage.ComponentStore;

public class ComponentRepository {

    public final ComponentStore store;

    public ComponentRepository(ComponentStore store) {
        this.store = store;
    }
}
