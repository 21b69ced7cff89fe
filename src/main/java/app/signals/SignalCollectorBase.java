/*
 * Base for SignalCollector implementations, holding an inner Runnable that turns a ValuePair into
 * exactly one SignalsCollectionListener callback. The pair has the layout
 * SignalCollectionTracker.putSignal writes: first is the signal map, second an error string.
 * Because the Runnable is an inner class, creating one needs an enclosing SignalCollectorBase
 * instance.
 */
package app.signals;

import java.util.Map;

import org.json.JSONObject;

import util.ValuePair;

public abstract class SignalCollectorBase implements SignalCollector {
    /** Reports the collected signals as JSON, or the stored error when none were gathered. */
    public final class CollectionCompleteRunnable implements Runnable {
        public final ValuePair signals;
        public final SignalsCollectionListener listener;

        public CollectionCompleteRunnable(SignalsCollectionListener listener,
                                          ValuePair signals) {
            this.listener = listener;
            this.signals = signals;
        }

        @Override
        public final void run() {
            ValuePair signalsHolder = this.signals;
            Map signalsMap = (Map) signalsHolder.first;
            SignalsCollectionListener callback;
            // A non-empty map wins, and any error stored in second is then ignored.
            if (signalsMap.size() > 0) {
                callback = this.listener;
                // JSONObject copies the map's entries, so {sdk=abc} becomes {"sdk":"abc"}; key
                // order in the output is not guaranteed.
                String json = (new JSONObject(signalsMap)).toString();
                callback.onSignalsCollected(json);
            } else {
                String errorMsg = (String) signalsHolder.second;
                // With no signals and no error, success is still reported, with an empty string
                // rather than a failure.
                if (errorMsg == null) {
                    callback = this.listener;
                    callback.onSignalsCollected("");
                } else {
                    callback = this.listener;
                    callback.onSignalsCollectionFailed(errorMsg);
                }
            }
        }
    }
}
