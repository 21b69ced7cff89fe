package settings

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import java.util.Calendar

/**
 * Preferences data store named "svt_settings".
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "svt_settings")

/**
 * Formats a Calendar object into a date-only string (yyyy-MM-dd).
 *
 * @param calendar calendar instance representing the desired date.
 * @return formatted date string.
 */
fun formatDate(calendar: Calendar): String {
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so January (0) becomes 1.
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Pads single digits so each part has two: 3 becomes "03", 11 stays "11".
    val mon = if(month.toString().length == 1) "0$month" else month.toString()
    val dat = if(day.toString().length == 1) "0$day" else day.toString()
    return "$year-$mon-$dat"
}

/**
 * Parses a hex color string given without the leading '#' into a color value.
 */
fun parseHexColor(hex: String): Long {
    // The '#' is added here, so pass only the digits; parseColor throws IllegalArgumentException
    // on malformed input.
    return ComposeColor(Color.parseColor("#$hex")).value.toLong()
}
