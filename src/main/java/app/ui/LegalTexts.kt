/*
 * Builds annotated strings in which one or two phrases are tagged and drawn in the primary color,
 * then renders them with ClickableText. A tap is turned into a character offset, and the code runs
 * the callback whose annotation covers that offset. Each tagged phrase sits between
 * pushStringAnnotation and pop, so its annotation spans only that phrase's characters.
 */
package app.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.AppTypography

@Composable
fun TermsAndPrivacyText(
    termsText: String = "By creating an account, you agree to our ",
    termsClickable: String = "Terms of use",
    middleText: String = " and ",
    privacyClickable: String = "Privacy policy",
    onClick: () -> Unit,
    onClick2: () -> Unit
) {

    // Plain segments use onBackground at normal weight, and clickable segments use primary at
    // SemiBold, so only color and weight set them apart.
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.fontFamily
            )
        ) {
            append(termsText)
        }

        // The tag is the clickable text itself, so the lookup below must use the same string; if
        // termsClickable equals privacyClickable, a tap on either phrase fires both callbacks.
        pushStringAnnotation(tag = termsClickable, annotation = termsClickable)
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.fontFamily
            )
        ) {
            append(termsClickable)
        }
        // Ending the annotation here keeps middleText untagged, so taps on it do nothing.
        pop()

        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.fontFamily
            )
        ) {
            append(middleText)
        }

        pushStringAnnotation(tag = privacyClickable, annotation = privacyClickable)
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.fontFamily
            )
        ) {
            append(privacyClickable)
        }
        pop()
    }

    // With the default texts, termsText fills offsets 0 to 40 and Terms of use fills 41 to 52, so
    // a tap at offset 45 matches only the terms annotation and calls onClick.
    ClickableText(
        text = annotatedText,
        style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 20.sp),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = termsClickable,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClick()
            }
            annotatedText.getStringAnnotations(
                tag = privacyClickable,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // This check runs on its own rather than as an else of the terms lookup, so for
                // distinct tags only the phrase under the offset fires.
                onClick2()
            }
        }
    )
}

/**
 * Follows the same pattern with a single tagged phrase drawn in Bold.
 */
@Composable
fun ClickableFirstText(
    firstString: String,
    firstClickable: String,
    onClick: () -> Unit,
) {
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppTypography.fontFamily
            )
        ) {
            append(firstString)
        }
        pushStringAnnotation(tag = firstClickable, annotation = firstClickable)
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.fontFamily
            )
        ) {
            // The leading space falls inside the annotated range; for a firstString of 10
            // characters and a firstClickable of Sign in, offsets 10 to 17 are tappable, including
            // the space at 10.
            append(" ".plus(firstClickable))
        }
        pop()
    }
    // No style argument is passed, so the spans sit on ClickableText's default style rather than
    // on bodyMedium.
    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = firstClickable,
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                onClick()
            }
        }
    )
}
