/*
 * Wraps ArrayList so that every mutator it overrides first calls the subclass's ensureMutable hook
 * and only then delegates to ArrayList. A subclass refuses a change by throwing from that hook.
 * These overrides are final, so subclasses cannot skip the check on them.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;

public abstract class GuardedArrayList<E> extends ArrayList<E> {
    // Called before every change to the list.
    public abstract void ensureMutable();

    /**
     * Capacity only sizes the initial backing array; the list still starts empty.
     */
    public GuardedArrayList(int capacity) {
        super(capacity);
    }

    public final boolean add(E element) {
        // The hook runs before the change, so if it throws, the list stays exactly as it was.
        ensureMutable();
        return super.add(element);
    }

    public final boolean addAll(Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(c);
    }

    public final void clear() {
        ensureMutable();
        super.clear();
    }

    public final E remove(int index) {
        ensureMutable();
        return super.remove(index);
    }

    public final boolean removeAll(Collection<?> c) {
        ensureMutable();
        return super.removeAll(c);
    }

    /**
     * Widens ArrayList's protected removeRange to public, still behind the hook.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        super.removeRange(fromIndex, toIndex);
    }

    public final boolean retainAll(Collection<?> c) {
        ensureMutable();
        return super.retainAll(c);
    }

    public final E set(int index, E element) {
        ensureMutable();
        return super.set(index, element);
    }

    public final void add(int index, E element) {
        ensureMutable();
        super.add(index, element);
    }

    public final boolean addAll(int index, Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(index, c);
    }

    public final boolean remove(Object o) {
        ensureMutable();
        return super.remove(o);
    }
}
