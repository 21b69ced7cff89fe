/*
 * Keeps one composable lambda that ignores its arguments and renders OnboardingScreen.
 */
package app.navigation

import androidx.compose.runtime.Composable
import app.onboarding.OnboardingScreen
import e5.h_2
import w.s

object NavigationItemLambda {
    val instance: @Composable s.(h_2) -> Unit = {
        OnboardingScreen()
    }
}
