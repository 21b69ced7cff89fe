/*
 * Draws a full-width banner at the top of the screen only for a ShowMessage action, using that
 * action's color and text; any other action draws nothing.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.theme.Dimens
import app.ui.TextComponents.drawLabel

import app.ui.action.UiAction

object TopAppBarHost {

    @Composable
    fun TopAppBar(svdTopAppBarState: UiAction) {
        when (svdTopAppBarState) {
            is UiAction.ShowMessage -> {
                // background comes before padding and statusBarsPadding, so the color also fills
                // the inset behind the status bar while the text sits below it.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(svdTopAppBarState.color)
                        .padding(Dimens.spacingXSmall)
                        .statusBarsPadding()
                        .wrapContentHeight()
                ) {
                    // The text always uses onError, whatever banner color the action supplies.
                    drawLabel(
                        svdTopAppBarState.text,
                        color = MaterialTheme.colorScheme.onError
                    )
                }
            }
            else -> {}
        }
    }
}
