package rx.internal.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

// Base of the operators here that read one upstream source: RxJava 2 keeps its own
// AbstractObservableWithUpstream package-private.
abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }
}
