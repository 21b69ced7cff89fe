package rx.internal.operators;

import fuseable.Callable2;
import model.Item;
import reactive.Observable;
import reactive.Observer;

public final class ObservableJust<T> extends Observable<T> implements Callable2<T> {
    public final T value;

    public ObservableJust(Item value) {
        this.value = (T) value;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // onSubscribe comes before run, so downstream can take fusion or dispose before the single
        // value is pushed.
        ScalarDisposable<T> sd = new ScalarDisposable<>(observer, value);
        observer.onSubscribe(sd);
        sd.run();
    }

    @Override
    public final T call() {
        return value;
    }
}
