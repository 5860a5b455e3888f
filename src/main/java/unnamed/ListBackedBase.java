/*
 * Abstract subclass of ListBacked that only passes its backing list to the parent constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedBase extends ListBacked {
    public ListBackedBase(List backingList) {
        super(backingList);
    }
}
