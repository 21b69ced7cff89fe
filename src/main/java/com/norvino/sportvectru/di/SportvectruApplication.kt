/*
 * Starts the app's analytics, push and ad SDKs once per process, when the application is created,
 * and handles Unity Ads initialization results. onCreate turns on Facebook event logging, sets up
 * OneSignal and asks for notification permission, and starts Mobile Ads with a request
 * configuration. It then initializes IronSource mediation and ad quality before asking for a
 * rewarded video. As a Unity Ads initialization listener, the class sends one fixed custom
 * mediation revenue to IronSource ad quality on success and only writes a log line on failure.
 */
package com.norvino.sportvectru.di

import android.util.Log
import app.injection.InjectionApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource
import com.onesignal.OneSignal
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class SportvectruApplication : InjectionApplication(), IUnityAdsInitializationListener {
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this,null)
        // Verbose output goes to logcat, while NONE turns off on-screen alert logging.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


        // With false, a denied prompt does not send the user to the settings screen; with null, no
        // callback receives the result.
        OneSignal.promptForPushNotifications(false,null);

        Log.d("Ads","unity-script: IronSource.Agent.getAdvertiserId : ${IronSource.getAdvertiserId(this@SportvectruApplication)}");
        com.google.android.gms.ads.MobileAds.initialize(this,AdInitializationListener());

        // An empty builder applies only default settings, so this call adds no targeting or
        // content-rating limits.
        val requestConfiguration =
            RequestConfiguration.Builder().build()
        MobileAds.setRequestConfiguration(requestConfiguration)


        // The same key serves mediation here and ad quality below. Of the three units listed,
        // REWARDED_VIDEO is the one the load call at the end depends on.
        com.ironsource.mediationsdk.IronSource.init(
            this,
            "YOUR_IRONSOURCE_APP_KEY",
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.BANNER,
            IronSource.AD_UNIT.REWARDED_VIDEO
        )

        IronSourceAdQuality.getInstance().initialize(this,  "YOUR_IRONSOURCE_APP_KEY")

        val builder = ISAdQualityConfig.Builder().setTestMode(false)
        // Lets IronSource follow connectivity changes when deciding on ad availability.
        IronSource.shouldTrackNetworkState(this,true);
        com.ironsource.mediationsdk.IronSource.loadRewardedVideo()


    }

    override fun onInitializationComplete() {
        Log.d("Initialization","Initialization complete")

        val customAdRevenue = ISAdQualityCustomMediationRevenue.Builder()
            .setMediationNetwork(ISAdQualityMediationNetwork.LEVEL_PLAY).setAdType(ISAdQualityAdType.BANNER).setAdType(ISAdQualityAdType.REWARDED_VIDEO)
            .setPlacement("Startup").setRevenue(0.0012).build()

        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(customAdRevenue)
    }

    /**
     * The error code and message are dropped; only a fixed line is logged.
     */
    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        Log.d("Initialization","Initialization failed")
    }
}
