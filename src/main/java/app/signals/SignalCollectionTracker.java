/*
 * Records one signal per putSignal call into the map in signalsHolder.first and, when signalCache
 * is present, into it as well, then counts down a shared CompletionCounter whose onComplete
 * Runnable fires when the count reaches zero.
 */
package app.signals;

import androidx.lifecycle.z_2;

import java.util.Map;

import sync.CompletionCounter;
import util.ValuePair;

public final class SignalCollectionTracker<T> {
    public final CompletionCounter pendingState;
    public final z_2 signalCache;
    public final ValuePair signalsHolder;

    public SignalCollectionTracker(CompletionCounter state, z_2 cache, ValuePair signalsHolder) {
        this.pendingState = state;
        this.signalCache = cache;
        this.signalsHolder = signalsHolder;
    }

    public final void putSignal(String key, String jsonValue, T rawValue) {
        ((Map) this.signalsHolder.first).put(key, jsonValue);
        z_2 cache = this.signalCache;
        if (cache != null) {
            cache.a.put(key, rawValue);
        }
        // Only the count update is synchronized. For example, remaining 3 drops to 2, then 1, then
        // 0, and the third call runs onComplete while still holding the lock; any later call runs
        // it again, because the test is <= 0.
        CompletionCounter state = this.pendingState;
        // Runs the completion callback once no signals are pending.
        synchronized (state) {
            state.remaining--;
            if (state.remaining <= 0) {
                Runnable runnable = (Runnable) state.onComplete;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
