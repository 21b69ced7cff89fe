/*
 * An Observable of exactly one fixed value. Each subscriber gets the value through a new
 * ScalarDisposable, and call exposes the same value so it can be read without subscribing.
 */
package rx.internal.operators;

import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class ObservableJust<T> extends Observable<T> implements ScalarCallable<T> {
    public final T value;

    public ObservableJust(T value) {
        this.value = (T) value;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ScalarDisposable<T> sd = new ScalarDisposable<>(observer, value);
        observer.onSubscribe(sd);
        // run emits only if the observer did not dispose or fuse during onSubscribe.
        sd.run();
    }

    @Override
    public final T call() {
        return value;
    }
}
