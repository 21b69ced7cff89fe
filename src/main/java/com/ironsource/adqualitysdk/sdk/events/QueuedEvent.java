package com.ironsource.adqualitysdk.sdk.events;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are set only in the constructor and have no setters.
 */
public final class QueuedEvent {

    private long timestamp;
    private String payload;
    private Reason info;

    public QueuedEvent(String payload, int code, String message, long timestamp) {
        // The payload is stored unchecked, so bad JSON only shows up when getPayloadJson is
        // called.
        this.payload = payload;
        this.timestamp = timestamp;
        this.info = new Reason(code, message);
    }

    /**
     * Get timestamp for the queued event.
     *
     * @return timestamp of the event
     */
    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Gets payload for the queued event (parameters data)
     *
     * @return JSON String with parameters
     */
    public final String getPayload() {
        return payload;
    }

    /**
     * Get reason of an event
     *
     * @return {Reason}
     */
    public final Reason getInfo() {
        return info;
    }

    /**
     * Parses payload string to JSONObject
     *
     * @return JSONObject of an event, empty if there is no payload
     * @throws JSONException
     */
    public final JSONObject getPayloadJson() throws JSONException {
        // Null and "" both give a new empty object. Any other text that is not valid JSON throws.
        // Each call parses again, so edits to the returned object never reach the stored payload.
        return !TextUtils.isEmpty(payload) ? new JSONObject(payload) : new JSONObject();
    }


    /**
     * Stores "reason" as two fields:
     * Code - failure/success reason code
     * Message - explanation message
     */
    public static final class Reason {
        private int code;
        private String message;

        public Reason(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Code of a reason
         *
         * @return code
         */
        public final int getCode() {
            return code;
        }

        /**
         * A short message describing "reason" provided: error/success message
         *
         * @return message
         */
        public final String getMessage() {
            return message;
        }

    }
}
