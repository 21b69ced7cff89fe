/*
 * Callback pair through which collected signals arrive as one string, or a failure arrives as a
 * message.
 */
package app.signals;

public interface SignalsCollectionListener {
    void onSignalsCollected(String signals);
    void onSignalsCollectionFailed(String error);
}
