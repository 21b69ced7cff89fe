// Stands in for the Compose date-picker timeline library of the fixtures screen (DatePickerTimeline,
// rememberDatePickerState, Orientation), which no registry serves: a scrolling row (or column) of days
// from pastDaysCount days back to FUTURE_DAYS ahead; a tap selects a day and reports it.
package app.app.ui.datepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Day cells show weekday, day of month and month in the default locale, with todayLabel under
 * today's cell. DatePickerState holds the selection: a tap sets it before onDateSelected runs, and
 * the list opens at it. With the default 120 past days, today is item 120 of 151, and a date
 * outside the range opens at item 0.
 */
private const val FUTURE_DAYS = 30

enum class Orientation { Horizontal, Vertical }

class DatePickerState(initialDate: LocalDate) {
    var selectedDate by mutableStateOf(initialDate)
}

@Composable
fun rememberDatePickerState(initialDate: LocalDate = LocalDate.now()) = remember { DatePickerState(initialDate) }

@Composable
fun DatePickerTimeline(
    modifier: Modifier = Modifier,
    state: DatePickerState = rememberDatePickerState(),
    backgroundColor: Color = Color.Unspecified,
    selectedBackgroundColor: Color = Color.Unspecified,
    pastDaysCount: Int = 120,
    orientation: Orientation = Orientation.Horizontal,
    selectedTextColor: Color = Color.Unspecified,
    dateTextColor: Color = Color.Unspecified,
    todayLabel: @Composable ColumnScope.() -> Unit = {},
    onDateSelected: (LocalDate) -> Unit = {},
) {
    val today = LocalDate.now()
    val days = (-pastDaysCount..FUTURE_DAYS).map { today.plusDays(it.toLong()) }
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = days.indexOf(state.selectedDate).coerceAtLeast(0))
    val content: LazyListScope.() -> Unit = {
        items(days.size) { index ->
            val day = days[index]
            val selected = day == state.selectedDate
            Column(
                modifier = Modifier
                    .width(56.dp)
                    .background(if (selected) selectedBackgroundColor else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable {
                        state.selectedDate = day
                        onDateSelected(day)
                    }
                    .padding(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val color = if (selected) selectedTextColor else dateTextColor
                Text(day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), color = color)
                Text("${day.dayOfMonth}", color = color)
                Text(day.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()), color = color)
                if (day == today) todayLabel()
            }
        }
    }
    if (orientation == Orientation.Horizontal) {
        LazyRow(modifier.background(backgroundColor), listState, horizontalArrangement = Arrangement.spacedBy(4.dp), content = content)
    } else {
        LazyColumn(modifier.background(backgroundColor), listState, verticalArrangement = Arrangement.spacedBy(4.dp), content = content)
    }
}
