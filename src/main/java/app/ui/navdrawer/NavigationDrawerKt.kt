/*
 * Renders the body of a side navigation drawer whose content depends on whether the user is signed
 * in. DrawerContent collects the sign-in flag from the app view model supplied by a composition
 * local, then shows either a profile header or a sign-in banner, followed by menu entries, legal
 * links and a sign-out row. Every navigation in the drawer calls appViewModel.navigate with a
 * Navigate action that passes "home_screen_master" and false after the route. The menu and legal
 * entries also close the drawer through a coroutine scope tied to the composition. Sign-out goes
 * through a confirmation dialog, and its visibility flag is held in DrawerContent.
 */
package app.ui.navdrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.coroutines.SignOutJob
import app.di.ViewModelProviders.AppViewModel as LocalAppViewModel
import app.dialog.ConfirmDialog
import app.theme.ColorTokens
import app.theme.Dimens
import unnamed.primaryButton as AppButton
import app.ui.action.NavigationAction
import app.ui.TextComponents.drawBody
import app.ui.TextComponents.drawLabel
import app.ui.TextComponents.drawSubtitle
import app.ui.TextComponents.drawTitle
import coil.compose.AsyncImage
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.launch

/**
 * Takes 80% of the available width and scrolls vertically, so long menus stay reachable on short
 * screens.
 */
@Composable
fun DrawerContent(drawerState: DrawerState) {
    val appViewModel = LocalAppViewModel.current
    // Collecting with the lifecycle recomposes the drawer whenever the sign-in flow emits, and
    // stops collecting while the lifecycle is below STARTED.
    val isSignedIn by appViewModel.isSignedIn.collectAsStateWithLifecycle()
    // Uses remember rather than rememberSaveable, so an open dialog is lost on configuration
    // change.
    var showSignOutDialog by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.surface)
            .clipToBounds()
            .verticalScroll(rememberScrollState()),
    ) {
        // Profile header when signed in, otherwise a sign-in prompt
        if (isSignedIn) {
            UserHeader(appViewModel)
        } else {
            SignInPrompt(appViewModel)
        }
        // Both confirm and dismiss reset the flag, so the dialog leaves composition before the
        // sign-out work runs.
        if (showSignOutDialog) {
            ConfirmDialog(
                title = "Sign Out",
                confirmButtonText = "Sign Out",
                dialogText = "Are you sure you want to sign-out, some features wont be available until you sign in again?",
                onConfirmation = {
                    showSignOutDialog = false
                    appViewModel.viewModelScope.launch {
                        // Runs in viewModelScope rather than a composition scope, so the job is
                        // not cancelled when the signed-in parts of the drawer leave composition
                        // as the flag flips. SignOutJob is constructed and then called through its
                        // invoke operator.
                        SignOutJob(viewModel = appViewModel)()
                    }
                },
                onDismissRequest = { showSignOutDialog = false }
            )
        }
        // The header above stays unpadded so its banner or avatar row can reach the drawer edges,
        // while everything below gets the small inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.spacingSmall),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The top divider appears only when signed in, because MenuItems emits nothing
            // otherwise. This avoids two dividers in a row directly under the sign-in banner.
            if (isSignedIn) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
            // The flag is passed in rather than collected again, so the menu and the header always
            // agree within one composition.
            MenuItems(drawerState, isSignedIn)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outline,
            )
            LegalLinks(drawerState)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outline,
            )
            // Clicking the sign-out row only opens the confirmation dialog, and the drawer stays
            // open behind it.
            if (isSignedIn) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.clickable { showSignOutDialog = true },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.akar_icons_sign_out),
                        contentDescription = "Sign out",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Red,
                    )
                    drawBody(text = stringResource(R.string.signout), color = ColorTokens.signOutText)
                }
            }
        }
    }
}

@Composable
fun UserHeader(appViewModel: AppViewModel) {
    // Read once when the header enters composition, because remember has no keys. A change to the
    // current user only shows after the header leaves and re-enters composition, for example after
    // signing out and back in.
    val user = remember { appViewModel.getCurrentUser() }
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .statusBarsPadding()
            .padding(Dimens.spacingSmall), verticalAlignment = Alignment.CenterVertically
    ) {
        // The 1:2 weights give the avatar about a third of the row width. aspectRatio(1f) then
        // makes it square before clipping it to a circle.
        Box(modifier = Modifier.weight(1f)) {
            // A missing user or photo URL becomes an empty model. Because placeholder and error
            // use the same drawable, loading and failure look identical.
            val profile = user?.photoUrl ?: ""
            AsyncImage(
                model = profile,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .border(1.dp, MaterialTheme.colorScheme.background, CircleShape),
                placeholder = painterResource(R.drawable.person_ho),
                error = painterResource(R.drawable.person_ho),
                contentScale = ContentScale.Crop,
            )
            // The edit button is overlaid on the avatar's bottom-end corner and opens
            // "my_profile". Unlike the menu entries, it does not close the drawer.
            IconButton(
                onClick = {
                    appViewModel.navigate(
                        NavigationAction.Navigate(
                            "my_profile",
                            "home_screen_master",
                            false
                        )
                    )
                },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
                    .clip(CircleShape)
                    .aspectRatio(1f)
                    .background(ColorTokens.editButtonBackground),
            ) {
                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Center,
        ) {
            // Fallback strings are shown when no user was returned or the field is null.
            drawTitle(user?.username ?: "Anonymous")
            drawSubtitle(user?.email ?: "unknown@email.com")
        }
    }
}

