// Stand-in for IronSource's integration checker (the IronSource SDK is not served; ads are not
// rebuilt): there is nothing to check.
package com.ironsource.mediationsdk.integration

import android.app.Activity

object IntegrationHelper {
    @JvmStatic fun validateIntegration(activity: Activity) {}
}
