package com.brarotec.kilometertaxi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.util.TypedValue;

import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Fare, number, date and small Android helpers shared by the screens and the job service.
 * Numbers are written and read with US symbols: "1,500" for a whole number, "2.50" for a
 * currency figure.
 */
public class CommonHelper {

    private static DecimalFormat format(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    // region Fare

    /**
     * The fare shown on the meter: auto-added extra charges, the distance charge and the time
     * charge of the current price group, plus quantity × price of each charge added to the trip,
     * rounded to a whole number.
     */
    public static int updateCharges(App app, double totalKm, int waitingMinute, int waitingSecond) {
        double total = 0;
        for (ExtraCharge extraCharge : getAutoAddExtraCharge(app)) {
            total += extraCharge.getPrice();
        }
        total += getDistanceCharge(app, totalKm);
        total += getTimeCharge(app, waitingMinute, waitingSecond);
        for (ExtraCharge extraCharge : app.getCurrentExtraCharges()) {
            total += extraCharge.getQuantity() * extraCharge.getPrice();
        }
        return (int) Math.round(total);
    }

    /**
     * The auto-add charges of the current price group. As with the tariff tiers, a charge tied to
     * another group id is left out and one with no group id applies to every group.
     */
    public static List<ExtraCharge> getAutoAddExtraCharge(App app) {
        UUID priceGroupGuid = getPriceGroupGuid(app);
        List<ExtraCharge> list = new ArrayList<>();
        for (ExtraCharge extraCharge : app.getExtraCharges()) {
            if (extraCharge.isAutoAdd() && isUuidEqual(priceGroupGuid, extraCharge.getPriceGroupGuid())
                    && (extraCharge.getGroupId() == null || extraCharge.getGroupId().equals(app.getCurrentGroupId()))) {
                list.add(extraCharge);
            }
        }
        return list;
    }

    /**
     * JobService.getTimeCharge for this app: a started minute counts toward picking the tier, a
     * passed tier bills its full toMinute count, and leftover seconds are billed at the last
     * matching tier's price per minute / 60. One tier 0-10 at 60: 2 min 30 s gives 150. JobService
     * prices from its static app, so each of these hands it the app first.
     */
    public static double getTimeCharge(App app, int totalWaitingMinutes, int totalSecond) {
        JobService.app = app;
        return JobService.getTimeCharge(totalWaitingMinutes, totalSecond);
    }

    /**
     * JobService.getDistanceCharge for this app: each passed tier bills the part up to its
     * toKilo. Tiers 0-2 at 1000 and 2-10 at 500 with 5 km give 2 * 1000 + 3 * 500 = 3500.
     */
    public static double getDistanceCharge(App app, double totalKilo) {
        JobService.app = app;
        return JobService.getDistanceCharge(totalKilo);
    }

    /**
     * JobService.getPriceGroupGuid for this app: the price group of the current group, or null
     * when there is none.
     */
    public static UUID getPriceGroupGuid(App app) {
        JobService.app = app;
        return JobService.getPriceGroupGuid();
    }

    // endregion

    // region Numbers and text

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isUuidEqual(UUID a, UUID b) {
        return Objects.equals(a, b);
    }

    public static UUID getNewUuid() {
        return UUID.randomUUID();
    }

    public static String getNewUuidString() {
        return getNewUuid().toString();
    }

    /**
     * Whole number with grouping, e.g. 1500 -> "1,500".
     */
    public static String getNumberFormatString(double value) {
        return format("#,##0").format(value);
    }

    /**
     * Two decimals with grouping, e.g. 1500 -> "1,500.00".
     */
    public static String getCurrencyFormatString(double value) {
        return format("#,##0.00").format(value);
    }

    /**
     * For any number (a raw API result); anything else is shown as its text.
     */
    public static String getCurrencyFormatString(Object value) {
        if (value instanceof Number) {
            return getCurrencyFormatString(((Number) value).doubleValue());
        }
        return value == null ? "" : value.toString();
    }

    /**
     * Up to two decimals, no trailing zeros, e.g. 2.5 -> "2.5".
     */
    public static String getCurrencyString(double value) {
        return format("#,##0.##").format(value);
    }

    /**
     * Reads back what the formatters write ("1,500" -> 1500.0); text that is no number gives 0.
     */
    public static double getDoubleFromString(String s) {
        try {
            return NumberFormat.getNumberInstance(Locale.US).parse(s.trim()).doubleValue();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * As getDoubleFromString, cut to a whole number ("1,500.00" -> 1500).
     */
    public static int getNumberFromString(String s) {
        return (int) getDoubleFromString(s);
    }

    public static int getPixelValue(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The street address of a point, or "lat, lon" when the geocoder finds none.
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
        }
        return latitude + ", " + longitude;
    }

    // endregion

    // region Time

    /**
     * Whole minutes of a number of seconds.
     */
    public static int getMinute(Double seconds) {
        return (int) (seconds / 60);
    }

    /**
     * Seconds past the whole minutes.
     */
    public static int getSecond(Double seconds) {
        return (int) (seconds % 60);
    }

    public static String formatTime(int hour, int minute, int second) {
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Seconds as "hh:mm:ss", e.g. 3725 -> "01:02:05".
     */
    public static String getTimerText(Double seconds) {
        int total = seconds.intValue();
        return formatTime(total / 3600, total % 3600 / 60, total % 60);
    }

    public static Date getCurrentDateTime() {
        return new Date();
    }

    public static Calendar getCurrentCalendarDate() {
        return Calendar.getInstance();
    }

    public static Date getFirstDateOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Whole minutes from one time to another.
     */
    public static int getDiffMinutes(Date from, Date to) {
        return (int) ((to.getTime() - from.getTime()) / 60000);
    }

    public static String getStringDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static String getStringDateTime(Date date) {
        return getStringDate(date, "dd-MMM-yyyy hh:mm a");
    }

    /**
     * Dates go to the API as getStringDate writes them.
     */
    public static String formatDateForApi(String date) {
        return date;
    }

    /**
     * A server time in UTC, read as if local, moved to the device's time zone.
     */
    public static Date utcToLocal(Date utc) {
        return new Date(utc.getTime() + TimeZone.getDefault().getOffset(utc.getTime()));
    }

    // endregion

    // region Sound

    /**
     * The low-wallet reminder: the default notification sound.
     */
    public static void playWalletAudio(Context context) {
        playNotification2(context);
    }

    /**
     * The speed alert: the default notification sound.
     */
    public static void playNotification2(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    // endregion
}
