// Stand-in for the IronSource mediation SDK (LevelPlay; not served here, ads are not rebuilt): it
// takes the start-up calls of the Application and loads no ads.
package com.ironsource.mediationsdk

import android.content.Context

object IronSource {
    enum class AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    // No advertising id exists here.
    @JvmStatic fun getAdvertiserId(context: Context): String = ""

    @JvmStatic fun init(context: Context, appKey: String, vararg adUnits: AD_UNIT) {}

    @JvmStatic fun shouldTrackNetworkState(context: Context, track: Boolean) {}

    @JvmStatic fun loadRewardedVideo() {}
}
