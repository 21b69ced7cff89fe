// Stand-in for the IronSource Ad Quality SDK (not served here, ads are not rebuilt): it takes the
// calls of the Application and reports nothing.
package com.ironsource.adqualitysdk.sdk

import android.content.Context

/**
 * The app key and reported revenue are dropped, and the config builder's test mode is stored but
 * never read.
 */
class IronSourceAdQuality private constructor() {
    fun initialize(context: Context, appKey: String) {}

    fun sendCustomMediationRevenue(revenue: ISAdQualityCustomMediationRevenue) {}

    companion object {
        private val instance = IronSourceAdQuality()
        @JvmStatic fun getInstance() = instance
    }
}

class ISAdQualityConfig {
    class Builder {
        private var testMode = false
        fun setTestMode(testMode: Boolean) = apply { this.testMode = testMode }
    }
}

enum class ISAdQualityMediationNetwork { LEVEL_PLAY }

enum class ISAdQualityAdType { BANNER, REWARDED_VIDEO }

class ISAdQualityCustomMediationRevenue private constructor(
    val mediationNetwork: ISAdQualityMediationNetwork?, val adType: ISAdQualityAdType?, val placement: String?, val revenue: Double
) {
    class Builder {
        private var mediationNetwork: ISAdQualityMediationNetwork? = null
        private var adType: ISAdQualityAdType? = null
        private var placement: String? = null
        private var revenue = 0.0
        fun setMediationNetwork(network: ISAdQualityMediationNetwork) = apply { mediationNetwork = network }
        fun setAdType(type: ISAdQualityAdType) = apply { adType = type }
        fun setPlacement(name: String) = apply { placement = name }
        fun setRevenue(value: Double) = apply { revenue = value }
        fun build() = ISAdQualityCustomMediationRevenue(mediationNetwork, adType, placement, revenue)
    }
}
