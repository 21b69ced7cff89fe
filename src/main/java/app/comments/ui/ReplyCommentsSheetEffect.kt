/*
 * Suspends until state.c() returns, then completes.
 */
package app.comments.ui

import l0.f4_2

suspend fun ReplyCommentsSheetEffect(state: f4_2) {
    state.c()
}
