/*
 * Renders blog post previews as tappable cards in two layouts: a row with a square-ish thumbnail
 * beside the title, excerpt and date, and a stacked layout with a wide image above the text. Both
 * cards load images asynchronously through Coil's AsyncImage and get the app view model from a
 * composition local. A tap calls openNews, which turns the post slug into a navigation route and
 * sends it to the view model. Post dates pass through formatDate, which reads a UTC timestamp and
 * shows it as relative time, and "This week" is shown when the date is null.
 */
package app.blog.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.R
import app.ui.TextComponents
import app.di.ViewModelProviders
import app.ui.action.NavigationAction
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.ocpsoft.prettytime.PrettyTime
import app.theme.AppTypography
import app.theme.ColorTokens
import app.theme.Dimens
import widgets.StyledText
import java.util.Locale

/**
 * The same drawable serves as placeholder while loading and as the error image, so the slot never
 * collapses. aspectRatio(1.3f) derives width from height: with the 110dp height BlogCard passes,
 * the image is about 143dp wide, and Crop fills that box and cuts off whatever overflows.
 */
@Composable
fun ThumbnailImage(modifier: Modifier, url: String) {
    AsyncImage(
        model = url,
        placeholder = painterResource(R.drawable.baseline_image_24),
        modifier = modifier.aspectRatio(1.3f),
        error = painterResource(R.drawable.baseline_image_24),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}

/**
 * aspectRatio(1.5f) derives height from the width the caller gives it, so a 360dp-wide card gets a
 * 240dp-tall image. FillWidth scales the picture to the box width while keeping the picture's own
 * proportions.
 */
@Composable
fun WideThumbnailImage(modifier: Modifier, url: String) {
    AsyncImage(
        model = url,
        placeholder = painterResource(R.drawable.baseline_image_24),
        modifier = modifier.aspectRatio(1.5f),
        error = painterResource(R.drawable.baseline_image_24),
        contentDescription = null,
        contentScale = ContentScale.FillWidth
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BlogCard(
    newsItem: BlogItem,
) {
    // The view model is read once during composition and captured by the click lambda, so openNews
    // uses whichever instance the composition local provides here.
    val viewModel = ViewModelProviders.AppViewModel.current
    // RoundedCornerShape(0) gives square corners so stacked cards meet edge to edge, and
    // wrapContentHeight lets the text decide the card height.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = {},
                onClick = { openNews(viewModel, newsItem) }
            )
            .wrapContentHeight(),
        shape = RoundedCornerShape(0),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Thumbnail on the left, text column taking the rest of the width, both centred
            // vertically.
            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A missing featured media URL becomes an empty string so the non-null url
                // parameter is satisfied and the placeholder drawable handles the display.
                ThumbnailImage(
                    modifier = Modifier.fillMaxHeight().height(110.dp),
                    url = newsItem.jetpackFeaturedMediaUrl ?: ""
                )

                // Arrangement.Bottom pushes title, excerpt and date to the lower edge when the row
                // is taller than the text.
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(Dimens.spacingXSmall),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The title is limited to two lines so a long headline cannot push the excerpt
                    // and date out of the thumbnail's height.
                    StyledText(
                        text = newsItem.title?.rendered.toString(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.fontFamily,
                        maxLines = 2
                    )
                    Spacer(Modifier.height(5.dp))
                    // The excerpt is dimmed to 70% alpha to rank it below the title, and it is
                    // capped at three lines.
                    StyledText(
                        text = newsItem.excerpt?.rendered.toString(),
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTypography.fontFamily,
                        maxLines = 3
                    )
                    Spacer(Modifier.height(5.dp))
                    // The clock label sits at the end edge of the column. formatDate runs only
                    // when a date exists.
                    TextComponents.drawIconLabel(
                        text = newsItem.date?.let { formatDate(it) } ?: "This week",
                        rowModifier = Modifier.align(Alignment.End),
                        leadingIcon = R.drawable.icon_clock,
                    )
                }
            }

            // The divider at the bottom of each card separates consecutive cards in a list.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompactBlogCard(
    newsItem: BlogItem,
) {
    val viewModel = ViewModelProviders.AppViewModel.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = {},
                onClick = { openNews(viewModel, newsItem) }
            )
            .wrapContentHeight(),
        shape = RoundedCornerShape(0),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
    ) {
        // The 5dp spacing places every element below the image a little closer together than in
        // BlogCard.
        Column(
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The wide image spans the full card width, so its height follows from the 1.5 ratio.
            WideThumbnailImage(
                Modifier.fillMaxWidth(),
                newsItem.jetpackFeaturedMediaUrl ?: ""
            )
            StyledText(
                text = newsItem.title?.rendered.toString(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.fontFamily,
                maxLines = 2
            )
            StyledText(
                text = newsItem.excerpt?.rendered.toString(),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.fontFamily,
                maxLines = 2
            )
            // Same date fallback as BlogCard: relative time when a date exists, otherwise the
            // fixed label.
            TextComponents.drawIconLabel(
                text = newsItem.date?.let { formatDate(it) } ?: "This week",
                rowModifier = Modifier.align(Alignment.End),
                leadingIcon = R.drawable.icon_clock
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.dp,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
            )
        }
    }
}


/**
 * Builds the detail route by appending the slug to a fixed prefix, so slug "my-post" becomes
 * "home_screen_view_news/my-post", and hands it to the view model as a Navigate action rather than
 * navigating directly.
 */
fun openNews(
    appViewModel: AppViewModel,
    news: BlogItem
) {
    appViewModel.processEvent(NavigationAction.Navigate("${"home_screen_view_news/"}${news.slug}"))
}

/**
 * parseDateTime throws IllegalArgumentException on text that does not match the pattern, and
 * nothing here catches it. The zone shift only changes the field view, because the instant is
 * unchanged before toDate.
 */
fun formatDate(dateString: String): String {
    // Parse the input date string as UTC and convert it to the device time zone
    val dateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'")
        .withZone(DateTimeZone.UTC)
        .parseDateTime(dateString)
        .withZone(DateTimeZone.getDefault())

    // Format as relative time in the default locale
    val prettyTime = PrettyTime(Locale.getDefault())
    // PrettyTime measures against the current time, so the same input reads differently as time
    // passes, for example "3 hours ago" in an English locale.
    return prettyTime.format(dateTime.toDate())
}
