/*
 * Passes hasNext, next and remove straight through to a wrapped iterator, with next casting each
 * element to Map.Entry before returning it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator implements Iterator {

    public java.util.Iterator delegate;

    public EntryIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public Map.Entry next() {
        // Throws ClassCastException if the wrapped iterator yields anything other than a
        // Map.Entry.
        final Map.Entry nextEntry = (Map.Entry) delegate.next();
        // The value is read but not used
        nextEntry.getValue();
        return nextEntry;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
