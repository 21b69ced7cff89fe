/*
 * Renders one blog entry as a card body: a thumbnail on the left, then a text column with a bold
 * title, an excerpt and a right-aligned date line. It only reads the BlogItem. The card's shape,
 * height and click handling come from the caller, which in SavedNewsItem is a Card with a fixed
 * 110dp height.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blog.ui.ThumbnailImage
import app.blog.ui.formatDate
import com.norvino.sportvectru.data.models.blog.BlogItem
import widgets.StyledText
import app.theme.Dimens
import app.theme.appFontFamily
import app.ui.TextComponents.drawSubtitle

@Composable
fun BlogCardContent(item: BlogItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The thumbnail is measured first, so the Column below gets only the width left after it
        // and the 10dp gap. The thumbnail takes the full height the Row is given.
        ThumbnailImage(
            modifier = Modifier.fillMaxHeight(),
            url = item.jetpackFeaturedMediaUrl ?: ""
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.cardContentPadding)) {
            // The title is capped at 2 lines and the excerpt at 3, so the text stays inside the
            // fixed card height.
            StyledText(
                text = item.title?.rendered.toString(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                maxLines = 2
            )

            Spacer(modifier = Modifier.height(5.dp))
            StyledText(
                text = item.excerpt?.rendered.toString(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                maxLines = 3
            )

            Spacer(modifier = Modifier.height(5.dp))
            // A null date, or a null result from formatDate, falls back to the fixed "This week"
            // label.
            val subtitle = item.date?.let{formatDate(it)
            } ?: "This week"
            drawSubtitle(text = subtitle, modifier = Modifier.align(Alignment.End))
        }
    }
}
