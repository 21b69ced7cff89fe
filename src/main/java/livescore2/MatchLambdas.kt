package livescore2

import androidx.compose.runtime.Composable

/**
 * Shared lambdas for tab rendering.
 */
object MatchLambdas {
    /**
     * No-op lambda taking a list; used as the tab row's indicator.
     */
    val listHeaderLambda: @Composable ((List<*>) -> Unit) = {}

    /**
     * No-op lambda; used as the tab row's divider.
     */
    val emptyPlaceholderLambda: @Composable (() -> Unit) = {}
}
