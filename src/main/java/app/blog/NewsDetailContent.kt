/*
 * Lays out the news article screen inside a caller's ConstraintLayout. A header image fills the
 * top half, and a back-navigation bar sits over it. A rounded sheet starting 30dp above the middle
 * holds a spinner, the article WebView or a retry view. One blogItems state drives every part, and
 * only its first list item is read. A date card above the sheet appears only once that state holds
 * a loaded value.
 */
package app.blog

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewModelScope
import app.ui.TextComponents.drawSubtitle
import coil.compose.AsyncImage
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import app.blog.ui.formatDate
import app.home.ErrorState
import app.coroutines.getNewsWithSlugJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.tagged.TaggedValue
import app.theme.ColorTokens
import app.theme.Dimens
import app.theme.AppTypography
import widgets.StyledText
import app.ui.compose.NavBackTopBar

/**
 * Must be called from a ConstraintLayout content block, because every child is placed with
 * constrainAs on refs and guidelines made from the passed scope. The states are read here, so a
 * change to blogItems or progress recomposes the whole layout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsDetailContent(
    constraints: ConstraintLayoutScope,
    configuration: Configuration,
    blogItems: State<TaggedValue<List<BlogItem>>>,
    isRefreshing: State<Boolean>,
    isVisible: MutableState<Boolean>,
    userOnlineViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    progress: MutableState<Int>,
    webViewClient: NoRedirectWebViewClient,
    newsViewModel: NewsViewModel,
    slug: String
) {
    with(constraints) {
        // The fifth reference is created but never constrained.
        val (topImage, actionBar, description, dateCard, values) = createRefs()
        val screenHeightDp = configuration.screenHeightDp
        // Both guidelines derive from the screen height in dp. For 800dp the sheet starts at 370dp
        // while the image ends at 400dp, so the sheet's rounded top covers the image's bottom
        // 30dp. Integer division drops the half for odd heights.
        val sheetTop = createGuidelineFromTop((screenHeightDp / 2 - 30).dp)
        val imageBottom = createGuidelineFromTop((screenHeightDp / 2).dp)
        // Null whenever the tagged value holds no list, as while loading or after a failure.
        val url: String? = blogItems.value.value?.get(0)?.jetpackFeaturedMediaUrl

        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.constrainAs(topImage) {
                // Stretching between the parent's top and the middle guideline gives the image
                // exactly the top half of the screen.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(imageBottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            placeholder = painterResource(R.drawable.baseline_image_24),
            contentScale = ContentScale.Crop
        )

        // Linked only to the parent's top, so the bar is drawn over the image. Its buttons come
        // from NewsBarsContent, whose result is invoked with this action row's scope.
        NavBackTopBar(
            title = "",
            actions = {
                NewsBarsContent(
                    isRefreshing,
                    isVisible,
                    blogItems,
                    userOnlineViewModel,
                    appViewModel,
                    coroutineScope,
                    context
                )(this)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = ColorTokens.topBarBackground),
            contentColor = MaterialTheme.colorScheme.surface,
            modifier = Modifier.fillMaxWidth().statusBarsPadding().constrainAs(actionBar) {
                top.linkTo(parent.top)
            }
        )

        // Modifier order matters here: the rounded background is drawn over the full padded area,
        // and the later padding only moves content inward. The extra 40dp keeps content clear of
        // the corners. The one-screen height cap gives the column a finite bound inside the
        // parent's vertical scroll, which the WebView's fillMaxSize then fills.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(description) {
                    top.linkTo(sheetTop)
                }
                .background(
                    ColorTokens.colorOnBackground,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .heightIn(max = screenHeightDp.dp)
                .clipToBounds()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(Dimens.screenPadding)
                .padding(top = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Anything that is neither still loading nor loaded ends up in the error view.
            if (blogItems.value is TaggedValue.EmptyTagged && progress.value < 100) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = MaterialTheme.colorScheme.primary
                )
            } else if (blogItems.value is TaggedValue.ValueOnly<*>) {
                // The constant key runs the favourites check once each time this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(true) {
                    checkIfInFavourites(coroutineScope, isRefreshing, blogItems, userOnlineViewModel, isVisible)
                }
                // The state starts with an empty URL, so the page content depends on
                // BlogWebViewSetup, which receives the progress state when the view is created.
                val webViewState = rememberWebViewState("")
                WebView(
                    state = webViewState,
                    modifier = Modifier.fillMaxSize(),
                    onCreated = { webView ->
                        BlogWebViewSetup(progress, blogItems)(webView)
                    },
                    client = webViewClient
                )
            } else {
                // Retry launches the slug fetch in the view model's scope, so it keeps running if
                // this composable leaves the screen.
                ErrorState {
                    newsViewModel.viewModelScope.launch {
                        newsViewModel.getNewsWithSlugJob(slug)
                    }
                }
            }
        }

        // The card's bottom is tied to the sheet's top, so it sits just above the sheet, over the
        // image.
        if (blogItems.value is TaggedValue.ValueOnly<*>) {
            Box(
                modifier = Modifier
                    .constrainAs(dateCard) {
                        bottom.linkTo(sheetTop)
                    }
                    .padding(Dimens.cardPadding)
                    .background(ColorTokens.cardBackground, RoundedCornerShape(20.dp))
                    .fillMaxWidth()
                    .padding(Dimens.cardPadding)
            ) {
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    val title = blogItems.value.value?.get(0)?.title?.rendered
                    StyledText(
                        text = title.toString(),
                        color = ColorTokens.colorOnBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppTypography.fontFamily,
                        maxLines = 3
                    )

                    // A missing date shows the fixed text "This week" instead of a formatted date.
                    drawSubtitle(
                        text = blogItems.value.value?.get(0)?.date?.let { formatDate(it) } ?: "This week",
                        color = ColorTokens.colorOnBackground
                    )
                }
            }
        }
    }
}
