package rx.internal.operators;

import java.util.concurrent.Callable;

import com.google.gson.internal.b_2;

import disposal.EmptyDisposable;
import errors.FatalErrors;
import functions.Function;
import reactive.Observable;
import reactive.ObservableSource;
import reactive.Observer;
import unnamed.SourceMapper;

final public class ObservableFlatMapCallable<T, R> extends Observable<R> {
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
    public final T value;

    public ObservableFlatMapCallable(SourceMapper mapper, Object value) {
        this.value = (T) value;
        this.mapper = mapper;
    }

    @Override
    final public void subscribeActual(Observer<? super R> observer) {
        EmptyDisposable d = EmptyDisposable.INSTANCE;
        ObservableSource<? extends R> other;

        // mapper runs once per subscription, at subscribe time and before onSubscribe. A failure
        // gets the empty disposable and then onError.
        try {
            Object result = mapper.apply(value);
            b_2.F(result, "The mapper returned a null ObservableSource");
            other = (ObservableSource<? extends R>) result;
        } catch (Throwable ex) {
            observer.onSubscribe(d);
            observer.onError(ex);
            return;
        }

        // A Callable source is read directly instead of subscribed to. Null means empty and
        // completes; any other value is emitted through ScalarDisposable.
        if (other instanceof Callable) {
            Callable<?> callable = (Callable<?>) other;

            R u;

            try {
                u = (R) callable.call();
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                observer.onSubscribe(d);
                observer.onError(ex);
                return;
            }


            if (u == null) {
                observer.onSubscribe(d);
                observer.onComplete();
            } else {
                ScalarDisposable<R> sd = new ScalarDisposable<>(observer, u);
                observer.onSubscribe(sd);
                sd.run();
            }


        } else {
            // Any other source gets the observer directly and sends onSubscribe itself.
            other.subscribe(observer);
        }

    }
}
