package storage;

/**
 * The store that ClientComponents shares between its repository and its dispatcher.
 */
public class ComponentStore {
}
