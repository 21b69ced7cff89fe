/*
 * Two composables wrap Material 3's OutlinedTextField. InputTextField passes its arguments
 * straight through, and it creates the supporting-text slot only when the field is in error and a
 * helper text exists. PasswordTextField builds on it and keeps a saveable visibility flag. That
 * flag drives two things: the visual transformation, and the icon that its trailing button draws
 * and toggles. The caller still owns the text, through text and onTextChange. Only the show/hide
 * state lives inside the composable.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The sign-in and sign-up field: [suggestText] labels it, and while [isError] the field turns to
 * the error colour and [helperText] shows under it.
 */
@Composable
fun InputTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    isError: Boolean = false,
    suggestText: String = "",
    helperText: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
) = OutlinedTextField(
    value = text,
    onValueChange = onTextChange,
    modifier = modifier,
    label = { Text(suggestText) },
    trailingIcon = trailingIcon,
    supportingText = if (isError && helperText.isNotEmpty()) { { Text(helperText) } } else null,
    isError = isError,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
)

/**
 * InputTextField whose text is hidden until its trailing eye icon is tapped, and hidden again on
 * the next tap.
 */
@Composable
fun PasswordTextField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isError: Boolean = false,
    suggestText: String = "",
    helperText: String = "",
    initiallyVisible: Boolean = false,
) {
    // rememberSaveable keeps the flag through recomposition and configuration changes.
    // initiallyVisible is read only when the state is first created, so a later change to that
    // argument does not reset the visibility.
    var visible by rememberSaveable { mutableStateOf(initiallyVisible) }
    // singleLine is not forwarded, so a password field always uses InputTextField's default of
    // true. The trailingIcon given here is the field's only trailing content.
    InputTextField(
        text = text,
        onTextChange = onTextChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        isError = isError,
        suggestText = suggestText,
        helperText = helperText,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                // The icon shows what the next tap will do. While the text is visible it shows
                // VisibilityOff and the description "Hide password". While the text is masked it
                // shows Visibility and "Show password".
                Icon(
                    imageVector = if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = if (visible) "Hide password" else "Show password",
                )
            }
        },
    )
}
