/*
 * Shows the live-match screen for one fixture id. ViewLiveMatch starts a forced fixture load and
 * logs an analytics event on entry, then builds a scaffold: a top bar with actions, a bottom
 * banner, and a replies bottom sheet wrapped around the tabbed fixture content. Fixture data comes
 * from the fixture view model's upcomingFixturesState, and comments come from the user-online view
 * model, fetched per match id. The sheet and the tab content share commentState and commentValue,
 * which are cleared whenever the replies sheet hides. The two heart composables wire the favourite
 * add and remove actions, and launchFavouriteCheck sets isFavourite only for a signed-in user with
 * a loaded fixture.
 */
package livescore2

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.comments.Comments
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.inappreview.showBanner
import app.di.ViewModelProviders
import app.tagged.TaggedValue
import app.theme.ColorTokens
import app.ui.compose.NavBackTopBar
import unnamed.labeledSurface
import unnamed.roundedIconBox

/**
 * Reads its three view models through ViewModelProviders, so those must resolve wherever this
 * screen is composed; everything else it needs is keyed by fixtureItemId.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun ViewLiveMatch(fixtureItemId: Int){
    val c =  MaterialTheme.colorScheme
    val fixtureViewModel = ViewModelProviders.FixtureViewModel.current

    // The cast gives the collected state the type that LiveMatchBars, the heart icons and
    // launchFavouriteCheck all expect, so this one State object is passed down to each of them.
    @Suppress("UNCHECKED_CAST")
    val fixtureState = fixtureViewModel.upcomingFixturesState.collectAsState() as State<TaggedValue<FixtureResponseItem>>
    val pagerState = rememberPagerState()
    val coroutineScope = rememberCoroutineScope()
    // Read on every recomposition, so it follows each emission of fixtureState; it can be null
    // until the fixture loads, which is why launchFavouriteCheck tests it for null.
    val currentFixtureItem = fixtureState.value.value


    val favouriteDataSourceViewModel = ViewModelProviders.UserOnlineDataSourceViewModel.current
    val appViewModel = ViewModelProviders.AppViewModel.current
    val isLoggedIn = appViewModel.isSignedIn.collectAsState()
    
    // Starts false and changes only when a favourite check writes it; it is handed both to the
    // top-bar actions and to the tab content as loadingFlag.
    val isFavourite = remember {
        mutableStateOf(false)
    }

    // sheetState1 is passed to the tabs as tabState, and sheetState2 drives the replies sheet
    // below; both start hidden, and skipHalfExpanded makes showing them go straight to fully
    // expanded.
    val sheetState1 = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val sheetState2 = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val context = LocalContext.current

    // Keyed by fixtureItemId, so a new id fetches again and logs again. The fetch runs on
    // viewModelScope, so leaving this screen does not cancel it, and the analytics event is logged
    // without waiting for the fetch to finish.
    LaunchedEffect(fixtureItemId) {
        fixtureViewModel.viewModelScope.launch(Dispatchers.IO) {
            // Run suspend function
            fixtureViewModel.getFixture(fixtureItemId, true)
        }
        FirebaseAnalytics.getInstance(context).logEvent("view_match_event", bundleOf(
            "id" to fixtureItemId
        ))

    }

    // Keyed on a constant, so it runs once while the screen stays composed; ContextDisposable must
    // return the DisposableEffectResult whose dispose runs when the screen leaves composition.
    DisposableEffect(true, effect = {
        ContextDisposable(context)
    })
    // Scaffold for the app

    Scaffold(
        modifier = Modifier
            .background(color = c.primary),

        topBar = {
            NavBackTopBar(
                title = stringResource(R.string.livematch),
                containerColor = MaterialTheme.colorScheme.surface,
                actions = {
                    LiveMatchBars(
                        isLoggedIn,
                        isFavourite,
                        fixtureState,
                        favouriteDataSourceViewModel,
                        appViewModel,
                        coroutineScope,
                        currentFixtureItem,
                        context
                    )(this)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = c.primary)
            )
        },
        bottomBar = {
            if(!sheetState1.isVisible && !sheetState2.isVisible){
                // Shown only while both sheets are hidden, so the banner drops out as soon as
                // either sheet becomes visible.
                showBanner(null, context = context)
            }
        }
    ) { contentPadding ->
        val coroutineScopeLiveMatch = rememberCoroutineScope()

        // Drives the pull-refresh indicator; only refresh() below sets it.
        val isRefreshing = remember {
            mutableStateOf(false)
        }

        // Sets the flag, suspends until getFixture returns, then clears the flag. Unlike the entry
        // load, this runs in the content's own scope, so it is cancelled if the content leaves
        // composition.
        fun refresh() = coroutineScopeLiveMatch.launch {
            isRefreshing.value = true
            // Forced, as on entry: unforced, getFixture keeps a fixture that is already loaded.
            fixtureViewModel.getFixture(fixtureItemId, true)
            isRefreshing.value = false
        }

        val pullDownRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = {
                // A refresh has been triggered
                // Perform data refresh
                refresh()
            },
        )

        val navController = rememberNavController()

        val pageChanged = remember {
            mutableStateOf(false)
        }

        // Create a state to hold the count
        val count = remember {
            mutableStateOf(0)
        }

        // Also runs on first composition, so pageChanged is already true on page 0. Moving the
        // pager to page 2 sets count to 2 and pageChanged to true again. Nothing here resets
        // pageChanged, which the tabs receive as commentsSheetOpen.
        LaunchedEffect(pagerState.currentPage) {
            count.value = pagerState.currentPage
            pageChanged.value = true
        }

        // The whole comment feed for the tabs; replies for one picked comment live separately in
        // commentValue.
        val commentFeed = favouriteDataSourceViewModel.comments.collectAsState().value

        // The id is sent as text, so fixture 1234 asks for comments of "1234"; the effect repeats
        // only when the id changes.
        LaunchedEffect(fixtureItemId) {
            favouriteDataSourceViewModel.getComments(fixtureItemId.toString())
        }

        // The comment whose replies the replies sheet shows; null while no comment is picked.
        val commentState = remember {
            mutableStateOf<Comments?>(null)
        }

        // The replies list is shared by the sheet content and the tabs, so filling it in one place
        // shows up in the other.
        val commentValue = remember { mutableStateListOf<Comments>() }

        // Clears the loaded comments each time the replies sheet is closed
        LaunchedEffect(sheetState2.isVisible) {
            // Also true on first composition, when the sheet starts hidden, so the clear runs once
            // at start on already-empty state.
            if (!sheetState2.isVisible) {
                commentState.value = null
                commentValue.clear()
            }
        }

        // The sheet content is built by CommentsSheetContent and then applied to the sheet's
        // column scope. The tabs receive fixtureItemId as selectedTab, isLoggedIn as
        // isLoadingState, isFavourite as loadingFlag and pageChanged as commentsSheetOpen.
        ModalBottomSheetLayout(
            sheetContent = {
                CommentsSheetContent(
                    scope = sheetState2,
                    matchId = fixtureItemId,
                    commentsState = commentState,
                    viewModel = favouriteDataSourceViewModel,
                    replies = commentValue
                )(this)
            },
            sheetState = sheetState2,
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            content = {
                FixtureTabsContent(
                    innerSheetState = sheetState2,
                    selectedTab = fixtureItemId,
                    tabState = sheetState1,
                    fixtureViewModel = fixtureViewModel,
                    commentsResult = commentFeed,
                    comments = commentValue,
                    commentsState = commentState,
                    scope = coroutineScope,
                    paddingValues = contentPadding,
                    userOnlineViewModel = favouriteDataSourceViewModel,
                    pullRefreshState = pullDownRefreshState,
                    isLoadingState = isLoggedIn,
                    fixture = currentFixtureItem,
                    fixtureState = fixtureState,
                    loadingFlag = isFavourite,
                    pagerState = pagerState,
                    colorScheme = c,
                    commentsSheetOpen = pageChanged,
                    scrollState = rememberScrollState(),
                    refreshScope = coroutineScopeLiveMatch,
                    isRefreshingState = isRefreshing
                )
            }
        )
    }
}

/**
 * Plain heart for a fixture that is not a favourite. A click runs AddToFavouriteAction with a
 * scope tied to this icon's composition and passes onSuccessfulInteraction through to it.
 */
