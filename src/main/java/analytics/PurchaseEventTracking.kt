package analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility

object PurchaseEventTracking {
    val purchaseEvents: Set<String> = setOf(
        *arrayOf(
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
        )
    )

    fun isTrackingEnabled(): Boolean {
        // Either earlier check returns false without touching the cache.
        return if (FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext())) {
            false
        } else if (Utility.isDataProcessingRestricted) {
            false
        } else {
            // Computed only once by RemoteServiceWrapper; a missing service is cached as false and not retried.
            RemoteServiceWrapper.isServiceAvailable()
        }
    }
}
