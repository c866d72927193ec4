/*
 * Schedules and posts reminder notifications from a string of per-day counts. setUpNotifyByString
 * cancels the previous set, records how many alarms it will create, then registers RTC_WAKEUP
 * alarms that broadcast back to this receiver, each with its own request code counted from 1. When
 * an alarm fires, onReceive builds a notification with a randomly chosen title and body, creates
 * the channel if needed and posts it under a fixed id, so a newer notification replaces an older
 * one. stopNotify cancels alarms by rebuilding the same broadcast PendingIntent for each request
 * code, and the count saved in the notify_schedule preferences lets it reach every code the last
 * schedule used.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.activities.calculator.StartActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;
import java.util.Random;

public class Notification extends BroadcastReceiver {
    private final int notId = 1893114;
    /**
     * Channel id shared by the channel created on API 26+ and by the builder; on those versions
     * both must match for the notification to be shown.
     */
    private final String CHAN_ID = "com.daltenia.gallerylocker.hide.photo.video";
    /**
     * Remembers how many request codes the last schedule used, so stopNotify can cancel all of them.
     */
    private static final String PREFS_NOTIFY = "notify_schedule";
    /**
     * Stored request-code count, read by stopNotify before setUpNotifyByString overwrites it.
     */
    private static final String KEY_LAST_CODES = "last_request_codes";

    private void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Resources res = context.getResources();
            CharSequence name =res.getString(R.string.channel_name_notific);
            String description =res.getString(R.string.channel_description_notific);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHAN_ID, name, importance);
            channel.setDescription(description);
            // Registering a channel whose id already exists does not add a second one, so this can
            // run before every post.
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private String getNotificationText(Context context) {
        Resources res = context.getResources();
        String notifyText = res.getString(R.string.notify5);
        Random random = new Random();
        // nextInt(7) returns 0 to 6 and each value has a case, so each of the seven bodies is
        // equally likely.
        switch (random.nextInt(7)) {
            case 0 : notifyText = res.getString(R.string.notify1); break;
            case 1 : notifyText = res.getString(R.string.notify2); break;
            case 2 : notifyText = res.getString(R.string.notify3); break;
            case 3 : notifyText = res.getString(R.string.notify4); break;
            case 4 : notifyText = res.getString(R.string.notify5); break;
            case 5 : notifyText = res.getString(R.string.notify6); break;
            case 6 : notifyText = res.getString(R.string.notify7); break;
        }
        return notifyText;
    }

    private String getNotificationTitle(Context context) {
        Resources res = context.getResources();
        String notifyTitle = res.getString(R.string.calculator_notific_title);
        Random random = new Random();
        // nextInt(2) picks one of the two titles with equal chance.
        switch (random.nextInt(2)) {
            case 0 : notifyTitle = res.getString(R.string.calculator_notific_title); break;
            case 1 : notifyTitle = res.getString(R.string.calculator_notific_title2); break;
        }
        return notifyTitle;
    }

    /**
     * Each character of daysOfWeeks is one day and its digit is how many notifications that day
     * gets, two hours apart. The first day is tomorrow, because startTime gains a day before each
     * day's alarms. For example "0200100" gives sum 3 and max 2: codes 1 to 3, with two alarms the
     * day after tomorrow and one five days from now.
     */
    public static void setUpNotifyByString(Context context, String daysOfWeeks) {
        int[] sumAndMax = sumOfNumbersAndMax(daysOfWeeks);
        int dowsCount  = sumAndMax[0];
        // Must run before the put below, because stopNotify also reads the previous schedule's
        // stored count. Writing first would lose that count when the new schedule is smaller.
        stopNotify(context, dowsCount);
        context.getSharedPreferences(PREFS_NOTIFY, Context.MODE_PRIVATE).edit()
                .putInt(KEY_LAST_CODES, dowsCount).apply();

        Calendar calTime = Calendar.getInstance();
        int maxTimes = sumAndMax[1];
        // Only the largest per-day count sets the start hour; the cap at 7 keeps qualifier at 12
        // hours or less.
        maxTimes = Math.min(maxTimes, 7);

        // Before 10:00 the start moves to 10:00 sharp; later in the day the current time of day is
        // kept.
        if (calTime.get(Calendar.HOUR_OF_DAY) < 10) {
            calTime.set(Calendar.HOUR_OF_DAY,10);
            calTime.set(Calendar.MINUTE, 0);
            calTime.set(Calendar.SECOND, 0);
            calTime.set(Calendar.MILLISECOND,0);
            // Forces the Calendar to recompute its time from the fields just set.
            calTime.getTimeInMillis();
        }

        // Span from a day's first alarm to its last, two hours per extra alarm: a max of 3 gives 4
        // hours.
        int qualifier = 2*(maxTimes - 1);
        int hour = calTime.get(Calendar.HOUR_OF_DAY)+qualifier;
        int min = calTime.get(Calendar.MINUTE);
        int sec = calTime.get(Calendar.SECOND);
        int mil = calTime.get(Calendar.MILLISECOND);

        // If a day's last alarm would fall after 22:00, the window is shifted to end at 22:00. At
        // 21:30 with max 2, hour is 23, so the start becomes 22:00 minus 2 hours (20:00) and the
        // alarms ring at 20:00 and 22:00. With max 1 the start is only clamped to 22:00.
        if (hour >= 22 && (min > 0 || sec > 0 || mil > 0)) {
            calTime.set(Calendar.HOUR_OF_DAY,22);
            calTime.set(Calendar.MINUTE, 0);
            calTime.set(Calendar.SECOND, 0);
            calTime.set(Calendar.MILLISECOND,0);
            calTime.getTimeInMillis();
            if (maxTimes > 1 ) {
                calTime.add(Calendar.HOUR_OF_DAY, -qualifier );
            }
        }

        // The loop adds 86,400,000 ms per day, so each day's first alarm keeps this clock time
        // except across a daylight-saving change.
        long startTime = calTime.getTimeInMillis();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(context, Notification.class);
        int requestCode = 0;
        // The intent carries no extras, so alarms differ only by request code.
        for (int i = 0; i < daysOfWeeks.length(); i++) {
            startTime += 24*3600*1000;

            // getNumericValue returns -1 for characters with no numeric value, so they schedule
            // nothing. sumOfNumbersAndMax skips them too, so requestCode ends at the saved sum.
            int times = Character.getNumericValue(daysOfWeeks.charAt(i));
            long time = startTime;
            for (int j = 0; j < times; j++) {
                // Pre-increment starts the codes at 1, the first code stopNotify cancels.
                requestCode++;
                // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
                // there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    am.set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(context, requestCode,
                            intentAlarm, PendingIntent.FLAG_IMMUTABLE));
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(context, requestCode,
                            intentAlarm, PendingIntent.FLAG_ONE_SHOT));
                }
                time += 2*3600*1000;//millisec*sec*2h
            }
        }
    }

    private void showNotification(Context context) {
        createNotificationChannel(context);
        Intent intent = new Intent(context, StartActivity.class);
        // Tapping opens StartActivity. CLEAR_TOP with SINGLE_TOP reuses an existing instance at
        // the top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String title = getNotificationTitle(context);
        String body = getNotificationText(context);
        // Priority 0 is the default level and defaults 1 asks for the default sound. On API 26+
        // the channel's importance applies instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHAN_ID)
                .setSmallIcon(R.drawable.ic_calculator_white)
                .setLargeIcon(BaseUtils.getInstance().getIcon192(context))
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setPriority(0)
                .setDefaults(1)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        android.app.Notification notification = builder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(notId, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    /**
     * Turns a day count and a per-day maximum, each raised to at least 1, into a code count: 3
     * days at 2 gives 6.
     */
    public static void stopNotify(Context context, int dowsCount, int maxTimes) {
        dowsCount = Math.max(dowsCount, 1);
        maxTimes = Math.max(maxTimes, 1);
        int requestCodes = dowsCount * maxTimes;
        stopNotify(context, requestCodes);
    }

    public static void stopNotify(Context context, int requestCodes) {
        Intent intentAlarm = new Intent(context, Notification.class);
        AlarmManager am = (AlarmManager)
                context.getSystemService(Context.ALARM_SERVICE);
        // Codes 1 to 21 are always cancelled, plus more if the argument or the stored count is
        // larger.
        requestCodes = Math.max(21, requestCodes);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NOTIFY, Context.MODE_PRIVATE);
        requestCodes = Math.max(requestCodes, prefs.getInt(KEY_LAST_CODES, 0));
        // A PendingIntent rebuilt with the same intent and request code matches the registered
        // alarm, so cancel removes it.
        for (int i = 1; i <= requestCodes; i++) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                am.cancel(PendingIntent.getBroadcast(context, i, intentAlarm, PendingIntent.FLAG_IMMUTABLE));
            } else {
                am.cancel(PendingIntent.getBroadcast(context, i, intentAlarm, PendingIntent.FLAG_ONE_SHOT));
            }
        }
    }

    /**
     * Returns {sum, max} over characters with a positive numeric value: "0321" gives {6, 3}, and
     * an empty string gives {0, 0}.
     */
    public static int[] sumOfNumbersAndMax(String str) {
        int[] arrX = new int[2];
        int sum = 0;
        int max = 0;
        for (int i = 0; i < str.length(); i++) {
            int number = Character.getNumericValue(str.charAt(i));
            if (number > 0) {
                sum  += number;
                if (max < number) max = number;
            }
        }
        arrX[0] = sum;
        arrX[1] = max;
        return arrX;
    }
}
