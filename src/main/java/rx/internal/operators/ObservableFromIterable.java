/*
 * Emits each element of an Iterable to a subscriber. Normally a push loop in subscribeActual does
 * this; if the observer requests synchronous fusion, it polls FromIterableDisposable instead.
 * Iterator creation and the first hasNext are checked before any real disposable is handed over,
 * so those failures and an empty iterable end with the empty disposable. The loop stops once
 * disposed. A null element or an exception from the iterator ends the stream with onError.
 */
package rx.internal.operators;

import java.util.Iterator;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.BasicQueueDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

final public class ObservableFromIterable<T> extends Observable<T> {
    public final Iterable<? extends T> source;

    public ObservableFromIterable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    final public void subscribeActual(Observer<? super T> observer) {
        EmptyDisposable d = EmptyDisposable.INSTANCE;

        Iterator<? extends T> it;

        try {
            it = source.iterator();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            observer.onSubscribe(d);
            observer.onError(ex);
            return;
        }

        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            observer.onSubscribe(d);
            observer.onError(ex);
            return;
        }

        // An empty iterable completes without creating the fusable disposable.
        if (!hasNext) {
            observer.onSubscribe(d);
            observer.onComplete();
            return;
        }

        FromIterableDisposable<T> d2 = new FromIterableDisposable<>(observer, it);
        observer.onSubscribe(d2);
        // In fused mode the observer pulls items through poll, so the push loop must not also run.
        if (d2.fusionRequested) {
            return;
        }
        do {
            // Checked before each next, so a dispose stops iteration before another element is
            // fetched.
            if (d2.disposed) {
                return;
            }

            T value;
            try {
                value = d2.iterator.next();
                ObjectHelper.requireNonNull(value, "The iterator returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d2.downstream.onError(ex);
                return;
            }

            d2.downstream.onNext(value);

            // Checked again after onNext, so a dispose made inside onNext skips the next hasNext
            // call into the iterator.
            if (d2.disposed) {
                return;
            }

            try {
                hasNext = d2.iterator.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d2.downstream.onError(ex);
                return;
            }

        } while (hasNext);

        // A dispose that lands during the final hasNext still suppresses onComplete.
        if (!d2.disposed)
            d2.downstream.onComplete();
    }

    public static final class FromIterableDisposable<T> extends BasicQueueDisposable<T> {
        public final Observer<? super T> downstream;
        public final Iterator<? extends T> iterator;
        /**
         * Volatile so the push loop sees a dispose made on another thread.
         */
        public volatile boolean disposed;
        /**
         * started lets the first poll skip hasNext, because subscribeActual already confirmed it
         * before fusion.
         */
        public boolean started, fusionRequested;
        /**
         * Set when poll finds the iterator exhausted or when clear is called; poll and isEmpty
         * then report empty.
         */
        public boolean done;

        public FromIterableDisposable(Observer<? super T> observer, Iterator<? extends T> iterator) {
            this.downstream = observer;
            this.iterator = iterator;
        }

        @Override
        final public int requestFusion(int mode) {
            // Only synchronous fusion (mode bit 1) is accepted; returning 1 tells the observer to
            // pull items itself.
            if ((mode & 1) != 0) {
                fusionRequested = true;
                return 1;
            }
            return 0;
        }

        /**
         * For an iterable of [a, b], the first poll returns a without calling hasNext. The second
         * checks hasNext and returns b. The third finds no more elements, sets done and returns
         * null.
         */
        @Override
        final public T poll() {
            if (done) {
                return null;
            }
            if (started) {
                if (!iterator.hasNext()) {
                    done = true;
                    return null;
                }
            } else {
                started = true;
            }

            T value = iterator.next();
            ObjectHelper.requireNonNull(value, "The iterator returned a null value");
            return value;
        }

        @Override
        final public boolean isEmpty() {
            // Turns true only after poll has found the end, so right after the last element it
            // still reports false.
            return done;
        }

        @Override
        final public void clear() {
            done = true;
        }

        @Override
        final public void dispose() {
            disposed = true;
        }

        @Override
        final public boolean isDisposed() {
            return disposed;
        }
    }
}
