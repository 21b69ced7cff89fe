// Stand-in for the Google Mobile Ads SDK (AdMob; not served here, ads are not rebuilt): it takes
// the start-up calls of the Application, reports the start as done and serves no ads.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {})
    }

    @JvmStatic fun setRequestConfiguration(configuration: RequestConfiguration) {}
}

class RequestConfiguration private constructor() {
    class Builder {
        fun build() = RequestConfiguration()
    }
}
