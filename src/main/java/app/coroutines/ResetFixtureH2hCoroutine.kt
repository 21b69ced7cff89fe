/*
 * Clears the fixture view model's standings state to EmptyTagged, but only when it currently holds
 * neither EmptyTagged nor TagOnly.
 */
package app.coroutines

import app.tagged.TaggedValue.EmptyTagged
import app.tagged.TaggedValue.TagOnly
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel

class ResetFixtureH2hCoroutine(
    private val viewModel: FixtureViewModel
) {
    fun run() {
        if (viewModel.standingsState.value is EmptyTagged) return
        if (viewModel.standingsState.value is TagOnly) return
        viewModel.standingsState.value = EmptyTagged()
    }
}
