// Stand-in for the Google Mobile Ads SDK's start-up callback types (AdMob; not served here).
package com.google.android.gms.ads.initialization

interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
