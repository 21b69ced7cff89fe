/*
 * Declares two collection entry points that take the same Context, config, CompletionCounter and
 * ValuePair, the second also taking an appId string.
 */
package app.signals;

import android.content.Context;

import signaling.SignalsConfig;
import sync.CompletionCounter;
import util.ValuePair;

public interface SignalCollector {
    void collect(Context context, SignalsConfig config, CompletionCounter state, ValuePair signalsHolder);
    void collectWithAppId(Context context, String appId, SignalsConfig config, CompletionCounter state, ValuePair signalsHolder);
}