@Composable
fun ViewHeartIcon(
    fixtureState: State<TaggedValue<FixtureResponseItem>>,
    favouriteViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    onSuccessfulInteraction: () -> Unit
){
    val coroutineScope = rememberCoroutineScope()
    roundedIconBox(
        iconRes = R.drawable.icon_heart,
        color = ColorTokens.colorOnPrimaryContainer,
        onClick = AddToFavouriteAction(fixtureState, coroutineScope, favouriteViewModel, appViewModel, onSuccessfulInteraction)
    )
}

/**
 * Filled heart, the counterpart of ViewHeartIcon; a click runs RemoveFromFavouriteAction with the
 * same kinds of arguments.
 */
@Composable
fun ViewFilledHeartIcon(
    fixtureState: State<TaggedValue<FixtureResponseItem>>,
    favouriteViewModel: UserOnlineDataSourceViewModel,
    appViewModel: AppViewModel,
    onSuccessfulInteraction: () -> Unit
){
    val coroutineScope = rememberCoroutineScope()
    labeledSurface(
        iconRes = R.drawable.icon_heart_filled,
        color = MaterialTheme.colorScheme.primary,
        onClick = RemoveFromFavouriteAction(fixtureState, coroutineScope, favouriteViewModel, appViewModel, onSuccessfulInteraction)
    )
}

/**
 * Reads the sign-in flag and the fixture when the coroutine runs, not when this is called. If the
 * user is signed out or no fixture is loaded, isFavourite keeps its previous value.
 */
fun launchFavouriteCheck(
    coroutineScope: CoroutineScope,
    isLoggedIn: State<Boolean>,
    fixtureState: State<TaggedValue<FixtureResponseItem>>,
    favouriteDataSourceViewModel: UserOnlineDataSourceViewModel,
    isFavourite: MutableState<Boolean>
) {
    coroutineScope.launch {
        if (isLoggedIn.value) {
            val fixtureItem = fixtureState.value.value
            if (fixtureItem != null) {
                // The check runs in the view model's scope while this coroutine waits for its
                // result; if the caller's scope is cancelled, only the wait stops, and the check
                // itself goes on.
                isFavourite.value = favouriteDataSourceViewModel.viewModelScope.async {
                    favouriteDataSourceViewModel.checkIfInFavourites(fixtureItem)
                }.await()
            }
        }
    }
}
