// Stand-in for the IronSource mediation SDK (LevelPlay; not served here, ads are not rebuilt): it
// takes the start-up calls of the Application and loads no ads. A banner is an empty view; an
// interstitial reports itself ready when loaded, and opened, shown and closed when shown, so the
// code waiting for it goes on.
package com.ironsource.mediationsdk

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

object IronSource {
    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    // No advertising id exists here.
    @JvmStatic fun getAdvertiserId(context: Context): String = ""

    @JvmStatic fun init(context: Context, appKey: String, vararg adUnits: AD_UNIT) {}

    @JvmStatic fun shouldTrackNetworkState(context: Context, track: Boolean) {}

    @JvmStatic fun loadRewardedVideo() {}

    @JvmStatic fun createBanner(activity: Activity?, size: ISBannerSize) = IronSourceBannerLayout(activity ?: error("A banner needs an activity"))

    @JvmStatic fun loadBanner(banner: IronSourceBannerLayout) {}

    private var interstitialListener: LevelPlayInterstitialListener? = null
    private var interstitialReady = false

    @JvmStatic fun setLevelPlayInterstitialListener(listener: LevelPlayInterstitialListener) {
        interstitialListener = listener
    }

    @JvmStatic fun loadInterstitial() {
        interstitialReady = true
        interstitialListener?.onAdReady(AdInfo())
    }

    @JvmStatic fun isInterstitialReady() = interstitialReady

    @JvmStatic fun showInterstitial() {
        interstitialReady = false
        interstitialListener?.onAdOpened(AdInfo())
        interstitialListener?.onAdShowSucceeded(AdInfo())
        interstitialListener?.onAdClosed(AdInfo())
    }

    @JvmStatic fun showInterstitial(activity: Activity) = showInterstitial()
}
