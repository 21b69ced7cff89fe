/*
 * Supplies a grid item lambda that draws the website menu entry and opens the site when it is
 * tapped.
 */
package app.explore

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norvino.sportvectru.R

/**
 * The context is read inside the lambda during composition, so each OpenWebsiteAction gets the
 * context of the composition that draws the item.
 */
object ScreenComposables {
    // Composable functions for items
    val websiteRowComposable: @Composable LazyGridItemScope.() -> Unit = {
        val context = LocalContext.current
        ExploreItems.menuItem(icon = R.drawable.image_website, title = "Our Website", onClick = OpenWebsiteAction(context))
    }
}
