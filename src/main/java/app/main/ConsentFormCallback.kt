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
     * Passed to consentForm.show; loads the form again with the same consent information while consent is still required.
     */
    override fun onConsentFormDismissed(error: FormError?) {
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            activity.loadConsentForm(consentInformation)
        }
    }
}
