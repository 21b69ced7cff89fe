/*
 * Wraps one value of several kinds in a single class, with type recording which kind data holds.
 * Type 0 is AppHost, 1 is NotificationService, 2 is Field and 4 is NotificationTimeout; the Int
 * constructor gives other codes an empty Bundle. The Bundle-backed overrides read and write the
 * keys json_payload, android_notif_id, timestamp and is_restoring. Each method casts data to the
 * kind it expects. Calling one on an instance built from another kind throws ClassCastException,
 * so callers must pick methods that match the constructor used.
 */
package notifications

import android.os.Bundle
import android.text.TextUtils
import java.lang.reflect.Field
import java.util.Objects
import java.util.concurrent.TimeUnit
import pool.NotificationTimeout
import tasks.TaskScheduler

class NotificationPayload : NotificationDataSource , com.onesignal.k_2 {
    // Posts the event when an app id is given, otherwise reports that the app id is missing
    override fun logEvent(s: String?, key: String?, bundle: Bundle?) {
        if (!TextUtils.isEmpty(s)) {
            (data as NotificationService).worker().post(NotificationTask(this, s, key, bundle))
            return
        }
        // Reached only when s is null or empty. No task is posted, and the message is logged only
        // if the service has a host; otherwise the event is dropped silently. Requires a type 1
        // instance.
        val `sessionCompatApi$Callback` = (data as NotificationService).host
        if (`sessionCompatApi$Callback` != null) {
            val imaInstance = `sessionCompatApi$Callback`.logger
            AppHost.checkReady(imaInstance)
            imaInstance.output.log("AppId not known when logging event", key)
        }
    }

    // Wrapped value; its kind depends on type (Bundle, AppHost, NotificationService, Field or NotificationTimeout)
    val data: Any

    override fun f(): Any {
        // Returns the Bundle itself, typed as Any. Requires a Bundle-backed instance.
        return data as Bundle
    }

    override fun b(s: String?): String? {
        return (data as Bundle).getString("json_payload")
    }

    override fun c(): Boolean {
        return (data as Bundle).containsKey("android_notif_id")
    }

    override fun i(jsonPayload: String?) {
        (data as Bundle).putString("json_payload", jsonPayload)
    }

    override fun g(): Int? {
        // Bundle.getInt returns 0 when the key is absent, so this never yields null. Use c() to
        // tell absence from a stored 0.
        return (data as Bundle).getInt("android_notif_id")
    }

    override fun toString():String {
        // Only type 2 delegates to the wrapped Field's description; every other kind uses the
        // default object string.
        return when (type) {
            2 -> {
                (data as Field).toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    override fun d(): Long? {
        // Like g(), yields 0 rather than null when no timestamp was stored.
        return (data as Bundle).getLong("timestamp")
    }

    /**
     * Requires a type 0 instance. Returns true only when the app id is empty and the logger
     * reports isLoggable(3); a non-empty app id always gives false.
     */
    fun isDebugLogging():Boolean {
        val appId = (data as AppHost).appId
        if (TextUtils.isEmpty(appId)) {
            val imaInstance = (data as AppHost).logger
            AppHost.checkReady(imaInstance)
            if (imaInstance.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * A null timestamp throws NullPointerException at the !! before anything is stored.
     */
    override fun h(timestamp: Long?) {
        (data as Bundle).putLong("timestamp", timestamp!!)
    }

    override fun e(): Boolean {
        // Defaults to false when is_restoring was never set.
        return (data as Bundle).getBoolean("is_restoring", false)
    }

    constructor(data: AppHost) {
        this.type = 0
        this.data = data
    }

    constructor(data: NotificationService) {
        this.type = 1
        this.data = data
    }

    /**
     * Builds the timeout from the shared TaskScheduler with the given unit; the
     * NotificationTimeout constructor below takes a prebuilt one instead.
     */
    constructor(unit: TimeUnit) {
        this.type = 4
        val scheduler = TaskScheduler.shared
        this.data = NotificationTimeout(scheduler, unit)
    }

    constructor(timeout: NotificationTimeout) {
        this.type = 4
        this.data = timeout
    }

    constructor(field: Field) {
        this.type = 2
        this.data = Objects.requireNonNull(field)
    }

    // Tells which kind of value data holds
    val type: Int

    constructor(type: Int) {
        this.type = type
        // Code 4 gets a timeout in minutes, and any other code gets a new Bundle. For example,
        // NotificationPayload(3) holds an empty Bundle that the key accessors can fill.
        this.data = when (type) {
            4 -> {
                val scheduler = TaskScheduler.shared
                NotificationTimeout(scheduler, TimeUnit.MINUTES)
            }
            else -> {
                Bundle()
            }
        }
    }
}
