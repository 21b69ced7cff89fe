package app.main

import androidx.activity.ComponentActivity

import com.google.android.ump.ConsentForm

import com.google.android.ump.ConsentInformation

import com.google.android.ump.FormError

class ConsentFormCallback(
    private val activity: ComponentActivity,
    private val consentInformation: ConsentInformation
) : ConsentForm.OnConsentFormDismissedListener {
    /**
     * Passed to consentForm.show; loads the form again with the same consent information.
     */
    override fun onConsentFormDismissed(error: FormError?) {
        consentInformation.consentStatus
        activity.loadConsentForm(consentInformation)
    }
}
