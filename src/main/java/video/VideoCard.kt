/*
 * Renders a tappable video summary: a label and title from a VideoResponseItem above a
 * fixed-height card, which layers a cropped thumbnail, a centred round play badge, a top-left
 * caption and a bottom-right relative date. VideoThumbnail does the image loading, and VideoCard
 * composes everything around it. Tapping sends a navigation event through the app view model, but
 * only when a video id is supplied. The date is parsed as UTC, shifted to the device zone, and
 * then turned into a relative phrase.
 */
package video

import app.ui.action.NavigationAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material3.shimmer
import com.google.accompanist.placeholder.placeholder
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.videos.VideoResponseItem
import app.ui.TextComponents
import app.di.ViewModelProviders
import app.livescore.fixtures.cardBorder
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.ocpsoft.prettytime.PrettyTime
import app.theme.Dimens
import app.theme.ColorTokens.colorOnPrimaryContainer
import java.util.Date
import java.util.Locale

/**
 * Loads the image at url asynchronously and crops it to fill the given modifier's bounds. The same
 * drawable is shown while loading and when loading fails, so a failed load looks like a pending
 * one.
 */
@Composable
fun VideoThumbnail(modifier: Modifier,url: String) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(id = R.drawable.baseline_image_24),
        error = painterResource(id = R.drawable.baseline_image_24),
        contentScale = ContentScale.Crop
    )

}
/**
 * heightDp fixes the card height, so the default of 200 gives a 200dp card. highlighted turns on
 * the shimmer placeholder over the card, and videoId decides whether the card can be tapped.
 */
@Composable
fun VideoCard(videos: VideoResponseItem,
              highlighted:Boolean = false,
              heightDp:Int = 200,
              videoId:Int? = null,){
    // Read from a composition local, so the view model must be provided higher up the tree before
    // this composable runs.
    val appViewModel = ViewModelProviders.AppViewModel.current

    val modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // With a null videoId the click is consumed but does nothing. An id of 42 navigates to
            // "home_screen_view_video/42".
            videoId?.let {
                appViewModel.processEvent(
                    NavigationAction.Navigate(
                        "home_screen_view_video/${videoId}"
                    )
                )
            }
        }
    Column(modifier = modifier) {
        // Missing competition or title values become empty strings, so their text rows are still
        // drawn.
        TextComponents.drawLabel(videos.competition ?: "")
        TextComponents.drawTitle(videos.title ?: "")
        // The placeholder is applied first, so the shimmer covers the card's full size and border
        // while highlighted is true.
        Card(
            modifier = Modifier
                .placeholder(
                    visible = highlighted,
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f),
                    highlight = PlaceholderHighlight.shimmer()
                )
                .fillMaxWidth()
                .height(heightDp.dp)
                .cardBorder(),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
        ) {
            // Children of the Box draw in order, so the thumbnail sits underneath and the badge
            // and captions overlay it.
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {

                VideoThumbnail(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight().align(Alignment.Center),
                    url = videos.thumbnail ?: ""
                )

                // Round play button centred over the thumbnail
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .fillMaxWidth(0.15f)
                        .background(MaterialTheme.colorScheme.secondary, CircleShape)
                        .cardBorder()
                        .aspectRatio(1f)
                        .padding(Dimens.spacingMedium)
                ) {
                    // The play button box is 15% of the card width and square, so a 400dp-wide
                    // card gives a 60dp circle, with the icon inside its padding.
                    Icon(
                        painterResource(id = R.drawable.icon_play),
                        null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
                // Uses the title of the first nested video entry, falling back to "Video" when
                // that list is null or empty.
                Text(
                    text = videos.videos?.getOrNull(0)?.title ?: "Video",
                    modifier = Modifier
                        .padding(start = Dimens.spacingSmall, top = Dimens.spacingSmall)
                        .wrapContentSize()
                        .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                        .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingMedium)
                        .align(Alignment.TopStart),
                    style = MaterialTheme.typography.bodyMedium.copy(color = colorOnPrimaryContainer)
                )
                // A missing date shows "This week"; a date that fails to parse shows nothing
                var formattedDate = ""
                // Copied to a local val so the null check smart-casts it for parsing.
                val date = videos.date
                if (date != null) {
                    try {
                        val dateTimeFormatter =
                            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'+'ssss")
                                .withZone(DateTimeZone.UTC)

                        // Any mismatch with the pattern throws here, which skips the rest of the
                        // block and leaves formattedDate empty.
                        val dateTime = DateTime.parse(date, dateTimeFormatter)
                        // The parsed instant is kept but re-expressed in the device's default time
                        // zone.
                        val istTime = dateTime.toDateTime(DateTimeZone.getDefault())
                        val prettyTime = PrettyTime(Locale.getDefault())

                        // PrettyTime formats relative to the current time in the device locale,
                        // producing a phrase such as "2 days ago".
                        formattedDate = prettyTime.format(Date(istTime.millis))
                    } catch (throwable: Exception) {
                        // The failure is only logged; rendering continues with an empty date
                        // label.
                        throwable.printStackTrace()
                    }

                } else {
                    formattedDate = "This week"
                }
                // This label is still drawn when formattedDate is empty, just with no text.
                Text(
                    text = formattedDate,
                    modifier = Modifier
                        .padding(end = Dimens.spacingSmall, bottom = Dimens.spacingSmall)
                        .wrapContentSize()
                        .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                        .padding(horizontal = Dimens.spacingSmall, vertical = Dimens.spacingMedium)
                        .align(Alignment.BottomEnd),
                    style = MaterialTheme.typography.bodySmall.copy(color = colorOnPrimaryContainer)
                )
            }
        }
    }
}
