package ph

import androidx.datastore.preferences.core.MutablePreferences

// `ViewedOnboarding` records in the preferences that the onboarding has been viewed.
class ViewedOnboarding(
    private val source: DataStoreSource,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(scope: MutablePreferences) {
        // A missing key reads as false in `viewedOnboardingFlow`, so writing true marks it viewed.
        scope[source.onboardingKey] = true
    }
}
