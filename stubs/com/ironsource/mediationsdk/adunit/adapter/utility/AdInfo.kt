// Stand-in for the IronSource mediation SDK's ad description (not served here, ads are not rebuilt).
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
