/*
 * Design tokens as plain constants: spacing in Dimens, colours in ColorTokens, the font family,
 * and the colours and shapes of the live-score cards. Many entries are aliases of one base value
 * under the names different callers use. Changing a base (defaultPadding, spacingSmall,
 * colorSurface, ELAPSED_COLOR and so on) therefore moves every alias with it. Nothing here reads
 * MaterialTheme, so none of these values change with the system theme.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's spacing and size tokens.
 */
object Dimens {
    val spacingXSmall = 4.dp
    val spacingExtraSmall = spacingXSmall
    val spacingSmall = 8.dp
    val SMALL_PADDING = spacingSmall
    val Space8 = spacingSmall
    val spacingMedium = 12.dp
    val defaultPadding = 16.dp
    val DEFAULT_PADDING = defaultPadding
    val screenPadding = defaultPadding
    /**
     * Without the rename, ScreenPadding and screenPadding would both compile to getScreenPadding()
     * and clash on the JVM. Kotlin callers still write Dimens.ScreenPadding.
     */
    @get:JvmName("getScreenPaddingToken")
    val ScreenPadding = defaultPadding
    val cardPadding = 12.dp
    val cardContentPadding = 8.dp
    val listPadding = 8.dp
    val buttonPadding = 12.dp
    val innerPadding = 8.dp
    val outerPadding = 16.dp
    val iconSizeSmall = 16.dp

    /** The padding, in dp, around a full-screen page (onboarding, auth welcome). */
    fun screenWidthFraction() = 20

    fun smallTextSize() = 12.sp
}

val ScreenPadding = Dimens.screenPadding
val SheetPadding = Dimens.defaultPadding
val BottomBarPadding = 24.dp
val defaultPadding = Dimens.defaultPadding
val spacingSmall = Dimens.spacingSmall

/** The padding, in dp, around the content of a form screen. */
fun contentPadding() = 24

/**
 * The app's colours.
 */
object ColorTokens {
    /**
     * Colours are written as 0xAARRGGBB. Every one in this file has alpha FF, so all are fully
     * opaque.
     */
    val colorPrimary = Color(0xFF1B7F3B)
    val colorSecondary = Color(0xFF0B4F8A)
    val colorBackground = Color(0xFFF6F8F6)
    val colorOnBackground = Color(0xFF1A1C1A)
    val colorSurface = Color(0xFFFFFFFF)
    val colorSurfaceDim = Color(0xFFDCE3DC)
    val colorSurfaceVariant = Color(0xFF2E3430)
    val colorOnPrimaryContainer = Color(0xFF00391A)
    val colorRipple = Color(0xFF0F5C2A)
    val colorCancelText = Color(0xFFB3261E)
    val statusBar = colorRipple
    val cardBackground = colorSurface
    val topBarBackground = colorBackground
    val buttonBackground = colorPrimary
    val buttonText = Color.White
    val editButtonBackground = colorSecondary
    val signOutText = colorCancelText
    val drawColor = Color(0xFF8D8D8D)
    val awayColor = colorSecondary
    val WON_COLOR = Color(0xFF2E7D32)
    val LOST_COLOR = Color(0xFFC62828)
    val SUCCESS_COLOR = WON_COLOR
    val ERROR_COLOR = LOST_COLOR
    val ELAPSED_COLOR = Color(0xFFE65100)
    val elapsedColor = ELAPSED_COLOR
    val TEXT_COLOR = colorOnBackground
    val MATCH_EVEN_COLOR = colorSurface
    val MATCH_ODD_COLOR = Color(0xFFEDF3EE)
}

/**
 * warningBackground below is the only colour in this group not taken from ColorTokens.
 */
val ErrorColor = ColorTokens.ERROR_COLOR
val SuccessColor = ColorTokens.SUCCESS_COLOR
val SnackbarColor = ColorTokens.colorSurfaceVariant
val colorSurfaceVariant = ColorTokens.colorSurfaceVariant
val cardBackgroundColor = ColorTokens.cardBackground
val warningBackground = Color(0xFFFFF3CD)

/** The app's font family, under the names its callers use. */
val appFontFamily: FontFamily = FontFamily.SansSerif

object AppFonts {
    val fontFamily = appFontFamily
}

object AppTypography {
    val fontFamily = appFontFamily
}

/**
 * The colours and shapes of the live-score cards.
 */
object AppTheme {
    object colors {
        val textColor = ColorTokens.TEXT_COLOR
        val statusBackground = Color(0xFFFFE0CC)
        val statusBorder = ColorTokens.ELAPSED_COLOR
        val statusText = ColorTokens.ELAPSED_COLOR
    }

    /**
     * Only the medium shape is set; the other sizes keep Material 3's default shapes.
     */
    val shapes = Shapes(medium = RoundedCornerShape(8.dp))
}
