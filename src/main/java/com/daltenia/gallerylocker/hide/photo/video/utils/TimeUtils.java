/*
 * Date helpers built on Calendar and SimpleDateFormat, all using the device's default time zone
 * and locale.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static String TAG = TimeUtils.class.getName();

    public  static String date_format = "yyyy-MM-dd";
    public  static String time_format = "yyyy-MM-dd HH:mm:ss";


    /***
     *  example : formatTimestamp(date.getTime(), "yyyy-MM-dd HH:mm:ss")
     * */
    public  static String formatTimestamp(Long timestamp, String format) {
        // format accepts the Long as epoch milliseconds; a null timestamp throws
        // IllegalArgumentException.
        SimpleDateFormat sdf=new SimpleDateFormat(format);
        return sdf.format(timestamp);
    }


    public static long gaysBetweenTowDate(Date startDate, Date endDate){
        // Divides before taking the absolute value, so whole 24-hour blocks are counted and the
        // remainder is dropped: 36 hours apart gives 1 in either order.
        return Math.abs((startDate.getTime()-endDate.getTime())/(24*60*60*1000));
    }

    public static String getDayOfWeek(Date startDate){
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        // The full weekday name in the device language.
        String  dayOfWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        return dayOfWeek;

    }


    public static boolean isYesterday(long timestamp){
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        Calendar yesterday = Calendar.getInstance();
        // Taking the year from yesterday makes the first of January compare against the last day
        // of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return yesterday.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR);
    }


    public static boolean isDateInCurrentWeek(long timestamp)
    {
        Calendar currentCalendar = Calendar.getInstance();
        // Week numbers follow the default locale's first day of week and minimal days in the first
        // week.
        int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);
        int year = currentCalendar.get(Calendar.YEAR);
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(timestamp);
        int targetWeek = targetCalendar.get(Calendar.WEEK_OF_YEAR);
        int targetYear = targetCalendar.get(Calendar.YEAR);
        return week == targetWeek && year == targetYear;
    }


    public static boolean isDateToday(long timestamp)
    {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        Date dateTime = date.getTime();
        date.setTimeInMillis(System.currentTimeMillis());
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);

        Date startOfDay = date.getTime();

        // The only test is being later than the start of today, so timestamps on later days also
        // return true.
        if(dateTime.compareTo(startOfDay) > 0){
            return true; // Dates are in Day
        }
        return false;
    }

    public  static  String getFormattedTimestamp(Context c, long timestamp) {
        return formatTimestamp(timestamp, time_format);
    }


}
