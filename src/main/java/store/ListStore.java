package store;

import java.util.ArrayList;

/**
 * A stored list of items.
 */
public interface ListStore {

    /**
     * The stored list, or null when nothing is stored.
     */
    Object read();

    void readInto(ArrayList list);
}
