/*
 * Handles two broadcast actions for match reminders. On the alarm action it reads a FixtureAlarm
 * extra and posts a notification on the FIXTUREID channel; tapping it opens MainActivity with the
 * same fixture. The notification also carries a Dismiss button that broadcasts the snooze action
 * back to this receiver with the fixture id. On the snooze action it cancels the scheduled alarm
 * for that id and clears the app's notifications. Any other action, or a missing fixture, posts
 * nothing.
 */
package com.norvino.sportvectru.dormain.notifications.pendingNotification

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.util.Log
import com.norvino.sportvectru.MainActivity
import com.norvino.sportvectru.R
import com.norvino.sportvectru.data.models.fixturesalarm.FixtureAlarm
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class FixtureNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action =="com.sportvectru.SET_ALARM") {
            // Android 13 added the typed lookup. Older versions use the untyped call with a safe
            // cast, so a mismatched extra gives null there instead of throwing.
            val fixture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra("fixture", FixtureAlarm::class.java)
            } else {
                intent?.getParcelableExtra<Parcelable>("fixture") as? FixtureAlarm
            }

            Log.d("SVTRECIEVED", "ALARTM RECIEVED ${fixture?.homeTeam}")
            if (fixture != null) {
                //show notification

                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.putExtra("fixture", fixture)

                // If MainActivity is already on top, it gets this intent in onNewIntent instead of
                // a new instance being created.
                mainIntent.flags=Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pending: PendingIntent
                // Build PendingIntent
                pending = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        context, 0,
                        mainIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        context, 0,
                        mainIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }


                // With a null context, notification stays null and nothing is posted below.
                val notification =context?.let {
                    NotificationCompat.Builder(it,"FIXTUREID")
                        .setContentTitle("Fixture Reminder")
                        .setContentText("${fixture.homeTeam} VS ${fixture.awayTeam} is about to start, open SportVectru and get live updates ")
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(pending)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setPriority(Notification.PRIORITY_MAX)
                        .apply {
                            // The fixture id rides along so the snooze branch can use it as the
                            // request code of the alarm to cancel.
                            val snooze = Intent(context, FixtureNotificationReceiver::class.java).apply {
                                action="com.sportvectru.cSNOOZE"
                                putExtra("ID", fixture.id)
                            }
                            // Request code 0 with FLAG_CANCEL_CURRENT means each new reminder
                            // replaces the previous Dismiss PendingIntent instead of reusing its
                            // old extras.
                            val snoozePendingIntent: PendingIntent =
                                PendingIntent.getBroadcast(context, 0, snooze, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                            addAction(NotificationCompat.Action(R.drawable.icon_cancel, "Dismiss", snoozePendingIntent))
                        }
                        .setSmallIcon(R.drawable.logo)
                    .build()
                }



                val mNotificationManager =context?.let { NotificationManagerCompat.from(it) }
                if (context != null && notification!=null) {
                    if (mNotificationManager != null) {
                        // The fixed id 5 means a new reminder replaces the one already shown
                        // instead of stacking beside it.
                        mNotificationManager.notify(5, notification)

                    }
                }
            }
        }
        else if(intent?.action =="com.sportvectru.cSNOOZE"){
            val snooze = Intent(context, FixtureNotificationReceiver::class.java)
            snooze.action = "com.sportvectru.SET_ALARM"


            val  m = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The ID extra (default 99) is the request code; extras are not compared when
            // matching, while the action and the flags are, so both are those of the scheduled alarm.
            m.cancel(
                PendingIntent.getBroadcast(context,intent.getIntExtra("ID", 99)
                    , snooze, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )

            // This removes every notification the app has posted, not only the reminder with id 5.
            NotificationManagerCompat.from(context).cancelAll()
            val rm = RingtoneManager(context)
            rm.stopPreviousRingtone()
        }

    }


}
