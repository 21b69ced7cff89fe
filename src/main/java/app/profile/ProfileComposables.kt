/*
 * Holds ready-made composable lambdas for parts of the profile screen (the top bar, an icon and
 * field labels). Each can be passed wherever a @Composable () -> Unit slot is expected.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.TextComponents
import app.ui.compose.NavBackTopBar
import com.norvino.sportvectru.R

object ProfileComposables {

    val MyProfileTitle: @Composable () -> Unit = {
        NavBackTopBar(
            "My profile",
            modifier = Modifier.padding(Dimens.spacingSmall).fillMaxWidth(),
        )
    }
    val ChangePictureIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.icon_change_picture),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Gray
        )
    }
    val UsernameField: @Composable () -> Unit = {
        TextComponents.drawSubtitle("Username")
    }
    val EmailField : @Composable () -> Unit = {
        TextComponents.drawSubtitle("Email")
    }
}
