/*
 * Acts as the completion callback handed to MobileAds.initialize by the application; it ignores
 * the reported initialization status.
 */
package com.norvino.sportvectru.di

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }

}
