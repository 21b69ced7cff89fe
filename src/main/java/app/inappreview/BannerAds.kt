/*
 * Shows IronSource banners inside Compose and gates interstitials behind a shared counter. Each
 * banner composable creates a banner for the hosting Activity, attaches a listener that only logs
 * load results, and wraps the banner in an AndroidView whose factory starts the load.
 * showInterstitial replaces the global interstitial listener on every call, then shows or loads an
 * ad. Every path that does not end in a shown ad, and the close of a shown one, calls the caller's
 * onAdDismissed so the caller can carry on. findActivity unwraps a Context to reach the Activity
 * that IronSource needs.
 */
package app.inappreview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.AdRequest
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.ISContainerParams
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

/**
 * Process-wide count of successful interstitial shows, raised only in onAdShowSucceeded and
 * compared against 6 in showInterstitial.
 */
var interstitialShownCount = 0

@Composable
fun showBanner(adView: AdRequest? = null, context: Context) {
    val linearLayout = LinearLayout(context)

    // findActivity walks the wrapper chain because the passed context may be a wrapper around the
    // Activity rather than the Activity itself.
    val banner = IronSource.createBanner(context.findActivity(), ISBannerSize.BANNER)
    // The listener only logs loads and failures; clicks, screen changes and leaving the app are
    // ignored.
    banner.levelPlayBannerListener = object : LevelPlayBannerListener {
        override fun onAdLoaded(adInfo: AdInfo) {
            Log.e("Banner Loaded","loaded")
        }

        override fun onAdLoadFailed(error: IronSourceError) {
            Log.e("Banner Loaded Failed","failed ${error.errorMessage}")

        }

        override fun onAdClicked(adInfo: AdInfo) {

        }

        override fun onAdScreenPresented(adInfo: AdInfo) {

        }

        override fun onAdScreenDismissed(adInfo: AdInfo) {

        }

        override fun onAdLeftApplication(adInfo: AdInfo) {

        }


    }
    // Compose runs the factory only when the view is first created, so layout params are set and
    // loadBanner is called once per AndroidView instance.
    AndroidView(
        factory = {
            banner.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Centers the banner horizontally within a full-width LinearLayout slot whose
                // height wraps the ad.
                gravity = Gravity.CENTER
            }
            IronSource.loadBanner(banner);
            banner
        }
    )
}

/**
 * Builds a RECTANGLE-size banner and takes its Activity from LocalContext instead of from a
 * parameter.
 */
@Composable
fun showRectangleBanner(adView: AdRequest? = null) {
    val context = LocalContext.current
    val banner = IronSource.createBanner(context.findActivity(), ISBannerSize.RECTANGLE)
    banner.levelPlayBannerListener = object : LevelPlayBannerListener {
        override fun onAdLoaded(adInfo: AdInfo) {
            Log.e("Banner Loaded","loaded")
        }

        override fun onAdLoadFailed(error: IronSourceError) {
            Log.e("Banner Loaded Failed","failed ${error.errorMessage}")

        }

        override fun onAdClicked(adInfo: AdInfo) {

        }

        override fun onAdScreenPresented(adInfo: AdInfo) {

        }

        override fun onAdScreenDismissed(adInfo: AdInfo) {

        }

        override fun onAdLeftApplication(adInfo: AdInfo) {

        }


    }
    // fillMaxWidth lets the MATCH_PARENT width and centered gravity span the whole row.
    AndroidView(
        factory = {
            val params= LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            banner.layoutParams = params
            IronSource.loadBanner(banner);
            banner
        },
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun showAdaptiveBanner() {
    val context = LocalContext.current
    val bannerSize = ISBannerSize.BANNER.apply {
        setAdaptive(true) // Enable adaptive banners
        // Asks IronSource for the tallest adaptive banner height that suits a 320-wide container.
        val maxHeight = ISBannerSize.getMaximalAdaptiveHeight(320)
        // The container is 320 wide and maxHeight tall, so the adaptive ad is fitted within those
        // bounds.
        setContainerParams(ISContainerParams(320, maxHeight))// Set max height for the adaptive banner
    }
    val banner = IronSource.createBanner(context.findActivity(), bannerSize)
    banner.levelPlayBannerListener = object : LevelPlayBannerListener {
        override fun onAdLoaded(adInfo: AdInfo) {
            Log.e("Banner Loaded","loaded")
        }

        override fun onAdLoadFailed(error: IronSourceError) {
            Log.e("Banner Loaded Failed","failed ${error.errorMessage}")

        }

        override fun onAdClicked(adInfo: AdInfo) {

        }

        override fun onAdScreenPresented(adInfo: AdInfo) {

        }

        override fun onAdScreenDismissed(adInfo: AdInfo) {

        }

        override fun onAdLeftApplication(adInfo: AdInfo) {

        }


    }
    AndroidView(
        factory = {
            val params= LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            banner.layoutParams = params
            IronSource.loadBanner(banner);
            banner
        },
        modifier = Modifier.fillMaxWidth()
    )
}
/**
 * Follows baseContext through nested ContextWrappers until it reaches an Activity. For example, a
 * theme wrapper around an Activity is unwrapped in one step. It returns null once it reaches a
 * context that is not a wrapper, such as the application context.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The bypass flag skips the cap. With interstitialShownCount at 6 and bypass false, no ad is
 * requested and onAdDismissed runs at once.
 */
fun showInterstitial(context: Context,bypass:Boolean, onAdDismissed: () -> Unit) {
    if (interstitialShownCount < 6  || bypass) {
        Log.d("LoadingRewardedAds","Reached Here")
        // A single global listener is set on each call, so the callbacks always invoke the
        // onAdDismissed of the latest caller.
        IronSource.setLevelPlayInterstitialListener(object: LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo) {
                Log.d("Available","Ad  available")
                // When a load started below finishes, the ad is shown right away.
                IronSource.showInterstitial()
            }
            override fun onAdLoadFailed(ironSourceError: IronSourceError) {
                Log.d("UnAvailable","Ad  unavailable")
                // Load failures, show failures and closing the ad all call onAdDismissed, so the
                // caller resumes whether or not an ad appeared.
                onAdDismissed()
            }
            override fun onAdOpened(adInfo: AdInfo) {

            }
            override fun onAdShowSucceeded(adInfo: AdInfo) {
                interstitialShownCount++
            }
            override fun onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo) {
                onAdDismissed()
            }
            override fun onAdClicked(adInfo: AdInfo) {}
            override fun onAdClosed(adInfo: AdInfo) {
                onAdDismissed()
            }
        })
        // If an ad was already loaded earlier, it is shown at once on the resolved Activity. If no
        // Activity is found, nothing is shown here.
        if (IronSource.isInterstitialReady()) {
            context.findActivity()?.let {
                IronSource.showInterstitial(it)
            }
        }
        // A load is requested on every call that passes the gate; its readiness comes back through
        // onAdReady above.
        IronSource.loadInterstitial()
    } else {

        onAdDismissed()
    }
}
