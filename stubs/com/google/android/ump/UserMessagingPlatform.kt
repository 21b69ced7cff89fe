// Stand-in for Google's User Messaging Platform (consent; not served here): consent is not
// required, the form loads and shows nothing, and no dismissal ever comes.
package com.google.android.ump

import android.app.Activity
import android.content.Context

/**
 * Each callback here runs at once on the calling thread, where the real User Messaging Platform
 * answers later after a network request; the activity, context and parameters are ignored, and the
 * status never leaves NOT_REQUIRED.
 */
class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }
        fun build() = ConsentRequestParameters(underAge)
    }
}

interface ConsentInformation {
    object ConsentStatus { const val UNKNOWN = 0; const val NOT_REQUIRED = 1; const val REQUIRED = 2; const val OBTAINED = 3 }
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }

    val consentStatus: Int
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    )
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener)
}

object UserMessagingPlatform {
    fun interface OnConsentFormLoadSuccessListener { fun onConsentFormLoadSuccess(form: ConsentForm) }
    fun interface OnConsentFormLoadFailureListener { fun onConsentFormLoadFailure(error: FormError) }

    private val information = object : ConsentInformation {
        override val consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) = onSuccess.onConsentInfoUpdateSuccess()
    }

    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = information

    @JvmStatic fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener,
    ) = onSuccess.onConsentFormLoadSuccess(object : ConsentForm {
        override fun show(activity: Activity, onDismissed: ConsentForm.OnConsentFormDismissedListener) {}
    })
}
