package app.paging

import paging.PageState

// The name LoadNextItemsJob gives the paged news state.
typealias PagedSource<Key, Item> = PageState<Key, Item>
