// Stand-in for the Google Mobile Ads SDK's ad request (AdMob; not served here, ads are not rebuilt).
package com.google.android.gms.ads

class AdRequest private constructor()
