// Stand-in for the IronSource mediation SDK's error (not served here, ads are not rebuilt).
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String)
