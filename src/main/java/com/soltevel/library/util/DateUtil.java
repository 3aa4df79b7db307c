/*
 * Works with stay dates through Calendar and SimpleDateFormat. It lists month starts, counts
 * nights by comparing midnights so the time of day drops out, and converts date texts between
 * patterns.
 */
package com.soltevel.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers for the stay dates; "yyyy-MM-dd" is the form kept and sent.
 */
public class DateUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The first day of each month from this month to the month of today + 60 days, as yyyy-MM-dd.
     */
    public static List<String> getCalendarMonths() {
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, 60);
        Calendar month = Calendar.getInstance();
        // Day 1 makes each formatted entry the first of its month. The time of day is left as it
        // is, and the yyyy-MM-dd text drops it.
        month.set(Calendar.DAY_OF_MONTH, 1);
        List<String> months = new ArrayList<>();
        // Months are compared as year*12+month so the loop runs across a year end. For example,
        // from December to a last month of February the list is December, January and February.
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
                <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH)) {
            months.add(formatDate(month.getTime()));
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }

    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, with the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * Nights from the check-in day to the check-out day; the time of day is ignored.
     */
    public static int countNights(Date checkIn, Date checkOut) {
        // Both ends are moved to midnight first, and rounding absorbs a 23- or 25-hour day at a
        // daylight-saving change. For example, 23:00 one day to 01:00 two days later gives 48
        // hours, so 2. A check-out before the check-in gives a negative count.
        return (int) Math.round((dayStart(checkOut) - dayStart(checkIn)) / (double) DAY_MILLIS);
    }

    /**
     * Re-formats a date text; a text that does not parse is returned as it is.
     */
    public static String convertFormat(String date, String from, String to) {
        try {
            return format(new SimpleDateFormat(from).parse(date), to);
        } catch (ParseException e) {
            // Only a ParseException is caught. A malformed pattern throws IllegalArgumentException
            // from the SimpleDateFormat constructor.
            return date;
        }
    }

    /**
     * Nights between two date texts of the pattern; 0 when either does not parse.
     */
    public static int parseDaysBetween(String checkIn, String checkOut, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return countNights(format.parse(checkIn), format.parse(checkOut));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Default check-in: today.
     */
    public static Calendar getDefaultInDate() {
        return Calendar.getInstance();
    }

    /**
     * Default check-out: tomorrow.
     */
    public static Calendar getDefaultOutDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
