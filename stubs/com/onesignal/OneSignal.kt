// Stand-in for the OneSignal push SDK (not served here; push is not rebuilt): it keeps what the
// app sets and sends nothing.
package com.onesignal

import android.content.Context

object OneSignal {
    enum class LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    @JvmStatic var appId: String? = null
        private set
    @JvmStatic var externalUserId: String? = null
        private set

    @JvmStatic fun setLogLevel(logCatLevel: LOG_LEVEL, visualLevel: LOG_LEVEL) {}

    @JvmStatic fun initWithContext(context: Context) {}

    @JvmStatic fun setAppId(id: String) {
        appId = id
    }

    @JvmStatic fun promptForPushNotifications(fallbackToSettings: Boolean, handler: Any?) {}

    @JvmStatic fun setExternalUserId(id: String, handler: Any?) {
        externalUserId = id
    }
}
