/*
 * Wraps each remote call of the taxi-management backend in a public method. Each method may show
 * the loading dialog, stores a numeric code in the inherited requestId field, then asynchronously
 * enqueues the matching call from app.getApiService(), passing this object to enqueue. Every
 * method sets requestId before the request is enqueued. updateReferDriver sets it before the
 * dialog, and the others set it after. requestId is one shared field, so each new call overwrites
 * the code left by the previous one. Several methods reuse a code, for example 102 for every
 * driver registration variant, so code that reads requestId sees those requests as the same kind.
 */
package com.brarotec.kilometertaxi.remote;

import com.brarotec.kilometertaxi.CommonHelper;
import com.brarotec.kilometertaxi.core.App;
import com.brarotec.kilometertaxi.core.BaseApiService;
import com.brarotec.kilometertaxi.core.IActivityCallBack;
import com.brarotec.kilometertaxi.remote.dao.BookingRequestDto;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.DriverRequestDto;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.GroupWalletDetailRequestDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.kilometertaxi.remote.dao.TmsBooking;
import com.brarotec.kilometertaxi.remote.dao.TmsLocation;
import com.brarotec.kilometertaxi.remote.dao.TmsPassenger;
import com.brarotec.kilometertaxi.remote.dao.TmsTripRating;
import com.brarotec.kilometertaxi.remote.dao.TripRequestDto;
import com.brarotec.kilometertaxi.remote.dao.WalletRequest;
import com.brarotec.kilometertaxi.remote.dao.WalletRequestDto;

