package com.brarotec.kilometertaxi.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.brarotec.kilometertaxi.SharedPreferenceHelper;
import com.brarotec.kilometertaxi.remote.ApiService;
import com.brarotec.kilometertaxi.remote.Driver;
import com.brarotec.kilometertaxi.remote.TripDetail;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.SettingDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.kilometertaxi.remote.dao.TmsSetting;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kilometertaxi.service.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The session: the signed-in driver, the groups, the server settings, the price tables and the
 * current trip (job, extra charges, GPS points, group). Every value is kept in shared
 * preferences as it is set, so a restarted app continues where it was. Objects and lists are
 * handed out as held, and callers that change them in place set them back to keep them.
 */
public class App extends Application {
    /**
     * JSON of the API and of the stored session.
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    /**
     * Shared preferences key of the server's base URL; without it the string api_base_url is used.
     */
    public static final String API_BASE_URL = "ApiBaseUrl";

    private static final String CURRENT_DRIVER = "CurrentDriver";
    private static final String GROUPS = "Groups";
    private static final String TMS_SETTING = "TmsSetting";
    private static final String PUSHER_SETTING = "PusherSetting";
    private static final String CURRENT_JOB = "CurrentJob";
    private static final String CURRENT_EXTRA_CHARGES = "CurrentExtraCharges";
    private static final String TRIP_DETAILS = "TripDetails";
    private static final String CURRENT_GROUP_ID = "CurrentGroupId";
    private static final String CURRENT_GROUP_GUID = "CurrentGroupGuid";
    private static final String LAST_BOOKING_ID = "LastBookingId";
    private static final String USE_MAP = "UseMap";

    private final OkHttpClient httpClient = new OkHttpClient();
    private ApiService apiService;
    private String apiBaseUrl;

    private Driver currentDriver;
    private List<GroupDto> groups;
    private TmsSetting tmsSetting;
    private SettingDto pusherSetting;
    private List<DistanceCharge> distanceCharges;
    private List<TimeCharge> timeCharges;
    private List<ExtraCharge> extraCharges;
    private Job currentJob;
    private List<ExtraCharge> currentExtraCharges;
    private List<TripDetail> tripDetails;

