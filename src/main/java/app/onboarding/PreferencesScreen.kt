/*
 * Runs a three-page onboarding flow inside a pager that the user cannot swipe. A progress bar, a
 * page counter and a note sit above the pager. Pages 0 and 1 each get a Boolean callback. True
 * advances the pager through scrollToNextPage, using the remembered coroutine scope, the pager
 * state and the pager's last measured size; false leaves the page unchanged. The last page shows
 * the sign-up dialog with a callback that ignores its result. profileSheetSize is written by the
 * pager's onSizeChanged and read when advancing, so it holds the most recent layout size.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.onboarding.CustomizationScreen
import app.onboarding.FavouriteLeagueScreen
import app.onboarding.showSignUpDialog
import app.onboarding.NoOpBooleanAction
import dk.scrollToNextPage
import app.ui.modifiers.screenStyle
import app.theme.ScreenPadding
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawHighlight

@OptIn(
    ExperimentalPagerApi::class
)
@Composable
fun PreferencesScreen(){
    val colors = MaterialTheme.colorScheme
    val scope = rememberCoroutineScope()
    // Stays IntSize.Zero until the pager is first laid out. It is remembered so the value survives
    // recomposition and can be passed as the scroll offset.
    val profileSheetSize = remember { mutableStateOf(IntSize.Zero) }

    val pagerState = rememberPagerState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .screenStyle()
            .padding(ScreenPadding),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        val currentPage = pagerState.currentPage
        // Maps the page to bar fill: page 0 gives 0.4, page 1 gives 0.6, and page 2 or any other
        // value gives 1.0. The bar is never empty, even on the first page.
        val progress = when (currentPage) {
            0 -> .4f
            1 -> .6f
            else -> 1.0f
        }
        LinearProgressIndicator(
            progress,
            modifier = Modifier
                .fillMaxWidth(),
            color = colors.primary,
            trackColor = colors.outline
        )
        // The counter is one-based. On page 0 of 3 it reads "1/3", and on the last page "3/3".
        drawBody(
            text = "${currentPage + 1}/${pagerState.pageCount}",
            modifier = Modifier
                .align(Alignment.End)
        )
        Spacer(Modifier.height(10.dp))
        drawHighlight(
            text = "You can change this preferences later from the settings screen"
        )
        Spacer(Modifier.height(30.dp))
        // The count of 3 must match the when branches below and the progress mapping above.
        // Because userScrollEnabled is false, pages change only through the scrollToNextPage calls
        // in the callbacks.
        HorizontalPager(
            count = 3,
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { profileSheetSize.value = it },
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            when (page) {
                0 -> {
                    CustomizationScreen { isSubmitted ->
                        if (isSubmitted) {
                            scrollToNextPage(
                                scope = scope,
                                state = pagerState,
                                offset = profileSheetSize.value,
                            )
                        }
                    }
                }
                1 -> {
                    // Same rule as page 0: true advances to the sign-up page, and false does
                    // nothing here.
                    FavouriteLeagueScreen {
                        if (it) {
                            scrollToNextPage(
                                scope = scope,
                                state = pagerState,
                                offset = profileSheetSize.value,
                            )
                        }
                    }
                }
                2 -> {
                    // Passing NoOpBooleanAction discards whatever the dialog reports, so this page
                    // never moves the pager.
                    showSignUpDialog(NoOpBooleanAction)
                }
            }
        }
    }
}
