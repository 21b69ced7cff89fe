/*
 * Renders the current user's profile screen: a round avatar with a change-picture button,
 * read-only username and email fields, and a reset-password button at the bottom. Picking an image
 * stores its URI in state, and that state keys a LaunchedEffect that starts an upload job in the
 * view model's scope. The upload's callback shows a snackbar and writes isUploading, which is the
 * key that makes the screen fetch the current user again. All snackbars on this screen are sent
 * through model.processEvent as ShowSnackbar actions.
 */
package app.profile

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import com.norvino.sportvectru.R
import com.norvino.sportvectru.dormain.presentation.viewmodel.AppViewModel
import kotlinx.coroutines.launch
import app.coroutines.ChangeDisplayImageUploadJob
import app.di.ViewModelProviders
import app.theme.ColorTokens
import app.theme.Dimens
import app.ui.action.NavigationAction
import app.profile.ProfileComposables.ChangePictureIcon
import app.profile.ProfileComposables.MyProfileTitle
import unnamed.primaryButton

@Composable
internal fun MyProfile() {
    val scrollState = rememberScrollState()
    val model: AppViewModel = ViewModelProviders.AppViewModel.current

    // Starts false and is written only by ProfileImageUploadCallback, which stores the upload's
    // success flag in it.
    val isUploading = remember { mutableStateOf(false) }

    // Changing the upload result reloads the current user.
    val user = remember(isUploading.value) {
        // The user may be null; every use below reads it with ?. and a fallback, so the screen
        // still renders without a user.
        model.getCurrentUser()
    }

    // Holds the last picked image; it is null until the picker first returns a URI, and the picker
    // never writes null back.
    val imageUri = remember { mutableStateOf<Uri?>(null) }

    // The effect restarts whenever imageUri changes, so each change to a non-null URI starts one
    // upload, while the first run with null returns at once.
    LaunchedEffect(imageUri.value) {
        if (imageUri.value == null)
            return@LaunchedEffect

        val userId = user?.userId ?: ""
        val uri = imageUri.value!!
        val onResult = ProfileImageUploadCallback(model, isUploading)
        // Launching in viewModelScope rather than in the effect's own scope keeps the upload
        // running if the effect is cancelled by a new key or by leaving the composition.
        model.viewModelScope.launch {
            // The job is built from the model, user id, URI and callback, and the trailing ()
            // invokes it inside the coroutine.
            ChangeDisplayImageUploadJob(
                model,
                userId,
                uri,
                onResult
            )()
        }
    }
    // PickVisualMedia gives null when the picker is dismissed without a choice, which is the else
    // branch; a picked URI is stored to trigger the upload effect above.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        if (it != null) {
            imageUri.value = it
            model.processEvent(
                NavigationAction.ShowSnackbar(
                    message = "Uploading Image",
                    color = ColorTokens.colorSecondary
                )
            )
        } else {
            model.processEvent(
                NavigationAction.ShowSnackbar(
                    message = "No image selected",
                    color = ColorTokens.colorSurfaceVariant
                )
            )
        }
    }
    // Only the top of the Scaffold's inner padding is applied to the content column below.
    Scaffold(
        modifier = Modifier
            .padding(bottom = 20.dp),
        topBar = { MyProfileTitle() },
        bottomBar = {
            primaryButton(
                text = "Reset password",
                onClick = ResetPasswordAction(user, model),
                modifier = Modifier
                    .padding(Dimens.spacingSmall)
                    .fillMaxWidth()
            )
        }

    ) {
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .padding(Dimens.spacingSmall)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(
                20.dp
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The box takes 30% of the column's width; the avatar fills it as a square clipped to
            // a circle, and the edit button is overlaid on its bottom-end corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
            ) {
                AsyncImage(
                    model = user?.photoUrl ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .clip(CircleShape)
                        .border(1.dp, MaterialTheme.colorScheme.background, CircleShape),
                    placeholder = painterResource(id = R.drawable.person_ho),
                    error = painterResource(id = R.drawable.person_ho)
                )
                // The negative offsets move the 24.dp button 5.dp left and 10.dp up from the box's
                // bottom-end corner, so it overlaps the avatar's edge.
                IconButton(
                    onClick = ImagePickerLaunchAction(launcher),
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd)
                        .offset(x = (-5).dp, y = (-10).dp)
                        .clip(CircleShape)
                        .aspectRatio(1f)
                        .background(ColorTokens.colorBackground)
                ) {
                    ChangePictureIcon()
                }
            }

            // The field is disabled and its change handler ignores input, so it only displays a
            // value; "Anonymous" is shown when the value is null.
            OutlinedTextField(
                value = user?.username ?: "Anonymous",
                onValueChange = UsernameNoOpCallback,
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                textStyle = MaterialTheme.typography.bodyMedium,
                label = { Text("Username") },
                singleLine = true
            )
            OutlinedTextField(
                value = user?.email ?: "Anonymous",
                onValueChange = EmailNoOpCallback,
                modifier = Modifier.fillMaxWidth(),
                enabled = false,
                textStyle = MaterialTheme.typography.bodyMedium,
                label = { Text("Email") },
                singleLine = true
            )
        }

    }
}