@Composable
fun SignInPrompt(appViewModel: AppViewModel) {
    // paint comes before statusBarsPadding, so the background image fills the whole 180dp box
    // including the status-bar area. Only the centred button is pushed below the inset, and
    // FillBounds stretches the image without keeping its aspect ratio.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(180.dp)
                .paint(
                    painterResource(R.drawable.signout_bg),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillBounds,
                )
                .statusBarsPadding(),
    ) {
        val textColor = ColorTokens.buttonText
        // RoundedCornerShape(0) gives the button square corners. Its click routes to the
        // authentication graph without closing the drawer first.
        AppButton(
            text = "Sign In",
            colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.buttonBackground),
            shape = RoundedCornerShape(0),
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .align(Alignment.Center),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = textColor,
                fontWeight = FontWeight.SemiBold,
            ),
            onClick = {
                appViewModel.navigate(
                    NavigationAction.Navigate(
                        "authentication_master_route",
                        "home_screen_master",
                        false
                    )
                )
            },
        )
    }
}

@Composable
fun MenuItems(
    drawerState: DrawerState,
    isSignedIn: Boolean
) {
    // The whole body, including the remembered scope, sits inside this check. For signed-out users
    // nothing is emitted and no scope is created.
    if (isSignedIn) {
        // DrawerState.close is a suspend function, so each click launches it in a scope that is
        // cancelled when this composable leaves composition.
        val scope = rememberCoroutineScope()
        val appViewModel = LocalAppViewModel.current

        drawTitle("Menu")
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingXSmall),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            DrawerItem(
                title = stringResource(R.string.saved_fixtures),
                icon = R.drawable.icon_saved_matces,
            ) {
                // The close animation is launched and navigate runs right away without waiting for
                // it. Drawer close and navigation therefore happen at the same time.
                scope.launch {
                    drawerState.close()
                }
                appViewModel.navigate(NavigationAction.Navigate("saved_fixture", "home_screen_master", false))
            }
            DrawerItem(
                stringResource(R.string.saved_news),
                R.drawable.bottom_news,
            ) {
                scope.launch { drawerState.close() }
                appViewModel.navigate(NavigationAction.Navigate("saved_news", "home_screen_master", false))
            }
            // Opens the "home_screen_earnings" route with the same close-then-navigate pattern as
            // the other menu entries.
            DrawerItem(stringResource(R.string.my_earnings), R.drawable.icon_withdraw) {
                scope.launch { drawerState.close() }
                appViewModel.navigate(NavigationAction.Navigate("home_screen_earnings", "home_screen_master", false))
            }
        }
    }
}

@Composable
fun LegalLinks(drawer: DrawerState) {
    val scope = rememberCoroutineScope()
    val appViewModel = LocalAppViewModel.current

    // Unlike MenuItems, the legal section is shown whether or not the user is signed in.
    drawTitle("Legal")
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(Dimens.spacingXSmall),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        DrawerItem("Privacy Policy", R.drawable.icon_privacy_policy) {
            scope.launch { drawer.close() }
            appViewModel.navigate(
                NavigationAction.Navigate(
                    "privacy_policy",
                    "home_screen_master",
                    false,
                )
            )
        }
        DrawerItem("DMCA", R.drawable.icon_copyright) {
            scope.launch { drawer.close() }
            appViewModel.navigate(
                NavigationAction.Navigate(
                    "dmca",
                    "home_screen_master",
                    false,
                )
            )
        }
        DrawerItem("Contact Us", R.drawable.icon_contact_us) {
            scope.launch { drawer.close() }
            appViewModel.navigate(
                NavigationAction.Navigate(
                    "contact_us",
                    "home_screen_master",
                    false,
                )
            )
        }
        // This entry and FAQ reuse the contact-us icon.
        DrawerItem("Terms and Conditions", R.drawable.icon_contact_us) {
            scope.launch { drawer.close() }
            appViewModel.navigate(
                NavigationAction.Navigate(
                    "termsandconditions",
                    "home_screen_master",
                    false,
                )
            )
        }
        DrawerItem("FAQ", R.drawable.icon_contact_us) {
            scope.launch { drawer.close() }
            appViewModel.navigate(
                NavigationAction.Navigate(
                    "faq",
                    "home_screen_master",
                    false,
                )
            )
        }
        DrawerItem("About Us", R.drawable.icon_about_us) {
            scope.launch { drawer.close() }
            appViewModel.navigate(
                NavigationAction.Navigate(
                    "about_us",
                    "home_screen_master",
                    false,
                )
            )
        }
    }
}

@Composable
fun DrawerItem(
    title: String,
    icon: Int,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // background is applied before padding, so the whole row is filled. clickable comes after
    // padding, so only the inset content area responds to taps and shows the ripple.
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .fillMaxWidth()
                .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface)
                .padding(Dimens.spacingSmall)
                .clickable { onClick() },
    ) {
        // The icon is drawn with onBackground at 70% alpha, ignoring the drawable's own colours.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
        )
        drawLabel(title)
    }
}
