/*
 * Wraps a set in Collections.unmodifiableSet and forwards iteration, size and membership to it, so
 * reads pass through but any mutating call on the view throws UnsupportedOperationException.
 */
package collect;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** A read-only view of a set. */
public final class ImmutableSetView<E> extends AbstractSet<E> {
    private final Set<E> items;

    public ImmutableSetView(Set<E> items) {
        this.items = Collections.unmodifiableSet(items);
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }
}