    /**
     * A Retrofit client of the server at the configured base URL, built again when the URL
     * changes. Answers are delivered on the main thread.
     */
    public ApiService getApiService() {
        String url = SharedPreferenceHelper.getPreferences(this).getString(API_BASE_URL, null);
        if (url == null) {
            url = getString(R.string.api_base_url);
        }
        if (apiService == null || !url.equals(apiBaseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(url.endsWith("/") ? url : url + "/")
                    .client(httpClient)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build()
                    .create(ApiService.class);
            apiBaseUrl = url;
        }
        return apiService;
    }

    public void setApiBaseUrl(String url) {
        SharedPreferenceHelper.getPreferences(this).edit().putString(API_BASE_URL, url).apply();
    }

    private <T> T load(String key, Type type, T fallback) {
        T value = SharedPreferenceHelper.getObjectSharedPreferenceData(this, key, type);
        return value == null ? fallback : value;
    }

    private <T> List<T> loadList(String key, Class<T> itemClass) {
        List<T> list = SharedPreferenceHelper.getListObjectSharedPreferenceData(this, key, itemClass);
        return list == null ? new ArrayList<>() : list;
    }

    private void save(String key, Object value) {
        SharedPreferenceHelper.setObjectSharedPreferenceData(this, key, value);
    }

    /**
     * Null until a driver signs in.
     */
    public Driver getCurrentDriver() {
        if (currentDriver == null) currentDriver = load(CURRENT_DRIVER, Driver.class, null);
        return currentDriver;
    }

    public void setCurrentDriver(Driver driver) {
        currentDriver = driver;
        save(CURRENT_DRIVER, driver);
    }

    public List<GroupDto> getGroups() {
        if (groups == null) groups = loadList(GROUPS, GroupDto.class);
        return groups;
    }

    public void setGroups(List<GroupDto> groups) {
        this.groups = groups;
        save(GROUPS, groups);
    }

    public TmsSetting getTmsSetting() {
        if (tmsSetting == null) tmsSetting = load(TMS_SETTING, TmsSetting.class, new TmsSetting());
        return tmsSetting;
    }

    public void setTmsSetting(TmsSetting tmsSetting) {
        this.tmsSetting = tmsSetting;
        save(TMS_SETTING, tmsSetting);
    }

    /**
     * The push settings (GetSetting); push is off until they are loaded.
     */
    public SettingDto getPusherSetting() {
        if (pusherSetting == null) pusherSetting = load(PUSHER_SETTING, SettingDto.class, new SettingDto());
        return pusherSetting;
    }

    public void setPusherSetting(SettingDto pusherSetting) {
        this.pusherSetting = pusherSetting;
        save(PUSHER_SETTING, pusherSetting);
    }

    /**
     * Stored under DistanceCharge's simple name, the key MainActivity caches the table under.
     */
    public List<DistanceCharge> getDistanceCharges() {
        if (distanceCharges == null) distanceCharges = loadList(DistanceCharge.class.getSimpleName(), DistanceCharge.class);
        return distanceCharges;
    }

    public void setDistanceCharges(List<DistanceCharge> distanceCharges) {
        this.distanceCharges = distanceCharges;
        save(DistanceCharge.class.getSimpleName(), distanceCharges);
    }

    public List<TimeCharge> getTimeCharges() {
        if (timeCharges == null) timeCharges = loadList(TimeCharge.class.getSimpleName(), TimeCharge.class);
        return timeCharges;
    }

    public void setTimeCharges(List<TimeCharge> timeCharges) {
        this.timeCharges = timeCharges;
        save(TimeCharge.class.getSimpleName(), timeCharges);
    }

    public List<ExtraCharge> getExtraCharges() {
        if (extraCharges == null) extraCharges = loadList(ExtraCharge.class.getSimpleName(), ExtraCharge.class);
        return extraCharges;
    }

    public void setExtraCharges(List<ExtraCharge> extraCharges) {
        this.extraCharges = extraCharges;
        save(ExtraCharge.class.getSimpleName(), extraCharges);
    }

    /**
     * A blank (not started) job when none is stored.
     */
    public Job getCurrentJob() {
        if (currentJob == null) currentJob = load(CURRENT_JOB, Job.class, new Job());
        return currentJob;
    }

    public void setCurrentJob(Job job) {
        currentJob = job;
        save(CURRENT_JOB, job);
    }

    public List<ExtraCharge> getCurrentExtraCharges() {
        if (currentExtraCharges == null) currentExtraCharges = loadList(CURRENT_EXTRA_CHARGES, ExtraCharge.class);
        return currentExtraCharges;
    }

    public void setCurrentExtraCharges(List<ExtraCharge> currentExtraCharges) {
        this.currentExtraCharges = currentExtraCharges;
        save(CURRENT_EXTRA_CHARGES, currentExtraCharges);
    }

    public List<TripDetail> getTripDetails() {
        if (tripDetails == null) tripDetails = loadList(TRIP_DETAILS, TripDetail.class);
        return tripDetails;
    }

    public void setTripDetails(List<TripDetail> tripDetails) {
        this.tripDetails = tripDetails;
        save(TRIP_DETAILS, tripDetails);
    }

    /**
     * The tariff selected on the meter (PriceGroup value); null until one is chosen.
     */
    public Integer getCurrentGroupId() {
        return load(CURRENT_GROUP_ID, Integer.class, null);
    }

    public void setCurrentGroupId(Integer groupId) {
        save(CURRENT_GROUP_ID, groupId);
    }

    /**
     * The group the trip is driven for; null until one is chosen.
     */
    public UUID getCurrentGroupGuid() {
        return load(CURRENT_GROUP_GUID, UUID.class, null);
    }

    public void setCurrentGroupGuid(UUID groupGuid) {
        save(CURRENT_GROUP_GUID, groupGuid);
    }

    public int getLastBookingId() {
        return load(LAST_BOOKING_ID, Integer.class, 0);
    }

    public void setLastBookingId(int id) {
        save(LAST_BOOKING_ID, id);
    }

    /**
     * The driver's own map switch; on until turned off.
     */
    public boolean isUseMap() {
        return load(USE_MAP, Boolean.class, true);
    }

    public void setUseMap(boolean useMap) {
        save(USE_MAP, useMap);
    }
}
