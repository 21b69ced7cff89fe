/*
 * Renders the iconRes drawable at a fixed 20 dp, using label as the content description that
 * accessibility services read.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun IconLabelContent(
    iconRes: Int,
    label: String,
) = Icon(
    painter = painterResource(iconRes),
    contentDescription = label,
    modifier = Modifier.size(20.dp)
)
