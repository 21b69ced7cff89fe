/*
 * Wraps a NavHostController to navigate to a route with single-top launch, optionally popping back
 * to a parent route through RouteNavigateAction; any failure is printed and reported to
 * Crashlytics.
 */
package app.api

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class NavigationHelper(val navController: NavHostController) {
    fun navigateWithParent(route: String, parent: String, inclusive: Boolean) {
        try {
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            // Navigation is skipped when the target is already the current route, so repeated
            // requests don't stack duplicate copies.
            if(currentRoute == null || currentRoute != route)
                navController.navigate(
                    route, navOptions(RouteNavigateAction(inclusive, this, parent)))
        }
        catch (e: Exception) {
            e.printStackTrace()
    FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)?.recordException(e)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        }
    }

    fun popBackStack() {
        navController.popBackStack()
    }
}
