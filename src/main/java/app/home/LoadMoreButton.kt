package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvino.sportvectru.R
import unnamed.textButton

/**
 * The row at the end of a paged list whose last page failed: a tap asks for that page again.
 */
@Composable
fun LoadMoreButton(onLastVisible: () -> Unit) {
    textButton(stringResource(R.string.retry), onClick = onLastVisible)
}
