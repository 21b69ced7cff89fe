/*
 * Adds three empty boxes of fixed size to a lazy list, usable wherever a function taking
 * LazyListScope is expected.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LazyRowPlaceholderItems : (LazyListScope) -> Unit {
    override operator fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(count = 3) {
            // Padding comes after the size, so each box is 180x120dp with a 172x112dp inner area.
            Box(
                modifier = Modifier
                    .width(180.dp)
                    .height(120.dp)
                    .padding(4.dp)
            ) {}
        }
    }
}
