/*
 * Acts as the Scaffold's body. It takes the inner padding, lays out a full-size Surface in the
 * theme's background color, and passes all its constructor values to MainProviderContent. Only the
 * top padding is applied, so content starts below the top bar while the other three edges get
 * zero. The outer Scaffold already carries navigation-bar and keyboard padding in its own
 * modifier.
 */
package com.norvino.sportvectru

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dialog.DialogState
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.LiveScoreViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.NewsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StatisticsViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.StorageViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.VideosViewModel
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Carries the view models, dialog state and loading box from MainActivityComposable down to
 * MainProviderContent, which is rebuilt from them on each composition.
 */
class MainScaffoldContent(
    val activity: MainActivity,
    val storageViewModel: StorageViewModel,
    val liveScoreViewModel: LiveScoreViewModel,
    val fixtureViewModel: FixtureViewModel,
    val newsViewModel: NewsViewModel,
    val videosViewModel: VideosViewModel,
    val statisticsViewModel: StatisticsViewModel,
    val userOnlineViewModel: UserOnlineDataSourceViewModel,
    state: State<DialogState?>,
    val booleanRef: Ref.BooleanRef,
) {
    val state: State<DialogState?> = state

    @Composable
    operator fun invoke(paddingValues: PaddingValues) = invoke(paddingValues, currentComposer, 0)

    @Composable
    fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // Marks the padding as changed unless the caller already reported its state.
        var dirty = changed
        // With changed = 0, the padding is compared with the value stored at this position. Equal
        // padding gives dirty = 2, and changed padding gives dirty = 4.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skipping needs the masked flags to equal 18. From the overload, dirty is 2 or 4, which
        // masks to 2 or 0, so that path never skips.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The top inset comes from the Scaffold's padding; start, end and bottom are 0 dp. A
            // new MainProviderContent is built each time the Surface body composes.
            Surface(Modifier.fillMaxSize().padding(0.0f.dp,
                paddingValues.calculateTopPadding(), 0.0f.dp, 0.0f.dp),
                color = MaterialTheme.colorScheme.background,
                content = { MainProviderContent(activity,
                    storageViewModel,
                    liveScoreViewModel,
                    fixtureViewModel,
                    newsViewModel,
                    videosViewModel,
                    statisticsViewModel,
                    userOnlineViewModel,
                    state,
                    booleanRef)() })
        }
    }

}
