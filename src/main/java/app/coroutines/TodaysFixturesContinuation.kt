/*
 * Fetches today's fixtures only when the cached state has no usable list or when a refresh is
 * forced.
 */
package app.coroutines

import app.tagged.TaggedValue
import com.norvino.sportvectru.dormain.presentation.viewmodel.FixtureViewModel

fun FixtureViewModel.getTodaysFixtures(forceUpdate: Boolean) {

    when(liveFixturesState.value){
        is TaggedValue.EmptyTagged,
        is TaggedValue.TagOnly ->{
            fetchFixtures()
        }
        else ->{
            if (forceUpdate){
                fetchFixtures()
            }else{
                // A non-forced call with a non-empty cached list leaves the cache untouched and
                // fetches nothing.
                liveFixturesState.value.value.let { list ->
                    if (list.isNullOrEmpty()) {
                        fetchFixtures()
                    }
                }
            }
        }
    }
}
