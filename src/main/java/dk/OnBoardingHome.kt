/*
 * Shows an onboarding screen: a horizontal pager of cards, a page indicator, a button that moves
 * to the next page or finishes, and a skip button. Each card records its measured size in shared
 * state, and the Continue button scrolls the pager by that width through scrollToNextPage.
 * completeOnboarding hands a navigation event to the AppViewModel and then launches
 * hasShownOnBoarding in the view model's scope. The preview builds three fixed pages and takes its
 * AppViewModel from ViewModelProviders instead of the viewModel() default.
 */
@file:OptIn(ExperimentalPagerApi::class, ExperimentalSnapperApi::class)

package dk

import app.ui.action.NavigationAction
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.OnBoardingPageModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.coroutines.hasShownOnBoarding
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di.ViewModelProviders
import unnamed.primaryButton
import unnamed.textButton
import app.theme.Dimens

/**
 * Callers that pass their own pagerState and scope can read or drive the pager from outside; by
 * default there is a single default page, so the pager count is 1.
 */
@Composable
fun OnBoardingContent(
    pages: List<OnBoardingPageModel> = listOf(OnBoardingPageModel()),
    pagerState: PagerState = rememberPagerState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    appViewModel:AppViewModel = viewModel()
) {
    // Lets the whole column scroll vertically when the pager, indicator and buttons are taller
    // than the screen.
    val scrollState = rememberScrollState()
    // Holds the last measured card size in pixels, written by every card and read by the Continue
    // button. It starts at zero, so a tap before any card is measured scrolls by 0.
    val offset = remember { mutableStateOf(IntSize.Zero) }

    return Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.screenWidthFraction().dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The page count comes from pages.size, and a fling snaps with a 1000 ms tween, the
            // same length as the Continue animation.
            HorizontalPager(
                count = pages.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    snapAnimationSpec = tween(durationMillis = 1000)
                )
            ) {
                Card(
                    modifier = Modifier
                        .onSizeChanged {
                            // Every page's card writes into the same state, so the stored size is
                            // whichever card was measured last; this works as one scroll step only
                            // while all cards share one size.
                            offset.value = it
                        }
                        .graphicsLayer {
                            // Gives how many pages this page is away from the current scroll
                            // position; taking the absolute value treats pages to the left and
                            // right alike.
                            val pgOffset = calculateCurrentOffsetForPage(it).absoluteValue

                            // The scale uses fraction 1 minus the distance clamped to 0..1. For
                            // example, distance 0 gives scale 1, distance 0.5 gives fraction 0.5
                            // and scale 0.925, and distance 1 or more gives 0.85.
                            lerp(
                                start = 0.85f, stop = 1f, fraction = 1f - pgOffset.coerceIn(0f, 1f)
                            ).also { scale ->
                                scaleX = scale

                                scaleY = scale

                                // Alpha uses the same fraction, so distance 0.5 gives 0.6 and a
                                // page a full step away fades to 0.2.
                                alpha = lerp(
                                    start = 0.2f, stop = 1f, fraction = 1f - pgOffset.coerceIn(0f, 1f)
                                )
                            }
                        },
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)
                )
                {
                    // The second argument is true only for the page the pager currently reports as
                    // current.
                    OnBoardingCardContent(pages[it], pagerState.currentPage == it)

                }
            }

            // Pager indicator
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = MaterialTheme.colorScheme.primary,
                    inactiveColor = MaterialTheme.colorScheme.outline
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }

        // Buttons
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The label and the action both depend on whether the current page is the last one
            // (pageCount - 1), so they switch together.
            primaryButton(
                modifier = Modifier.fillMaxWidth(fraction = 0.7f),
                text = if (pagerState.currentPage == pagerState.pageCount - 1) "Get started" else "Continue",
                contentPadding = PaddingValues(Dimens.buttonPadding),
                onClick = {
                    // If last page => complete onboarding
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        completeOnboarding(appViewModel)
                    } else {
                        scrollToNextPage(
                            scope = scope,
                            state = pagerState,
                            offset = offset.value
                        )
                    }
                }
            )

            // Skip finishes onboarding from any page without moving through the rest.
            textButton(
                text = stringResource(id = R.string.skip),
                onClick = {
                    completeOnboarding(appViewModel)
                }
            )
        }
    }
}

@Composable
fun OnBoardingPreview() {
    val pagerState = rememberPagerState()
    // The page list sits in remembered state, so it is built once and not rebuilt on each
    // recomposition.
    val pages by remember {
        mutableStateOf(
            listOf(
                OnBoardingPageModel(
                    R.string.first,
                    R.string.first_d,
                    R.drawable.s1
                ),
                OnBoardingPageModel(R.string.second, R.string.second_d, R.drawable.s2),
                OnBoardingPageModel(R.string.third, R.string.third_d, R.drawable.s3)
            )
        )
    }
    val scope = rememberCoroutineScope()
    // Takes the ViewModel from LocalAppViewModel rather than the viewModel() default.
    OnBoardingContent(
        pages = pages,
        pagerState = pagerState,
        scope = scope,
        appViewModel = ViewModelProviders.AppViewModel.current
    )
}

// Complete onboarding => navigate to home and run the onboarding coroutine
fun completeOnboarding(appViewModel: AppViewModel) {
    // The view model's processEvent receives a navigation event carrying two route strings and a
    // true flag.
    appViewModel.processEvent(
        NavigationAction.Navigate(
            "home_screen_master",
            "onboarding_master_route",
            true
        )
    )
    // This runs in viewModelScope rather than the composition scope. It is therefore not cancelled
    // when navigation removes this screen from composition, only when the view model is cleared.
    appViewModel.viewModelScope.launch {
        appViewModel.hasShownOnBoarding()
    }
}

// Scroll to next page smoothly
fun scrollToNextPage(
    scope: CoroutineScope,
    state: PagerState,
    offset: IntSize
) {
    // On the last page nothing happens. For example, with pageCount 3 and currentPage 2, nextPage
    // is 3, which is not less than 3.
    val nextPage = state.currentPage + 1
    if (nextPage < state.pageCount) {
        scope.launch {
            // Scrolls by the card's pixel width over 1000 ms with FastOutSlowInEasing, rather than
            // asking the pager for a page index.
            state.animateScrollBy(
                value = offset.width.toFloat(),
                animationSpec = tween(
                    durationMillis = 1000, easing = FastOutSlowInEasing
                )
            )
        }
    }
}
