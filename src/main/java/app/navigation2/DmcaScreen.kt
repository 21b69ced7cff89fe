/*
 * Destination content for the DMCA page: when invoked with the navigation scope and entry, it
 * draws WebPage with a title from string resources and a fixed web address.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.norvino.sportvectru.R
import ui.webpage.WebPage

object DmcaScreen {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        navEntry: NavBackStackEntry
    ) {
        WebPage(
            stringResource(R.string.dmca),
            "https://homepage.example/dmca/"
        )
    }
}
