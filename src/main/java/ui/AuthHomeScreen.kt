/*
 * Renders the pre-sign-in landing screen: a logo that depends on the theme, an animated title and
 * a description, then login and sign-up buttons, a guest option and legal links. Every button and
 * link sends a NavigationAction.Navigate event to the shared AppViewModel taken from
 * ViewModelProviders, so the screen keeps no navigation state of its own. Layout is a scrolling
 * ConstraintLayout in which the content column is placed relative to a button column pinned to the
 * bottom. Each event passes "home_screen_master" as its second argument and false as its third.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import app.ui.components.OrDivider
import app.ui.TextComponents
import app.ui.TypewriterText
import app.theme.Dimens
import app.di.ViewModelProviders
import app.ui.action.NavigationAction
import unnamed.outlinedButton
import unnamed.primaryButton
import unnamed.textButton

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AuthHomeScreen(){
    val typography = MaterialTheme.typography
    val colors = MaterialTheme.colorScheme
    val scrollState = rememberScrollState()
    val appViewModel: AppViewModel = ViewModelProviders.AppViewModel.current
    // Padding comes from Dimens.screenWidthFraction() read as dp, and the scroll modifier follows
    // fillMaxSize and padding, so the padded area is what scrolls.
    val containerModifier = Modifier.fillMaxSize().padding(Dimens.screenWidthFraction().dp).verticalScroll(scrollState)

    ConstraintLayout(modifier =  containerModifier){
        // Both references are created together because the content constraints point at
        // buttons.top.
        val (content, buttons) = createRefs()

        Column(
            Modifier
                .fillMaxSize()
                .constrainAs(content) {
                    // A bias of 0.7 puts the content 70% of the way down the free space between
                    // the parent top and the buttons. For example, 100dp of slack leaves 70dp
                    // above the column and 30dp below it.
                    linkTo(parent.top, buttons.top, bias = 0.7f)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // logo and stuff
            val icon = if (isSystemInDarkTheme()) R.drawable.logo else R.mipmap.logo3
            // Dark theme shows the drawable logo and light theme shows the mipmap logo3. The image
            // is 40% of the column width, and aspectRatio(1f) makes it square so the circle clip
            // gives a round logo.
            Image(
                painter = painterResource(icon),
                contentDescription = "logo",
                modifier = Modifier.fillMaxWidth(0.4f).clip(CircleShape).aspectRatio(1f),
            )
            Spacer(Modifier.height(50.dp))

            // The title text comes from a resource and animates through TypewriterText, bold, in
            // the onBackground colour.
            TypewriterText(
                stringResource(R.string.authhome_title),
                style = typography.titleLarge.copy(color = colors.onBackground, fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.authhome_desc),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = typography.bodyMedium.copy(color = colors.onBackground)
            )
            Spacer(Modifier.height(50.dp))
        }

        // This column is pinned to the parent bottom and spans start to end, which gives the
        // content column its lower anchor.
        Column(
            Modifier
                .fillMaxWidth()
                .constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // Each button has weight(1f), so the two split the row width equally after the 20dp
            // gap.
            Row(
                Modifier.fillMaxWidth().align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Login opens the "authentication_login" destination and sign-up opens
                // "authentication_signup".
                primaryButton(stringResource(R.string.login), modifier = Modifier.weight(1f), onClick = {
                    appViewModel.processEvent(
                        NavigationAction.Navigate("authentication_login", "home_screen_master", false)
                    )
                })
                outlinedButton(stringResource(R.string.joinnow), modifier = Modifier.weight(1f), onClick = {
                    appViewModel.processEvent(
                        NavigationAction.Navigate("authentication_signup", "home_screen_master", false)
                    )
                })
            }
            Spacer(Modifier.height(10.dp))

            OrDivider()

            // Guest access navigates straight to "home_screen_master", the same value passed as
            // the second argument.
            textButton(stringResource(R.string.continue_as_guest), onClick = {
                appViewModel.processEvent(
                    NavigationAction.Navigate("home_screen_master", "home_screen_master", false)
                )
            })
            Spacer(Modifier.height(10.dp))

            // FlowRow wraps the notice onto further lines when the sentence is wider than the
            // screen. These strings are literals rather than resources.
            FlowRow(horizontalArrangement = Arrangement.Center) {
                TextComponents.drawCaption(text = "By using this app, you agree to our ")
                // The label becomes tappable only through this clickable modifier, which opens
                // "termsandconditions".
                TextComponents.drawLabel("Terms and conditions", modifier = Modifier.clickable {
                    appViewModel.processEvent(
                        NavigationAction.Navigate("termsandconditions", "home_screen_master", false)
                    )
                })
                TextComponents.drawCaption(text = " and ")
                // Tapping this label opens "privacy_policy".
                TextComponents.drawLabel("Privacy Policy", modifier = Modifier.clickable {
                    appViewModel.processEvent(
                        NavigationAction.Navigate("privacy_policy", "home_screen_master", false)
                    )
                })
            }
            Spacer(Modifier.height(10.dp))
        }


    }

}
