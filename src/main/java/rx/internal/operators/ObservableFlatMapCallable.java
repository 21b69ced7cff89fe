/*
 * At subscribe time, maps one fixed value to an ObservableSource and relays that source to the
 * observer. If the source is also a Callable, it is called directly instead of subscribed to. Its
 * result is then emitted through a ScalarDisposable, or the observer simply completes if the
 * result is null.
 */
package rx.internal.operators;

import java.util.concurrent.Callable;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

final public class ObservableFlatMapCallable<T, R> extends Observable<R> {
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
    public final T value;

    public ObservableFlatMapCallable(Function<? super T, ? extends ObservableSource<? extends R>> mapper, Object value) {
        // Unchecked cast; the value is handed to mapper as is.
        this.value = (T) value;
        this.mapper = mapper;
    }

    @Override
    final public void subscribeActual(Observer<? super R> observer) {
        EmptyDisposable d = EmptyDisposable.INSTANCE;
        ObservableSource<? extends R> other;

        try {
            Object result = mapper.apply(value);
            // A null source is thrown here, so the catch below delivers it to the observer as an
            // error.
            ObjectHelper.requireNonNull(result, "The mapper returned a null ObservableSource");
            other = (ObservableSource<? extends R>) result;
        } catch (Throwable ex) {
            // onSubscribe must come before onError, so the empty disposable is handed over first.
            observer.onSubscribe(d);
            observer.onError(ex);
            return;
        }

        if (other instanceof Callable) {
            Callable<?> callable = (Callable<?>) other;

            R u;

            try {
                u = (R) callable.call();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                observer.onSubscribe(d);
                observer.onError(ex);
                return;
            }


            // A null from the callable means an empty source, so the observer only receives
            // completion.
            if (u == null) {
                observer.onSubscribe(d);
                observer.onComplete();
            } else {
                ScalarDisposable<R> sd = new ScalarDisposable<>(observer, u);
                observer.onSubscribe(sd);
                sd.run();
            }


        } else {
            // Other sources get the observer directly, so their own onSubscribe and events pass
            // through unchanged.
            other.subscribe(observer);
        }

    }
}
