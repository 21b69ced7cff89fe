package app.util

import android.util.Patterns
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/** Whole days between two dates, whichever comes first. */
fun daysBetween(first: Date, second: Date): Long = TimeUnit.MILLISECONDS.toDays(abs(first.time - second.time))

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