import java.util.Date;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TmsService extends BaseApiService {

    /**
     * app supplies the API client used by every method; callBack is handed to the base
     * class unchanged.
     */
    public TmsService(App app, IActivityCallBack callBack) {
        super(app, callBack);
    }

    /**
     * Fetches the driver-app version code. With showLoading false the request runs without the
     * dialog. It uses requestId 110, the same code as getAndroidPassengerAppVersionCode, so the
     * code alone does not show which app's version was asked for.
     */
    public void getAndroidAppVersionCode(boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 110;
        app.getApiService().getAndroidAppVersionCode().enqueue(this);
    }

    /**
     * Passenger-app counterpart of getAndroidAppVersionCode, sharing requestId 110 with it.
     */
    public void getAndroidPassengerAppVersionCode(boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 110;
        app.getApiService().getAndroidPassengerAppVersionCode().enqueue(this);
    }

    /**
     * Lists drivers for userId, and activeOnly is passed to the API unchanged. It shares requestId
     * 101 with getDriverByDistance, so the two look alike to anything that reads only the code.
     */
    public void getAllDriver(String userId, boolean activeOnly, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 101;
        app.getApiService().getAllDriver(userId, activeOnly).enqueue(this);
    }

    /**
     * Searches drivers around the given point within km, and unlike most lookups it always shows
     * the dialog. Latitude and longitude travel as strings exactly as given, so any rounding or
     * formatting is the caller's job.
     */
    public void getDriverByDistance(String lat, String lon, int km){
        showSpotsDialog();
        requestId = 101;
        app.getApiService().getDriverByDistance(lat, lon, km).enqueue(this);
    }

    /**
     * Looks up the driver for userId and sends versionCode along with the lookup, under requestId
     * 100.
     */
    public void getDriverByUserId(String userId, int versionCode, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 100;
        app.getApiService().getDriverByUserId(userId, versionCode).enqueue(this);
    }

    /**
     * Sends the given versionCode for userId under requestId 109, with the dialog only when
     * showLoading is true.
     */
    public void updateVersionCode(String userId, int versionCode, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 109;
        app.getApiService().updateVersionCode(userId, versionCode).enqueue(this);
    }

    /**
     * Registers a driver. The registration variants below send the same Driver object to
     * differently named endpoints, and all of them use requestId 102. A handler that keys only on
     * the code therefore cannot tell which endpoint answered, so choose the variant by the
     * endpoint wanted, not by the code.
     */
    public void addDriver(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriver(driver).enqueue(this);
    }

    public void addDriverExcellent(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverExcellent(driver).enqueue(this);
    }

    public void addDriverO2(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverO2(driver).enqueue(this);
    }

    public void addDriverKts(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverKts(driver).enqueue(this);
    }

    public void addDriverWeDrive(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverWeDrive(driver).enqueue(this);
    }

    public void addDriver99(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriver99(driver).enqueue(this);
    }

    public void addDriverMglp(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverMglp(driver).enqueue(this);
    }

    public void addDriverOne(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverOne(driver).enqueue(this);
    }
    public void addDriverTop3(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverTop3(driver).enqueue(this);
    }

    public void addDriver999(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriver999(driver).enqueue(this);
    }

    public void addDriver3Power(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriver3Power(driver).enqueue(this);
    }

    public void addDriverSharingTaxi(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverSharingTaxi(driver).enqueue(this);
    }

    public void addDriverMts(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverMts(driver).enqueue(this);
    }

    public void addDriverTmd(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverTmd(driver).enqueue(this);
    }

    public void addDriverTopKilo(Driver driver){
        showSpotsDialog();
        requestId = 102;
        app.getApiService().addDriverTopKilo(driver).enqueue(this);
    }


    /**
     * Sends the position and bearing as strings under requestId 103. It always raises the dialog,
     * so each repeated location update shows it again.
     */
    public void updateLocation(String userId, String latitude, String longitude, String locationBearing){
        showSpotsDialog();
        requestId = 103;
        app.getApiService().updateLocation(userId, latitude, longitude, locationBearing).enqueue(this);
    }

    /**
     * Turns location sharing on or off for userId under requestId 105. The dialog is optional,
     * unlike in updateLocation.
     */
    public void enableDisableLocationShare(String userId, boolean enable, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 105;
        app.getApiService().enableDisableLocationShare(userId, enable).enqueue(this);
    }

    /**
     * Fetches a trip by its numeric id, not by a UUID, under requestId 108.
     */
    public void getTripById(int tripId){
        showSpotsDialog();
        requestId = 108;
        app.getApiService().getTripById(tripId).enqueue(this);
    }

    /**
     * Fixed-price trips use their own requestId 129, so their responses are kept apart from the
     * regular trip submissions that share 104.
     */
    public void addFixedPriceTrip(Trip trip){
        showSpotsDialog();
        requestId = 129;
        app.getApiService().addFixedPriceTrip(trip).enqueue(this);
    }

    /**
     * Submits a trip. This method and every named variant below post the same Trip object to
     * different endpoints under the shared requestId 104.
     */
    public void addTrip(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTrip(trip).enqueue(this);
    }

    public void addTripExcellent(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripExcellent(trip).enqueue(this);
    }

    public void addTripKts(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripKts(trip).enqueue(this);
    }

    public void addTripO2(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripO2(trip).enqueue(this);
    }

    public void addTripWeDrive(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripWeDrive(trip).enqueue(this);
    }
    public void addTrip99(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTrip99(trip).enqueue(this);
    }
    public void addTripMglp(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripMglp(trip).enqueue(this);
    }

    public void addTripOne(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripOne(trip).enqueue(this);
    }

    public void addTripTop3(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripTop3(trip).enqueue(this);
    }

    public void addTrip999(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTrip999(trip).enqueue(this);
    }

    public void addTrip3Power(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTrip3Power(trip).enqueue(this);
    }

    public void addTripSharingTaxi(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripSharingTaxi(trip).enqueue(this);
    }

    public void addTripMts(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripMts(trip).enqueue(this);
    }

    public void addTripTmd(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripTmd(trip).enqueue(this);
    }

    public void addTripTopKilo(Trip trip){
        showSpotsDialog();
        requestId = 104;
        app.getApiService().addTripTopKilo(trip).enqueue(this);
    }

    /**
     * Loads the charge configuration under requestId 106, with the dialog only when showLoading is
     * true.
     */
    public void getTmsCharge(boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 106;
        app.getApiService().getTmsCharge().enqueue(this);
    }

    /**
     * Distance, time and extra charges each have add, edit and remove calls with consecutive codes
     * 168 to 176: 168 to 170 for distance, 171 to 173 for time and 174 to 176 for extra charges.
     */
    public void addDistanceCharge(DistanceCharge distanceCharge){
        showSpotsDialog();
        requestId = 168;
        app.getApiService().addDistanceCharge(distanceCharge).enqueue(this);
    }

    public void editDistanceCharge(DistanceCharge distanceCharge){
        showSpotsDialog();
        requestId = 169;
        app.getApiService().editDistanceCharge(distanceCharge).enqueue(this);
    }

    /**
     * Removal takes the charge's own guid together with the driver and group guids, and all three
     * are forwarded unchanged.
     */
    public void removeDistanceCharge(UUID distanceChargeGuid, UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 170;
        app.getApiService().removeDistanceCharge(distanceChargeGuid, driverGuid, groupGuid).enqueue(this);
    }

    public void addTimeCharge(TimeCharge timeCharge){
        showSpotsDialog();
        requestId = 171;
        app.getApiService().addTimeCharge(timeCharge).enqueue(this);
    }

    public void editTimeCharge(TimeCharge timeCharge){
        showSpotsDialog();
        requestId = 172;
        app.getApiService().editTimeCharge(timeCharge).enqueue(this);
    }

    public void removeTimeCharge(UUID timeChargeGuid, UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 173;
        app.getApiService().removeTimeCharge(timeChargeGuid, driverGuid, groupGuid).enqueue(this);
    }

    public void addExtraCharge(ExtraCharge extraCharge){
        showSpotsDialog();
        requestId = 174;
        app.getApiService().addExtraCharge(extraCharge).enqueue(this);
    }

    public void editExtraCharge(ExtraCharge extraCharge){
        showSpotsDialog();
        requestId = 175;
        app.getApiService().editExtraCharge(extraCharge).enqueue(this);
    }

    public void removeExtraCharge(UUID extraChargeGuid, UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 176;
        app.getApiService().removeExtraCharge(extraChargeGuid, driverGuid, groupGuid).enqueue(this);
    }

    /**
     * Fetches fuel prices under requestId 116, always with the dialog.
     */
    public void getFuelPrices(){
        showSpotsDialog();
        requestId = 116;
        app.getApiService().getFuelPrices().enqueue(this);
    }

    /**
     * Queries trip history with the filter DTO under requestId 107. getPassengerTripHistories uses
     * the same code, so both answers arrive under 107.
     */
    public void getTripHistories(TripRequestDto request, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 107;
        app.getApiService().getTripHistories(request).enqueue(this);
    }

    /**
     * Requests a trip summary from a DTO under requestId 161, the same code as
     * getDriverTripSummary, which builds its query from dates instead.
     */
    public void getTripSummary(TripRequestDto request){
        showSpotsDialog();
        requestId = 161;
        app.getApiService().getTripSummary(request).enqueue(this);
    }

    /**
     * Queries drivers with a filter DTO under requestId 112, with the dialog optional.
     */
    public void getDrivers(DriverRequestDto request, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 112;
        app.getApiService().getDrivers(request).enqueue(this);
    }

    /**
     * Fetches the group of a driver under requestId 111.
     */
    public void getGroupByDriver(UUID driverGuid, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 111;
        app.getApiService().getGroupByDriver(driverGuid).enqueue(this);
    }

    /**
     * Lists all groups under requestId 127 and takes no filter.
     */
    public void getAllGroups(){
        showSpotsDialog();
        requestId = 127;
        app.getApiService().getAllGroups().enqueue(this);
    }

    /**
     * Detaches the driver from the group under requestId 113.
     */
    public void removeDriverFromGroup(UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 113;
        app.getApiService().removeDriverFromGroup(driverGuid, groupGuid).enqueue(this);
    }

    /**
     * Blocks a driver on one named endpoint. This method and all the other block variants share
     * requestId 143 and take only the driver guid.
     */
    public void blockDriverExcellent(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverExcellent(driverGuid).enqueue(this);
    }

    public void blockDriverKts(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverKts(driverGuid).enqueue(this);
    }

    public void blockDriverWeDrive(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverWeDrive(driverGuid).enqueue(this);
    }

    public void blockDriver99(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriver99(driverGuid).enqueue(this);
    }

    public void blockDriverMglp(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverMglp(driverGuid).enqueue(this);
    }

    public void blockDriverOne(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverOne(driverGuid).enqueue(this);
    }

    public void blockDriverTop3(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverTop3(driverGuid).enqueue(this);
    }

    public void blockDriver999(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriver999(driverGuid).enqueue(this);
    }

    public void blockDriver3Power(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriver3Power(driverGuid).enqueue(this);
    }

    public void blockDriverMts(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverMts(driverGuid).enqueue(this);
    }

    public void blockDriverTmd(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverTmd(driverGuid).enqueue(this);
    }

    public void blockDriverTopKilo(UUID driverGuid){
        showSpotsDialog();
        requestId = 143;
        app.getApiService().blockDriverTopKilo(driverGuid).enqueue(this);
    }

    /**
     * Sets the driver's id within an existing group membership under requestId 130. It takes the
     * same three arguments as addDriverToGroup but uses a different code.
     */
    public void setGroupDriverId(UUID driverGuid, UUID groupGuid, String groupDriverId){
        showSpotsDialog();
        requestId = 130;
        app.getApiService().setGroupDriverId(driverGuid, groupGuid, groupDriverId).enqueue(this);
    }

    /**
     * Adds the driver to the group with a group-specific driver id. The 3Power and SharingTaxi
     * variants below call their own endpoints but share requestId 114.
     */
    public void addDriverToGroup(UUID driverGuid, UUID groupGuid, String groupDriverId){
        showSpotsDialog();
        requestId = 114;
        app.getApiService().addDriverToGroup(driverGuid, groupGuid, groupDriverId).enqueue(this);
    }

    public void addDriverToGroup3Power(UUID driverGuid, UUID groupGuid, String groupDriverId){
        showSpotsDialog();
        requestId = 114;
        app.getApiService().addDriverToGroup3Power(driverGuid, groupGuid, groupDriverId).enqueue(this);
    }

    public void addDriverToGroupSharingTaxi(UUID driverGuid, UUID groupGuid, String groupDriverId){
        showSpotsDialog();
        requestId = 114;
        app.getApiService().addDriverToGroupSharingTaxi(driverGuid, groupGuid, groupDriverId).enqueue(this);
    }

    /**
     * Looks a driver up by string driver id under requestId 126. getDriverByPhoneNo uses 115, so
     * the two lookups can be told apart.
     */
    public void getDriverByDriverId(String driverId){
        showSpotsDialog();
        requestId = 126;
        app.getApiService().getDriverByDriverId(driverId).enqueue(this);
    }

    public void getDriverByPhoneNo(String phoneNo){
        showSpotsDialog();
        requestId = 115;
        app.getApiService().getDriverByPhoneNo(phoneNo).enqueue(this);
    }

    /**
     * Location calls use requestId 119 to list, 120 to edit and 121 to add, and each sends the
     * TmsLocation object as given.
     */
    public void getAllTmsLocations(){
        showSpotsDialog();
        requestId = 119;
        app.getApiService().getAllTmsLocations().enqueue(this);
    }

    public void editTmsLocation(TmsLocation tmsLocation){
        showSpotsDialog();
        requestId = 120;
        app.getApiService().editTmsLocation(tmsLocation).enqueue(this);
    }

    public void addTmsLocation(TmsLocation tmsLocation){
        showSpotsDialog();
        requestId = 121;
        app.getApiService().addTmsLocation(tmsLocation).enqueue(this);
    }

    /**
     * Assigns a string driver id to the driver guid under requestId 124.
     */
    public void setDriverId(UUID driverGuid, String driverId){
        showSpotsDialog();
        requestId = 124;
        app.getApiService().setDriverId(driverGuid, driverId).enqueue(this);
    }

    /**
     * Sends the driver's online flag under requestId 122.
     */
    public void updateDriverStatus(UUID driverGuid, boolean online){
        showSpotsDialog();
        requestId = 122;
        app.getApiService().updateDriverStatus(driverGuid, online).enqueue(this);
    }

    /**
     * Reports a trip start for the driver in the group under requestId 123.
     */
    public void updateTripStart(UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 123;
        app.getApiService().updateTripStart(driverGuid, groupGuid).enqueue(this);
    }

    /**
     * Requests a driver's wallet summary for a date range under requestId 131. Both dates are
     * converted to API text before the call is made.
     */
    public void getWalletSummaryByDriver(UUID driverGuid, Date fromDate, Date toDate){
        showSpotsDialog();
        requestId = 131;
        // Each date is first rendered with the pattern dd/MMM/yyyy, and that text is then passed
        // through formatDateForApi. The same two-step conversion is repeated in all five
        // date-range methods here, so a format change must be made in each of them.
        String fromDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(fromDate, "dd/MMM/yyyy"));
        String toDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(toDate, "dd/MMM/yyyy"));

        app.getApiService().getWalletSummaryByDriver(driverGuid, fromDateString, toDateString).enqueue(this);
    }

    /**
     * Same date conversion as the driver summary but with no driver or group filter, under
     * requestId 162.
     */
    public void getWalletSummaryByDate(Date fromDate, Date toDate){
        showSpotsDialog();
        requestId = 162;
        String fromDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(fromDate, "dd/MMM/yyyy"));
        String toDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(toDate, "dd/MMM/yyyy"));

        app.getApiService().getWalletSummaryByDate(fromDateString, toDateString).enqueue(this);
    }

    /**
     * Takes a request DTO, so no date conversion happens here, under requestId 132.
     */
    public void getTripWalletDetailByDriverId(GroupWalletDetailRequestDto request){
        showSpotsDialog();
        requestId = 132;

        app.getApiService().getTripWalletDetailByDriverId(request).enqueue(this);
    }

    /**
     * Fetches the wallet amount for one group under requestId 133.
     */
    public void getGroupWalletAmount(UUID groupGuid){
        showSpotsDialog();
        requestId = 133;
        app.getApiService().getGroupWalletAmount(groupGuid).enqueue(this);
    }

    /**
     * Group wallet summary over a converted date range, under requestId 134.
     */
    public void getWalletSummaryByGroup(UUID groupGuid, Date fromDate, Date toDate){
        showSpotsDialog();
        requestId = 134;
        String fromDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(fromDate, "dd/MMM/yyyy"));
        String toDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(toDate, "dd/MMM/yyyy"));

        app.getApiService().getWalletSummaryByGroup(groupGuid, fromDateString, toDateString).enqueue(this);
    }

    /**
     * Detailed counterpart of getWalletSummaryByGroup with the same date handling, under requestId
     * 135.
     */
    public void getWalletSummaryDetailByGroup(UUID groupGuid, Date fromDate, Date toDate){
        showSpotsDialog();
        requestId = 135;
        String fromDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(fromDate, "dd/MMM/yyyy"));
        String toDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(toDate, "dd/MMM/yyyy"));

        app.getApiService().getWalletSummaryDetailByGroup(groupGuid, fromDateString, toDateString).enqueue(this);
    }

    /**
     * Only the dates are converted here; fromTime and toTime are sent exactly as the caller
     * supplies them. It shares requestId 161 with getTripSummary.
     */
    public void getDriverTripSummary(UUID groupGuid, Date fromDate, Date toDate, String fromTime, String toTime){
        showSpotsDialog();
        requestId = 161;
        String fromDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(fromDate, "dd/MMM/yyyy"));
        String toDateString = CommonHelper.formatDateForApi(CommonHelper.getStringDate(toDate, "dd/MMM/yyyy"));
        app.getApiService().getDriverTripSummary(groupGuid, fromDateString, toDateString, fromTime, toTime).enqueue(this);
    }

    /**
     * Group admin calls use requestId 177 to read, 178 to assign and 179 to remove the admin.
     */
    public void getGroupAdmin(UUID groupGuid){
        showSpotsDialog();
        requestId = 177;
        app.getApiService().getGroupAdmin(groupGuid).enqueue(this);
    }

    public void assignAdminToGroup(UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 178;
        app.getApiService().assignAdminToGroup(driverGuid, groupGuid).enqueue(this);
    }

    public void removeAdminFromGroup(UUID driverGuid, UUID groupGuid){
        showSpotsDialog();
        requestId = 179;
        app.getApiService().removeAdminFromGroup(driverGuid, groupGuid).enqueue(this);
    }

    /**
     * Credits the wallet with amount and code, both forwarded unchanged, under requestId 125.
     */
    public void addWallet(UUID driverGuid, double amount, String code){
        showSpotsDialog();
        requestId = 125;
        app.getApiService().addWallet(driverGuid, amount, code).enqueue(this);
    }

    /**
     * Rejection under 140 needs only the request guid and code. Approval under 141 also names the
     * approving driver.
     */
    public void rejectWalletRequest(UUID walletRequestGuid, String code){
        showSpotsDialog();
        requestId = 140;
        app.getApiService().rejectWalletRequest(walletRequestGuid, code).enqueue(this);
    }

    public void approveWalletRequest(UUID walletRequestGuid, UUID approveDriverGuid, String code){
        showSpotsDialog();
        requestId = 141;
        app.getApiService().approveWalletRequest(walletRequestGuid, approveDriverGuid, code).enqueue(this);
    }

    /**
     * Requests and withdrawals send the same WalletRequest type, but they use separate codes, 138
     * and 180.
     */
    public void requestWallet(WalletRequest walletRequest){
        showSpotsDialog();
        requestId = 138;
        app.getApiService().requestWallet(walletRequest).enqueue(this);
    }

    public void withdrawWallet(WalletRequest walletRequest){
        showSpotsDialog();
        requestId = 180;
        app.getApiService().withdrawWallet(walletRequest).enqueue(this);
    }

    /**
     * Fetches a driver's total wallet amount under requestId 144.
     */
    public void getTotalWalletAmount(UUID driverGuid){
        showSpotsDialog();
        requestId = 144;
        app.getApiService().getTotalWalletAmount(driverGuid).enqueue(this);
    }

    /**
     * Both wallet-request listings, the general one and getWalletRequestForUser, use requestId 139
     * and an optional dialog.
     */
    public void getWalletRequest(WalletRequestDto request, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 139;
        app.getApiService().getWalletRequest(request).enqueue(this);
    }

    public void getWalletRequestForUser(WalletRequestDto request, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 139;
        app.getApiService().getWalletRequestForUser(request).enqueue(this);
    }

    /**
     * Changes the group commission for a numeric trip id under requestId 117.
     */
    public void changeGroupCommission(UUID groupGuid, int tripId){
        showSpotsDialog();
        requestId = 117;
        app.getApiService().changeGroupCommission(groupGuid, tripId).enqueue(this);
    }

    /**
     * Sets requestId 118 before showing the dialog, unlike the other methods. The code is still in
     * place before the call is enqueued.
     */
    public void updateReferDriver(UUID driverGuid, int tripId){
        requestId = 118;
        showSpotsDialog();
        app.getApiService().updateReferDriver(driverGuid, tripId).enqueue(this);
    }

    /**
     * Fetches TMS settings under requestId 128. getSetting fetches general settings under 163.
     */
    public void getTmsSetting(boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 128;
        app.getApiService().getTmsSetting().enqueue(this);
    }

    public void getSetting(boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 163;
        app.getApiService().getSetting().enqueue(this);
    }

    /**
     * Asks for an OTP for the phone number under requestId 136. Driver and passenger verification
     * both answer under 137.
     */
    public void requestOtp(String phoneNo, String code, String appName){
        showSpotsDialog();
        requestId = 136;
        app.getApiService().requestOtp(phoneNo, code, appName).enqueue(this);
    }

    public void verifyOtp(String phoneNo, String otpCode){
        showSpotsDialog();
        requestId = 137;
        app.getApiService().verifyOtp(phoneNo, otpCode).enqueue(this);
    }

    /**
     * Registers a phone number with a passcode under requestId 142.
     */
    public void addTestPhoneNumber(String phoneNo, String passcode){
        showSpotsDialog();
        requestId = 142;
        app.getApiService().addTestPhoneNumber(phoneNo, passcode).enqueue(this);
    }

    /**
     * Passenger calls use consecutive codes 145 to 148: groups, lookup by guid, creation and
     * authentication-id update.
     */
    public void getGroupForPassenger(){
        showSpotsDialog();
        requestId = 145;
        app.getApiService().getGroupForPassenger().enqueue(this);
    }

    public void getPassengerById(UUID passengerGuid){
        showSpotsDialog();
        requestId = 146;
        app.getApiService().getPassengerById(passengerGuid).enqueue(this);
    }

    public void addPassenger(TmsPassenger passenger){
        showSpotsDialog();
        requestId = 147;
        app.getApiService().addPassenger(passenger).enqueue(this);
    }

    /**
     * The authentication id is an int, forwarded with the passenger guid.
     */
    public void updatePassengerAuthenticationId(UUID passengerGuid, int authenticationId){
        showSpotsDialog();
        requestId = 148;
        app.getApiService().updatePassengerAuthenticationId(passengerGuid, authenticationId).enqueue(this);
    }

    /**
     * Passenger form of verifyOtp, sharing requestId 137 with it.
     */
    public void verifyOtpPassenger(String phoneNo, String otpCode){
        showSpotsDialog();
        requestId = 137;
        app.getApiService().verifyOtpPassenger(phoneNo, otpCode).enqueue(this);
    }

    /**
     * Passenger trip history, sharing requestId 107 with the driver-side getTripHistories.
     */
    public void getPassengerTripHistories(TripRequestDto request, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 107;
        app.getApiService().getPassengerTripHistories(request).enqueue(this);
    }

    /**
     * Links a passenger to a trip by guids under requestId 150.
     */
    public void mapPassengerTrip(UUID passengerGuid, UUID tripGuid){
        showSpotsDialog();
        requestId = 150;
        app.getApiService().mapPassengerTrip(passengerGuid, tripGuid).enqueue(this);
    }

    /**
     * Ratings are read by numeric trip id under 151 and submitted as a TmsTripRating object under
     * 152.
     */
    public void getTripRating(int tripId){
        showSpotsDialog();
        requestId = 151;
        app.getApiService().getTripRating(tripId).enqueue(this);
    }

    public void submitRating(TmsTripRating tripRating){
        showSpotsDialog();
        requestId = 152;
        app.getApiService().submitRating(tripRating).enqueue(this);
    }

    /**
     * Booking calls use codes 153 to 160, one per operation: history, add, fetch, two cancel
     * paths, assignment, pending and per-driver listing.
     */
    public void getBookingHistories(BookingRequestDto request){
        showSpotsDialog();
        requestId = 153;
        app.getApiService().getBookingHistories(request).enqueue(this);
    }

    public void addBooking(TmsBooking booking){
        showSpotsDialog();
        requestId = 154;
        app.getApiService().addBooking(booking).enqueue(this);
    }

    public void getBookingId(UUID bookingGuid){
        showSpotsDialog();
        requestId = 155;
        app.getApiService().getBookingId(bookingGuid).enqueue(this);
    }

    public void cancelBookingByPassenger(UUID bookingGuid){
        showSpotsDialog();
        requestId = 156;
        app.getApiService().cancelBookingByPassenger(bookingGuid).enqueue(this);
    }

    public void cancelBookingByGroupAdmin(UUID bookingGuid){
        showSpotsDialog();
        requestId = 157;
        app.getApiService().cancelBookingByGroupAdmin(bookingGuid).enqueue(this);
    }

    public void assignDriverToBooking(UUID bookingGuid, UUID driverGuid){
        showSpotsDialog();
        requestId = 158;
        app.getApiService().assignDriverToBooking(bookingGuid, driverGuid).enqueue(this);
    }

    /**
     * lastId and driverGuid are forwarded unchanged under requestId 159.
     */
    public void getPendingBooking(int lastId, UUID driverGuid){
        showSpotsDialog();
        requestId = 159;
        app.getApiService().getPendingBooking(lastId, driverGuid).enqueue(this);
    }

    /**
     * Lists bookings for the driver under requestId 160. It is the only booking call with an
     * optional dialog.
     */
    public void getBookingForDriver(UUID driverGuid, boolean showLoading){
        if (showLoading){
            showSpotsDialog();
        }
        requestId = 160;
        app.getApiService().getBookingForDriver(driverGuid).enqueue(this);
    }

    /**
     * Sends a booking order to a driver under requestId 164.
     */
    public void sendOrderToDriver(UUID bookingGuid, UUID driverGuid){
        showSpotsDialog();
        requestId = 164;
        app.getApiService().sendOrderToDriver(bookingGuid, driverGuid).enqueue(this);
    }

    /**
     * Records an extra-charge edit under requestId 165. This is a separate call from
     * editExtraCharge, which does not add the history entry itself.
     */
    public void addExtraChargeEditHistory(ExtraCharge extraCharge){
        showSpotsDialog();
        requestId = 165;
        app.getApiService().addExtraChargeEditHistory(extraCharge).enqueue(this);
    }

    /**
     * Uploads a multipart photo part together with its file name as a request body, under
     * requestId 149.
     */
    public void uploadPicture(MultipartBody.Part photo, RequestBody fileName){
        showSpotsDialog();
        requestId = 149;
        app.getApiService().uploadPicture(photo, fileName).enqueue(this);
    }

    /**
     * Fetches messages for the driver under requestId 166. addMessageHistory records one message
     * for that driver under 167.
     */
    public void getMessage(UUID driverGuid){
        showSpotsDialog();
        requestId = 166;
        app.getApiService().getMessage(driverGuid).enqueue(this);
    }

    public void addMessageHistory(UUID messageGuid, UUID driverGuid){
        showSpotsDialog();
        requestId = 167;
        app.getApiService().addMessageHistory(messageGuid, driverGuid).enqueue(this);
    }


}
