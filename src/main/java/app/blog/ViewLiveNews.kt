/*
 * Builds the news detail screen and its helpers for sharing and favourites. ViewNews takes view
 * models from composition locals, collects their flows as lifecycle-aware state and remembers the
 * local states. It then hands them all to NewsScreenContent inside a modal bottom sheet layout
 * whose sheet shows comment replies. Effects keyed on slug rerun when the slug changes, and a
 * scroll effect restarts on each scroll offset. The favourite helpers launch coroutines on a
 * scope, so the view model check can be awaited outside the click handler.
 */
package app.blog

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.di.ViewModelProviders
import app.tagged.TaggedValue
import app.theme.ColorTokens
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.labeledSurface
import unnamed.roundedIconBox

/**
 * Both sheet states use skipHalfExpanded, so each sheet moves only between hidden and fully
 * expanded. commentsSheetState drives this layout, while sheetState is passed down to the screen
 * content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ViewNews(slug: String) {
    val viewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current
    val isSignedIn = appViewModel.isSignedIn.collectAsStateWithLifecycle()
    val favouriteState = remember { mutableStateOf(false) }
    val newsViewModel = ViewModelProviders.NewsViewModel.current
    val newsState = newsViewModel.selectedItem.collectAsStateWithLifecycle()
    val webViewClient = NoRedirectWebViewClient()
    val scope = rememberCoroutineScope()
    val result = remember { mutableStateOf(0) }
    val context = LocalContext.current
    val configuration = LocalConfiguration.current

    // Keyed on the constant true, this effect is set up once when the screen enters composition
    // and disposed when it leaves.
    DisposableEffect(true, DisposableEffectFactory(context))
    // Restarts whenever slug changes, and the run for the previous slug is cancelled.
    LaunchedEffect(slug) { ViewNewsEffect(context, slug, newsViewModel) }

    // Remembered, so their values persist across the effect restarts that each scroll change
    // triggers.
    val scrollFlag = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val lastScrollValue = remember { mutableStateOf(0) }
    // Restarts on every change of the scroll position
    LaunchedEffect(scrollState.value, ScrollTrackingEffect(scrollFlag, lastScrollValue, scrollState))

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val commentsSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Reading .value here makes ViewNews recompose on each new comments emission; the snapshot is
    // passed down as a plain value.
    val data = viewModel.comments.collectAsStateWithLifecycle().value
    // Comments are requested once per slug, and a new slug fetches them again.
    LaunchedEffect(slug) { viewModel.getComments(slug) }

    // commentsState starts null and repliesList starts empty; the sheet content and the screen
    // content share both.
    val commentsState = remember { mutableStateOf<Comments?>(null) }
    val repliesList = remember { mutableStateListOf<Comments>() }
    // Keyed only on the sheet state, which stays the same instance across recompositions. The
    // effect therefore starts once, and the block built again on later recompositions does not
    // restart it.
    LaunchedEffect(commentsSheetState, CommentsSheetStateEffect(commentsSheetState, commentsState, repliesList))

    // The sheet content builds a CommentsSheetContent and invokes it with the sheet's ColumnScope.
    // Only the top corners are rounded (20 dp), so the sheet sits flush with the bottom edge.
    ModalBottomSheetLayout(
        sheetContent = { CommentsSheetContent(commentsSheetState, slug, commentsState, viewModel, repliesList)(this) },
        sheetState = commentsSheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        content = NewsScreenContent(
            sheetState, slug, commentsSheetState, viewModel, data, repliesList, commentsState, scope,
            scrollState, scrollFlag, configuration, newsState, isSignedIn, favouriteState, appViewModel,
            context, result, webViewClient, newsViewModel
        )
    )
}

/**
 * Opens a share with a plain-text string made by appending text to a fixed site prefix; for text
 * "abc" the shared extra is that prefix with abc added.
 */
fun shareNews(context: Context, text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "www.app.example/$text")
        type = "text/plain"
    }

    // The chooser makes the system ask for a target app each time, and the null title leaves the
    // default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    context.startActivity(shareIntent)
}

/**
 * Launches CheckFavouritesCoroutine on the given scope and returns at once. The result arrives
 * later through favouriteState, and the check is cancelled along with the scope.
 */
fun checkIfInFavourites(
    scope: CoroutineScope,
    favouritesState: State<Boolean>,
    newsState: State<TaggedValue<List<BlogItem>>>,
    viewModel: UserOnlineDataSourceViewModel,
    favouriteState: MutableState<Boolean>,
) {
    scope.launch(block = CheckFavouritesCoroutine(favouritesState, newsState, viewModel, favouriteState))
}

/**
 * Outlined heart button. Its scope comes from rememberCoroutineScope, so work launched by its
 * click is cancelled when the button leaves composition. The click runs a LaunchFirstBlogAction
 * built from the same states, view models and callback.
 */
@Composable
fun FavouriteButton(state: State<TaggedValue<List<BlogItem>>>, viewModel: UserOnlineDataSourceViewModel, appViewModel: AppViewModel, action: () -> Unit) {
    val scope = rememberCoroutineScope()
    roundedIconBox(
        R.drawable.icon_heart,
        color = ColorTokens.colorOnPrimaryContainer,
        onClick = LaunchFirstBlogAction(state, scope, viewModel, appViewModel, action)
    )
}

/**
 * Filled heart counterpart in the theme's primary colour. Its click runs RemoveFromFavouriteAction
 * with its own remembered scope.
 */
@Composable
fun FilledFavouriteButton(state: State<TaggedValue<List<BlogItem>>>, viewModel: UserOnlineDataSourceViewModel, appViewModel: AppViewModel, action: () -> Unit) {
    val scope = rememberCoroutineScope()
    labeledSurface(
        R.drawable.icon_heart_filled,
        color = MaterialTheme.colorScheme.primary,
        onClick = RemoveFromFavouriteAction(state, scope, viewModel, appViewModel, action)
    )
}
