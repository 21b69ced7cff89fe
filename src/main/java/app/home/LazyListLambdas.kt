/*
 * Holds two composable lambdas, one given a list of any element type.
 */
package app.home

import androidx.compose.runtime.Composable

object LazyListLambdas {
    val listItemsLambda: @Composable (List<*>) -> Unit = {

    }
    val listEmptyLambda: @Composable
    () -> Unit = {

    }
}
