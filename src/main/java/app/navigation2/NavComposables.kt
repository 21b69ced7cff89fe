/*
 * Maps four navigation destinations to their screens: auth home, login, registration and main
 * content, in that order. Each lambda has the navigation-compose destination content signature and
 * ignores the back-stack entry it receives.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import content.Content
import app.ui.auth.LoginScreen
import app.register.RegisterScreen
import ui.AuthHomeScreen

object NavComposables {
    val navItemOne: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AuthHomeScreen()
    }

    val navItemTwo: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LoginScreen()
    }

    val navItemThree: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RegisterScreen()
    }

    val navItemFour: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Content()
    }
}
