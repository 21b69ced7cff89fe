package analytics

import h8.w_2
import w8.h0_2

object PurchaseEventTracking {
    val purchaseEvents: Set<String> = a0.m_2.b0(
        arrayOf(
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
        )
    )

    fun isTrackingEnabled(): Boolean {
        // Either earlier check returns false without touching the cache.
        return if (w_2.f(w_2.a())) {
            false
        } else if (h0_2.w()) {
            false
        } else {
            // Computed only once; a null from compute is cached as false and not retried.
            if (TrackingFlags.cached == null) {
                TrackingFlags.cached = TrackingFlags.compute(w_2.a()) != null
            }

            TrackingFlags.cached == true
        }
    }
}
