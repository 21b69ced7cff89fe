package paging

import app.tagged.TaggedValue

/**
 * Pages through a source: load asks for the page of nextKey and hands the items on with the key
 * after it. A result without a value goes to onError instead, and the key stays.
 */
class PageState<Key, Item>(
    private val isPagingTrue: Key,
    private val isLoadingSet: (Boolean) -> Unit,
    private val isPagingNews: suspend (Key, Int) -> TaggedValue<List<Item>>,
    private val pageNext: suspend (List<Item>) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccessHome: suspend (TaggedValue<List<Item>>, Key) -> Unit,
) {
    val initialKey get() = isPagingTrue
    var nextKey = isPagingTrue
    private var isMakingRequest = false

    suspend fun load(league: Int) {
        if (isMakingRequest) return
        isMakingRequest = true
        isLoadingSet(true)
        val result = isPagingNews(nextKey, league)
        isMakingRequest = false
        val items = result.value
        if (items == null) {
            onError(Throwable(result.tag))
        } else {
            nextKey = pageNext(items)
            onSuccessHome(result, nextKey)
        }
        isLoadingSet(false)
    }
}
