/*
 * Maps each TaggedValue emitted by a fixture flow onto one of three callbacks: EmptyTagged signals
 * loading, ValueOnly delivers the fixture, and TagOnly or DefaultValueTagged report failure.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlinx.coroutines.flow.FlowCollector

class FixtureLoadCollector(
    private val onLoading : () -> Unit,
    private val onFailure : () -> Unit,
    private val onSuccess : (FixtureResponseItem) -> Unit
) : FlowCollector<TaggedValue<FixtureResponseItem>> {
    override suspend fun emit(value: TaggedValue<FixtureResponseItem>) {
        // A ValueOnly that carries null calls no callback.
        when(value){
            is TaggedValue.ValueOnly -> value.value?.also (onSuccess::invoke)
            is TaggedValue.EmptyTagged -> onLoading.invoke()
            is TaggedValue.TagOnly,
            is TaggedValue.DefaultValueTagged -> onFailure.invoke()
        }
    }
}
