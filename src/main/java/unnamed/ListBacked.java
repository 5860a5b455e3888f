package unnamed;

import java.util.List;

/**
 * Holds the list that subclasses are backed by.
 */
public abstract class ListBacked {
    public final List backingList;

    public ListBacked(List backingList) {
        this.backingList = backingList;
    }
}
