/*
 * Keeps one composable lambda that draws the edit drawable as a white 16 dp icon, with no content
 * description.
 */
package app.ui.navdrawer

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvino.sportvectru.R

object EditIconContent {

    val editIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_edit),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}
