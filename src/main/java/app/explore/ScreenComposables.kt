package app.explore

import android.content.Context
import com.norvino.sportvectru.R
import s0.j_2

object ScreenComposables {
    // Composable functions for items
    val websiteRowComposable = a1.a_2(-374847394, { _: d0.y_2, composer: j_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val context = composer.y(a2.b1_2.b_5) as Context
            ExploreItems.menuItem(null, R.drawable.image_website, "Our Website", OpenWebsiteAction(context), composer, 384, 1)
        }
    }, false)
}
