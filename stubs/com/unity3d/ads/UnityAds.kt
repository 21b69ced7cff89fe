// Stand-in for the Unity Ads SDK's start-up callback types (not served here, ads are not rebuilt;
// nothing starts Unity Ads).
package com.unity3d.ads

object UnityAds {
    enum class UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?)
}
