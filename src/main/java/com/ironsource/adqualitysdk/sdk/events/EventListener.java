package com.ironsource.adqualitysdk.sdk.events;

/**
 * onEventFailed gets a message alongside the event's own Reason.
 */
public interface EventListener {
    /**
     * Used when event was sent successfully
     *
     * @param event {QueuedEvent}
     */
    void onEventSent(QueuedEvent event);

    /**
     * Used if failed to send an event
     *
     * @param event {QueuedEvent}
     */
    void onEventFailed(QueuedEvent event, String message);
}
