/*
 * Delivers a single value to one observer. Either run pushes onNext then onComplete, or a fused
 * consumer takes the value once through poll. An AtomicInteger state decides which path wins and
 * keeps a disposed holder from emitting.
 */
package rx.internal.operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.Observer;

// State: 0 = ready, 1 = fused and holding the value, 2 = emitting, 3 = done or disposed.
final public class ScalarDisposable<T> extends AtomicInteger implements QueueDisposable<T>, Runnable {
    private static final long serialVersionUID = 3880992722410194083L;
    public final Observer<? super T> observer;

    public final T value;

    public ScalarDisposable(Observer<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    final public boolean offer(T value) {
        // Writes are rejected outright; this queue only ever hands out its fixed value.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    final public boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    final public void dispose() {
        set(3);
    }

    @Override
    final public boolean isDisposed() {
        return get() == 3;
    }

    @Override
    final public int requestFusion(int mode) {
        if ((mode & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    final public T poll() {
        // Hands out the value once: the first call moves state from 1 to 3, and later calls return
        // null.
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    final public boolean isEmpty() {
        // False only while fused and the value is still unread.
        return get() != 1;
    }

    @Override
    final public void clear() {
        lazySet(3);
    }

    @Override
    final public void run() {
        if (get() == 0) {
            // compareAndSet loses if dispose or fusion changed the state first, so the value is
            // pushed at most once.
            if (compareAndSet(0, 2)) {
                T v = value;
                Observer<?super T> obs = this.observer;
                obs.onNext(v);
                // If the observer disposed inside onNext, state is already 3 rather than 2, and
                // onComplete is skipped.
                if (get() == 2) {
                    lazySet(3);
                    obs.onComplete();
                }
            }
        }
    }
}
