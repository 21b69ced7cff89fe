/*
 * Applies mapper to each upstream item and forwards the result; at subscribe time the downstream
 * observer is wrapped in a MapObserver. MapObserver works both as a push observer and as a fused
 * queue. When fusion is active, onNext only forwards a null signal and downstream pulls mapped
 * items through poll. A failing mapper or a null result disposes upstream and ends with onError
 * when pushing, but throws to the caller of poll.
 */
package rx.internal.operators;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.BasicFuseableObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

final public class ObservableMap<T, U> extends AbstractObservableWithUpstream<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public ObservableMap(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    final public void subscribeActual(Observer<? super U> observer) {
        source.subscribe(new MapObserver<T, U>(observer, mapper));
    }

    public static final class MapObserver<T, U> extends BasicFuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapObserver(Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        final public void onNext(T t) {
            // Items that arrive once done is set are dropped.
            if (done) {
                return;
            }

            // In a fused mode the item waits in the upstream queue, so downstream just gets a null
            // signal telling it to poll.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is disposed before onError so no further items arrive after the
                // failure.
                upstream.dispose();
                onError(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        final public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        final public U poll() throws Exception {
            T v = qd.poll();
            U mapped;
            // A null from the queue means nothing is ready, so it passes through as null without
            // calling mapper.
            if (v != null) {
                mapped = mapper.apply(v);
                ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");
            } else {
                mapped = null;
            }
            return mapped;
        }
    }
}
