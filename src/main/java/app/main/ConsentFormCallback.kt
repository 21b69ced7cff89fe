package app.main

import androidx.activity.ComponentActivity

import ed.b_2

import ed.c_2

class ConsentFormCallback(
    private val activity: ComponentActivity,
    private val consentInformation: c_2
) : b_2.a_2 {
    /**
     * Passed to consentForm.show; loads the form again with the same consent information.
     */
    override fun a() {
        consentInformation.consentStatus
        activity.loadConsentForm(consentInformation)
    }
}
