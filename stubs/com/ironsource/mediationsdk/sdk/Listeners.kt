// Stand-in for the IronSource mediation SDK's LevelPlay listeners (not served here, ads are not
// rebuilt).
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * Ad listener callbacks; IronSource calls only onAdReady, onAdOpened, onAdShowSucceeded and
 * onAdClosed, on the interstitial one.
 */
interface LevelPlayBannerListener {
    fun onAdLoaded(adInfo: AdInfo)
    fun onAdLoadFailed(error: IronSourceError)
    fun onAdClicked(adInfo: AdInfo)
    fun onAdScreenPresented(adInfo: AdInfo)
    fun onAdScreenDismissed(adInfo: AdInfo)
    fun onAdLeftApplication(adInfo: AdInfo)
}

interface LevelPlayInterstitialListener {
    fun onAdReady(adInfo: AdInfo)
    fun onAdLoadFailed(ironSourceError: IronSourceError)
    fun onAdOpened(adInfo: AdInfo)
    fun onAdShowSucceeded(adInfo: AdInfo)
    fun onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo)
    fun onAdClicked(adInfo: AdInfo)
    fun onAdClosed(adInfo: AdInfo)
}
