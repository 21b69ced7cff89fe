package app.coroutines

import com.google.firebase.auth.FirebaseAuth
import com.norvino.sportvectru.dormain.presentation.viewmodel.UserOnlineDataSourceViewModel
import kotlinx.coroutines.flow.update

class TransactionsJob(
    private val refresh: Boolean,
    private val model: UserOnlineDataSourceViewModel,
    private val forceReload: Boolean
) {
    internal suspend fun run() {
        when (refresh) {
            false -> {
                //call subsequent pages
                when {
                    // A paging call with items already loaded does nothing unless forceReload is
                    // set.
                    model.transactionsState.value.items.isNotEmpty() && !forceReload -> return
                    else -> {
                        // Without a signed-in user this returns before loading is set, so state
                        // stays untouched.
                        val uid =
                            FirebaseAuth.getInstance().currentUser?.uid ?: return
                        val pageIndex = model.transactionsState.value.page
                        model.transactionsState.update {
                            it.copy(
                                loading = true
                            )
                        }
                        when (val bets = model.syncLauncher.repository.getUserTransactions(
                            pageIndex, uid,
                            model.transactionsState.value.items.lastOrNull()
                        )) {
                            // A null result counts as failure. hasMore is cleared so later paging
                            // calls are not driven by this error.
                            null -> model.transactionsState.update {
                                it.copy(
                                    loading = false,
                                    error = true,
                                    hasMore = false
                                )
                            }

                            else ->

                                model.transactionsState.update {
                                    // Positional copy, so the argument order must follow the
                                    // state's constructor. New bets follow the existing
                                    // items. The last flag is true only for a page of at least 10
                                    // items, e.g. 10 gives true and 7 gives false.
                                    it.copy(
                                        it.items + bets,
                                        pageIndex + 1,
                                        false,
                                        true,
                                        false,
                                        bets.size >= 10
                                    )
                                }

                        }

                    }
                }
            }

            // A refresh replaces the items with the page 0 result and sets page to 1, so the next
            // paging call continues from page 1.
            true -> {

                val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return
                model.transactionsState.update {
                    it.copy(
                        loading = true
                    )
                }
                when (val bets = model.syncLauncher.repository.getUserTransactions(
                    0, uid, null
                )) {
                    // When a refresh fails, the existing items and hasMore are kept.
                    null -> model.transactionsState.update {
                        it.copy(
                            loading = false,
                            error = true
                        )
                    }

                    else ->

                        model.transactionsState.update {
                            it.copy(
                                bets,
                                1,
                                false,
                                true,
                                false,
                                bets.size >= 10
                            )
                        }

                }


            }
        }

    }
}
