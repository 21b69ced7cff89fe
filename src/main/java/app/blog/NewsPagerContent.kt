package app.blog

import androidx.compose.runtime.Composable
import app.blog.ui.FavouriteButton
import app.blog.ui.FilledFavouriteButton
import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.blog.BlogItem
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import fn.f0_2
import s0.g1_2
import s0.k3_2

class NewsPagerContent(
    private val itemsState: k3_2<TaggedValue<List<BlogItem>>?>,
    private val viewModel: UserOnlineDataSourceViewModel,
    private val appViewModel: AppViewModel,
    private val scope: f0_2,
    private val isLoading: k3_2<Boolean>,
    private val showSheet: g1_2<Boolean>
) {
    /**
     * targetState only picks the outline or the filled button. Both clicks run the same
     * checkIfInFavourites call, so the click result does not depend on which button is shown.
     */
    @Composable
    operator fun w.l_2.invoke(targetState: Boolean) {
        if (!targetState) {
            FavouriteButton(
                itemsState = itemsState,
                viewModel = viewModel,
                appViewModel = appViewModel,
                onClick = {

                    checkIfInFavourites(scope, isLoading, itemsState, viewModel, showSheet)
                }
            )
        } else {

            FilledFavouriteButton(itemsState, viewModel, appViewModel, onClick = {
                checkIfInFavourites(scope, isLoading, itemsState, viewModel, showSheet)
            })
        }
    }
}
