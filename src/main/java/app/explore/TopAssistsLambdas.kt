/*
 * Provides one composable top bar lambda titled from the topassists string resource, created once
 * with the object.
 */
package app.explore

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R

internal object TopAssistsLambdas {
    val topAssistsLambda: @Composable () -> Unit = {
        NavBackTopBar(title = stringResource(R.string.topassists))
    }
}
