/*
 * Gathers the five screen lambdas, numbered one to five as home, fixtures, news, videos and
 * explore, into one object whose static getters let Java code read them, each copied from its
 * holder object's instance when this object initializes.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope as s
import androidx.navigation.NavBackStackEntry as h_2

object SportNavigationLambdas {
    @JvmStatic
    val lambdaOne: @Composable s.(h_2) -> Unit = SportLambdaOne.instance
    @JvmStatic
    val lambdaTwo: @Composable s.(h_2) -> Unit = SportLambdaTwo.instance
    @JvmStatic
    val lambdaThree: @Composable s.(h_2) -> Unit = SportLambdaThree.instance
    @JvmStatic
    val lambdaFour: @Composable s.(h_2) -> Unit = SportLambdaFour.instance
    @JvmStatic
    val lambdaFive: @Composable s.(h_2) -> Unit = SportLambdaFive.instance
}
