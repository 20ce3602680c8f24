package app.layout;

import typeset.LayoutState;

/**
 * A node that is told the state of the non-neutral node before it in its row.
 */
public interface StateAware {

    void setState(LayoutState prev);
}
