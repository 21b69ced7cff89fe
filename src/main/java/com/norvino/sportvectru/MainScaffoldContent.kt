package com.norvino.sportvectru

import androidx.compose.runtime.Composer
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
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MainScaffoldContent(
    val activity: MainActivity,
    val storageViewModel: StorageViewModel,
    val liveScoreViewModel: LiveScoreViewModel,
    val fixtureViewModel: FixtureViewModel,
    val newsViewModel: NewsViewModel,
    val videosViewModel: VideosViewModel,
    val statisticsViewModel: StatisticsViewModel,
    val userOnlineViewModel: UserOnlineDataSourceViewModel,
    state: MutableState<DialogState?>,
    val booleanRef: Ref.BooleanRef,
) : Lambda<Unit>(3), Function3<b0.s1_2, Composer, Int, Unit> {
    /**
     * Stored as read-only State: this content and its children only read the dialog state and
     * never write it.
     */
    val state: State<DialogState?> = state

    override fun invoke(
        paddingValues: b0.s1_2,
        composer: Composer,
        changed: Int,
    ) {
        // Marks the padding as changed unless the caller already reported its state.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Worked values: with changed = 0, dirty becomes 4 if paddingValues differs from last
            // time and 2 if it is the same.
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // 0x5b masks the padding bits and the force bit; 18 means padding unchanged and nothing
        // forced, so an allowed skip leaves the content as it was.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // paddingValues.c() is the only non-zero value passed here; the three 0.0f arguments
            // stay zero whatever the padding holds. Color member n is read from the theme on every
            // pass, so a theme change reaches the surface.
            q0.q4_2.a(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.g_2.c, 0.0f,
                paddingValues.c(), 0.0f, 0.0f, 13),
                null,
                (composer.consume(q0.a1_2.a_5) as q0.z0_2).n,
                0L, 0.0f, 0.0f, null,
                a1.b_2.b(composer, 224488812, MainProviderContent(activity,
                    storageViewModel,
                    liveScoreViewModel,
                    fixtureViewModel,
                    newsViewModel,
                    videosViewModel,
                    statisticsViewModel,
                    userOnlineViewModel,
                    state,
                    booleanRef)),
                composer, 12582912, 122)
        }
    }

}
