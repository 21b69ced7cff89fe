// Stand-in for the IronSource mediation SDK's banner types (not served here, ads are not rebuilt):
// the layout is an empty view that never loads an ad.
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity) {
    var levelPlayBannerListener: LevelPlayBannerListener? = null
}

class ISBannerSize private constructor(val description: String) {
    fun setAdaptive(adaptive: Boolean) {}

    fun setContainerParams(params: ISContainerParams) {}

    companion object {
        @JvmField val BANNER = ISBannerSize("BANNER")
        @JvmField val RECTANGLE = ISBannerSize("RECTANGLE")

        @JvmStatic fun getMaximalAdaptiveHeight(width: Int) = 50
    }
}

class ISContainerParams(val width: Int, val height: Int)
