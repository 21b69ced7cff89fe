/*
 * Same as the review writer but targets update_key: formats the Date with a fixed pattern and
 * English locale, then stores the text.
 */
package ph

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.datastore.preferences.core.MutablePreferences

// `SetLastShownUpdateDate` stores when the update dialog was last shown, as a formatted date string.
class SetLastShownUpdateDate(
    private val date: Date,
    private val source: DataStoreSource,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(scope: MutablePreferences) {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        val formatted = try {
            format.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // Writes only when a string was produced; otherwise update_key keeps its previous value.
        formatted?.let {
            scope[source.updateKey] = it
        }
    }
}
