/*
 * Mirrors the source, but if the source completes without any item, the same observer is
 * subscribed to other and relays that instead. One SwitchIfEmptyObserver serves both
 * subscriptions. Its SequentialDisposable arbiter is handed downstream up front and swaps from the
 * source's disposable to other's, so a single dispose reaches whichever is active.
 */
package rx.internal.operators;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

final public class ObservableSwitchIfEmpty<T> extends AbstractObservableWithUpstream<T, T> {
    public final ObservableSource<? extends T> other;

    public ObservableSwitchIfEmpty(ObservableSource<T> source, ObservableJust other) {
        super(source);
        this.other = other;
    }

    @Override
    final public void subscribeActual(Observer<? super T> observer) {
        SwitchIfEmptyObserver<T> parent = new SwitchIfEmptyObserver<>(observer, other);
        // The arbiter goes downstream before the source is subscribed, so downstream sees one
        // onSubscribe however many sources follow.
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class SwitchIfEmptyObserver<T> implements Observer<T> {

        public final ObservableSource<? extends T> other;
        public final Observer<? super T> downstream;

        public final SequentialDisposable arbiter;

        /**
         * Starts true and turns false at the first item or at the switch, so other is subscribed
         * to at most once.
         */
        public boolean empty;

        public SwitchIfEmptyObserver(Observer<? super T> downstream, ObservableSource<? extends T> other) {
            this.downstream = downstream;
            this.other = other;
            this.empty = true;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        final public void onComplete() {
            if (empty) {
                empty = false;
                // Reusing this observer means other's onSubscribe updates the arbiter, and other's
                // completion reaches the else branch.
                other.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        final public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        final public void onNext(T t) {
            if (empty) {
                empty = false;
            }
            downstream.onNext(t);
        }

        @Override
        final public void onSubscribe(Disposable d) {
            arbiter.update(d);
        }
    }
}
