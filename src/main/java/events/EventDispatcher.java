/*
 * Holds the ComponentStore passed at construction in a public final field.
 */
package events;

import storage.ComponentStore;

public class EventDispatcher {

    public final ComponentStore store;

    public EventDispatcher(ComponentStore store) {
        this.store = store;
    }
}
