/*
 * Registers the high-importance notification channel for fixture reminders, under the channel ID
 * "FIXTUREID".
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object FixtureNotifications {
    fun createChannel(context: Context) {
        val name = "Scheduled fixtures"
        val descriptionText = "This channel is for fixtures you set a reminder for"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // NotificationChannel needs API 26 or later. Creating a channel again with an existing ID
        // only updates its name and description.
        val channel = NotificationChannel("FIXTUREID", name, importance).apply {
            description = descriptionText
        }
        // Register the channel with the system.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
