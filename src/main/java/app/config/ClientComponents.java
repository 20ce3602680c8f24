/*
 * Builds the client's components in one place. One ComponentStore is created first and shared by
 * the repository and the event dispatcher, while the cache stands on its own.
 */
package app.config;

import components.ComponentCache;
import components.ComponentRepository;
import events.EventDispatcher;
import storage.ComponentStore;

public class ClientComponents {

    public ComponentStore store;
    public ComponentRepository repository;

    public ComponentCache cache;

    public EventDispatcher dispatcher;

    public ClientComponents(){
        store = new ComponentStore();
        repository = new ComponentRepository(store);
        cache = new ComponentCache();
        dispatcher = new EventDispatcher(store);
    }
}
