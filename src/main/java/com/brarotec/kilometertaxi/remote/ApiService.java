/*
 * Declares the Retrofit contract the app uses to reach its backend, with one abstract method per
 * HTTP call under the Tms/ path. A caller builds a Retrofit instance from one of the base URL
 * constants and a converter, gets an ApiService from Retrofit.create(), and calls a method to get
 * a Call. That Call is then run with execute() or enqueue(). Every GET method sends its arguments
 * as URL query parameters, while the POST methods send one object as the request body, except
 * uploadPicture, which posts multipart parts. Replies are parsed into ApiResponse, typed where a
 * payload is expected and raw otherwise. Many operations repeat once per route suffix, and the
 * interface holds no state; a Call can be executed only once and must be cloned to retry.
 */
package com.brarotec.kilometertaxi.remote;

import com.brarotec.kilometertaxi.remote.dao.BookingRequestDto;
import com.brarotec.kilometertaxi.remote.dao.ChargeDto;
import com.brarotec.kilometertaxi.remote.dao.DistanceCharge;
import com.brarotec.kilometertaxi.remote.dao.DriverRequestDto;
import com.brarotec.kilometertaxi.remote.dao.ExtraCharge;
import com.brarotec.kilometertaxi.remote.dao.FuelPrice;
import com.brarotec.kilometertaxi.remote.dao.GroupDto;
import com.brarotec.kilometertaxi.remote.dao.GroupWalletDetailRequestDto;
import com.brarotec.kilometertaxi.remote.dao.GroupWalletSummary;
import com.brarotec.kilometertaxi.remote.dao.SettingDto;
import com.brarotec.kilometertaxi.remote.dao.TimeCharge;
import com.brarotec.kilometertaxi.remote.dao.TmsBooking;
import com.brarotec.kilometertaxi.remote.dao.TmsDriverWalletSummaryDto;
import com.brarotec.kilometertaxi.remote.dao.TmsGroupWalletDetail;
import com.brarotec.kilometertaxi.remote.dao.TmsLocation;
import com.brarotec.kilometertaxi.remote.dao.TmsMessage;
import com.brarotec.kilometertaxi.remote.dao.TmsPassenger;
import com.brarotec.kilometertaxi.remote.dao.TmsPassengerTripView;
import com.brarotec.kilometertaxi.remote.dao.TmsSetting;
import com.brarotec.kilometertaxi.remote.dao.TmsTripRating;
import com.brarotec.kilometertaxi.remote.dao.TripRequestDto;
import com.brarotec.kilometertaxi.remote.dao.UploadPhotoResult;
import com.brarotec.kilometertaxi.remote.dao.WalletRequest;
import com.brarotec.kilometertaxi.remote.dao.WalletRequestDto;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create() turns this interface into a proxy that reads each method's annotations at call
 * time, so the HTTP verb, the path and the parameter annotations together define the request.
 */
public interface ApiService {

    // Backend base URLs
    String URL_WE_DRIVE = "https://host-c-site4.example/";
    /**
     * Interface fields are implicitly public, static and final, so these are read as
     * ApiService.URL_PASSENGER and so on without an instance. All of them end in a slash, which
     * Retrofit requires of a base URL so that relative paths are appended after it.
     */
    String URL_PASSENGER = "https://host-c-site2.example/";
    String URL_SHARING_TAXI = "https://host-d-site2.example/";
    String URL_O2 = "https://host-d-site5.example/";
    String URL_99_TAXI = "https://host-c-site5.example/";
    String URL_KTS = "https://host-c-site3.example/";
    String URL_MTS_DRIVER = "https://host-d-site3.example/";
    String URL_TOPKILO_DRIVER = "https://host-d-site7.example/";
    /**
     * Nothing in this interface ties a base URL to a particular method variant; a call goes to
     * whichever base the Retrofit instance was built with.
     */
    String URL_EXCELLENT_DRIVER = "https://app1.provider-b.example/";
    String URL_ONEKILO_DRIVER = "https://app3.provider-b.example/";
    String URL_TOP3_DRIVER = "https://app5.provider-b.example/";
    String URL_TMD_DRIVER = "https://host-d-site6.example/";
    String URL_GOODDAY_DRIVER = "https://app2.provider-b.example/";
    String URL_TOGETHER_DRIVER = "https://app4.provider-b.example/";
    /**
     * A relative path such as Tms/AddDriver999 is appended to this base, giving the base followed
     * by Tms/AddDriver999. If the path began with a slash, it would resolve against the host root
     * and drop any path in the base.
     */
    String URL_999_DRIVER = "https://app2.provider-a.example/";
    String URL_3POWER_DRIVER = "https://app1.provider-a.example/";
    String URL_MGLP_DRIVER = "https://app4.provider-a.example/";
    String URL_AMGL_DRIVER = "https://host-d-site4.example/";
    /**
     * URL_EXCELLENT and URL_EXCELLENT_DRIVER are separate constants with different hosts, so
     * swapping them sends requests to a different backend.
     */
    String URL_EXCELLENT = "https://app3.provider-a.example/";

    /**
     * The Driver argument is serialized into the request body by the Retrofit converter, and the
     * reply is parsed into an ApiResponse whose payload is a Driver built from the server's JSON.
     * It is not the object passed in.
     */
    @POST("Tms/AddDriver")
    Call<ApiResponse<Driver>> addDriver(@Body Driver driver);

    /**
     * Same body and reply types as addDriver; only the route differs, so the variant a caller
     * picks decides which server endpoint handles the registration.
     */
    @POST("Tms/AddDriverSharingTaxi")
    Call<ApiResponse<Driver>> addDriverSharingTaxi(@Body Driver driver);

    /**
     * Route variant of addDriver with the O2 suffix; the request and reply shapes are unchanged.
     */
    @POST("Tms/AddDriverO2")
    Call<ApiResponse<Driver>> addDriverO2(@Body Driver driver);

    @POST("Tms/AddDriver99")
    Call<ApiResponse<Driver>> addDriver99(@Body Driver driver);

    /**
     * Route variant of addDriver with the Kts suffix; the path ends in Kts while the matching base
     * URL constant is named URL_KTS.
     */
    @POST("Tms/AddDriverKts")
    Call<ApiResponse<Driver>> addDriverKts(@Body Driver driver);

    @POST("Tms/AddDriverMts")
    Call<ApiResponse<Driver>> addDriverMts(@Body Driver driver);

    @POST("Tms/AddDriverTopKilo")
    Call<ApiResponse<Driver>> addDriverTopKilo(@Body Driver driver);

    /**
     * Route variant of addDriver posting to Tms/AddDriverExcellent; the Driver body is serialized
     * exactly as for the other variants.
     */
    @POST("Tms/AddDriverExcellent")
    Call<ApiResponse<Driver>> addDriverExcellent(@Body Driver driver);

    @POST("Tms/AddDriverOne")
    Call<ApiResponse<Driver>> addDriverOne(@Body Driver driver);

    @POST("Tms/AddDriverTop3")
    Call<ApiResponse<Driver>> addDriverTop3(@Body Driver driver);

    @POST("Tms/AddDriverTmd")
    Call<ApiResponse<Driver>> addDriverTmd(@Body Driver driver);

    /**
     * Route variant of addDriver with the WeDrive suffix.
     */
    @POST("Tms/AddDriverWeDrive")
    Call<ApiResponse<Driver>> addDriverWeDrive(@Body Driver driver);

    // Add Driver
    @POST("Tms/AddDriver999")
    Call<ApiResponse<Driver>> addDriver999(@Body Driver driver);

    /**
     * Route variant of addDriver posting to Tms/AddDriver3Power; the path segment begins with a
     * digit, which is legal in a URL path.
     */
    @POST("Tms/AddDriver3Power")
    Call<ApiResponse<Driver>> addDriver3Power(@Body Driver driver);

    /**
     * Route variant of addDriver with the Mglp suffix, the last of this group.
     */
    @POST("Tms/AddDriverMglp")
    Call<ApiResponse<Driver>> addDriverMglp(@Body Driver driver);

    // Add Passenger
    @POST("Tms/AddPassenger")
    Call<ApiResponse<TmsPassenger>> addPassenger(@Body TmsPassenger passenger);

    // AddDriverToGroup
    @GET("Tms/AddDriverToGroup?")
    Call<ApiResponse> addDriverToGroup(@Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid, @Query("groupDriverId") String groupDriverId);


    /**
     * Same three query parameters as addDriverToGroup. Retrofit leaves out any query parameter
     * whose value is null, so a null groupDriverId or UUID is dropped from the URL rather than
     * sent empty.
     */
    @GET("Tms/AddDriverToGroupSharingTaxi?")
    Call<ApiResponse> addDriverToGroupSharingTaxi(@Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid, @Query("groupDriverId") String groupDriverId);

    /**
     * Route variant of addDriverToGroup with the 3Power suffix. The reply is a raw ApiResponse, so
     * no payload type is given to the converter.
     */
    @GET("Tms/AddDriverToGroup3Power?")
    Call<ApiResponse> addDriverToGroup3Power(@Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid, @Query("groupDriverId") String groupDriverId);

    // AddTestPhoneNumber
    @GET("Tms/AddTestPhoneNumber?")
    Call<ApiResponse> addTestPhoneNumber(@Query("phoneNo") String phoneNo, @Query("passcode") String passcode);

    /**
     * Posts a Trip body and parses the reply into ApiResponse with a Trip payload. Retrofit does
     * not write that result back into the argument, so a caller wanting server-assigned values
     * must read them from the response.
     */
    @POST("Tms/AddTrip")
    Call<ApiResponse<Trip>> addTrip(@Body Trip trip);


    /**
     * Route variant of addTrip with the SharingTaxi suffix; the body and reply types are
     * identical.
     */
    @POST("Tms/AddTripSharingTaxi")
    Call<ApiResponse<Trip>> addTripSharingTaxi(@Body Trip trip);

    @POST("Tms/AddTripO2")
    Call<ApiResponse<Trip>> addTripO2(@Body Trip trip);

    /**
     * Route variant of addTrip posting to Tms/AddTrip99.
     */
    @POST("Tms/AddTrip99")
    Call<ApiResponse<Trip>> addTrip99(@Body Trip trip);

    @POST("Tms/AddTripKts")
    Call<ApiResponse<Trip>> addTripKts(@Body Trip trip);

    @POST("Tms/AddTripMts")
    Call<ApiResponse<Trip>> addTripMts(@Body Trip trip);

    /**
     * Route variant of addTrip with the TopKilo suffix.
     */
    @POST("Tms/AddTripTopKilo")
    Call<ApiResponse<Trip>> addTripTopKilo(@Body Trip trip);

    @POST("Tms/AddTripExcellent")
    Call<ApiResponse<Trip>> addTripExcellent(@Body Trip trip);

    @POST("Tms/AddTripOne")
    Call<ApiResponse<Trip>> addTripOne(@Body Trip trip);

    @POST("Tms/AddTripTop3")
    Call<ApiResponse<Trip>> addTripTop3(@Body Trip trip);

    /**
     * Route variant of addTrip with the Tmd suffix.
     */
    @POST("Tms/AddTripTmd")
    Call<ApiResponse<Trip>> addTripTmd(@Body Trip trip);

    @POST("Tms/AddTripWeDrive")
    Call<ApiResponse<Trip>> addTripWeDrive(@Body Trip trip);

    // Add Trip
    @POST("Tms/AddTrip999")
    Call<ApiResponse<Trip>> addTrip999(@Body Trip trip);

    /**
     * Route variant of addTrip posting to Tms/AddTrip3Power.
     */
    @POST("Tms/AddTrip3Power")
    Call<ApiResponse<Trip>> addTrip3Power(@Body Trip trip);

    /**
     * Route variant of addTrip with the Mglp suffix, the last before addFixedPriceTrip.
     */
    @POST("Tms/AddTripMglp")
    Call<ApiResponse<Trip>> addTripMglp(@Body Trip trip);

    // Add Trip
    @POST("Tms/AddFixedPriceTrip")
    Call<ApiResponse<Trip>> addFixedPriceTrip(@Body Trip trip);

    // AddWallet
    @GET("Tms/AddWallet?")
    Call<ApiResponse> addWallet(@Query("driverGuid") UUID driverGuid, @Query("amount") double amount, @Query("code") String code);

    // ApproveWalletRequest
    @GET("Tms/ApproveWalletRequest?")
    Call<ApiResponse> approveWalletRequest(@Query("walletRequestGuid") UUID walletRequestGuid, @Query("approveDriverGuid") UUID approveDriverGuid, @Query("code") String code);

    // AssignAdminToGroup
    @GET("Tms/AssignAdminToGroup?")
    Call<ApiResponse> assignAdminToGroup(@Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid);

    // AssignDriverToBooking
    @GET("Tms/AssignDriverToBooking?")
    Call<ApiResponse> assignDriverToBooking(@Query("bookingGuid") UUID bookingGuid, @Query("driverGuid") UUID driverGuid);

    /**
     * The UUID is turned into a query string value with toString() unless a converter factory
     * supplies a string converter, giving the standard hyphenated form, as in driverGuid followed
     * by that text. A null driverGuid is dropped entirely.
     */
    @GET("Tms/BlockDriverOne?")
    Call<ApiResponse> blockDriverOne(@Query("driverGuid") UUID driverGuid);

    /**
     * Route variant of blockDriverOne with the Top3 suffix; it takes the same single driverGuid
     * query.
     */
    @GET("Tms/BlockDriverTop3?")
    Call<ApiResponse> blockDriverTop3(@Query("driverGuid") UUID driverGuid);

    @GET("Tms/BlockDriverTmd?")
    Call<ApiResponse> blockDriverTmd(@Query("driverGuid") UUID driverGuid);

    /**
     * Route variant of the block call with the WeDrive suffix.
     */
    @GET("Tms/BlockDriverWeDrive?")
    Call<ApiResponse> blockDriverWeDrive(@Query("driverGuid") UUID driverGuid);

    // Block Driver
    @GET("Tms/BlockDriver999?")
    Call<ApiResponse> blockDriver999(@Query("driverGuid") UUID driverGuid);

    @GET("Tms/BlockDriverKts?")
    Call<ApiResponse> blockDriverKts(@Query("driverGuid") UUID driverGuid);

    /**
     * Route variant of the block call with the Mts suffix.
     */
    @GET("Tms/BlockDriverMts?")
    Call<ApiResponse> blockDriverMts(@Query("driverGuid") UUID driverGuid);

    @GET("Tms/BlockDriverTopKilo?")
    Call<ApiResponse> blockDriverTopKilo(@Query("driverGuid") UUID driverGuid);

    /**
     * Route variant of the block call with the Excellent suffix.
     */
    @GET("Tms/BlockDriverExcellent?")
    Call<ApiResponse> blockDriverExcellent(@Query("driverGuid") UUID driverGuid);

    /**
     * Route variant of the block call posting to Tms/BlockDriver99, which is separate from
     * Tms/BlockDriver999 above.
     */
    @GET("Tms/BlockDriver99?")
    Call<ApiResponse> blockDriver99(@Query("driverGuid") UUID driverGuid);

    // Block Driver
    @GET("Tms/BlockDriver3Power?")
    Call<ApiResponse> blockDriver3Power(@Query("driverGuid") UUID driverGuid);

    /**
     * Route variant of the block call with the Mglp suffix. Like the other block calls, it returns
     * a raw ApiResponse.
     */
    @GET("Tms/BlockDriverMglp?")
    Call<ApiResponse> blockDriverMglp(@Query("driverGuid") UUID driverGuid);

    // CancelBookingByGroupAdmin
    @GET("Tms/CancelBookingByGroupAdmin?")
    Call<ApiResponse> cancelBookingByGroupAdmin(@Query("bookingGuid") UUID bookingGuid);

    // CancelBookingByPassenger
    @GET("Tms/CancelBookingByPassenger?")
    Call<ApiResponse> cancelBookingByPassenger(@Query("bookingGuid") UUID bookingGuid);

    // ChangeGroupCommission
    @GET("Tms/ChangeGroupCommission?")
    Call<ApiResponse> changeGroupCommission(@Query("groupGuid") UUID groupGuid, @Query("tripId") int tripId);

    /**
     * Posts a TmsBooking body. The reply type is a raw ApiResponse, so any booking data the server
     * returns has no declared type here.
     */
    @POST("Tms/AddBooking")
    Call<ApiResponse> addBooking(@Body TmsBooking booking);

    /**
     * Each of the three parameters is a String, so a null value is left out of the query rather
     * than sent. The verify calls below take the same phoneNo along with the code the user enters.
     */
    @GET("Tms/RequestOtp?")
    Call<ApiResponse> requestOtp(@Query("phoneNo") String phoneNo, @Query("code") String code, @Query("appName") String appName);

    /**
     * Checks the phone number and OTP pair, and returns a Driver payload on this route.
     */
    @GET("Tms/VerifyOtp?")
    Call<ApiResponse<Driver>> verifyOtp(@Query("phoneNo") String phoneNo, @Query("otpCode") String otpCode);

    /**
     * Takes the same phone and code parameters as verifyOtp, but on its own route with a
     * TmsPassenger payload, so the choice of method fixes which type the reply is parsed into.
     */
    @GET("Tms/VerifyOtpPassenger?")
    Call<ApiResponse<TmsPassenger>> verifyOtpPassenger(@Query("phoneNo") String phoneNo, @Query("otpCode") String otpCode);

    // GetAndroidAppVersionCode
    @GET("Tms/GetAndroidAppVersionCode")
    Call<ApiResponse<Integer>> getAndroidAppVersionCode();


    // GetAndroidPassengerAppVersionCode
    @GET("Tms/GetAndroidPassengerAppVersionCode")
    Call<ApiResponse<Integer>> getAndroidPassengerAppVersionCode();

    // GetAllDriver
    @GET("Tms/GetAllDriver?")
    Call<ApiResponse<List<Driver>>> getAllDriver(@Query("userId") String userId, @Query("activeOnly") boolean activeOnly);

    // GetAllGroups
    @GET("Tms/GetAllGroups?")
    Call<ApiResponse<List<GroupDto>>> getAllGroups();

    // GetAllTmsLocations
    @GET("Tms/GetAllTmsLocations")
    Call<ApiResponse<List<TmsLocation>>> getAllTmsLocations();


    // Driver Info
    // GetDriverByUserId
    @GET("Tms/GetDriverByUserId?")
    Call<ApiResponse<Driver>> getDriverByUserId(@Query("userId") String userId, @Query("versionCode") int versionCode);


    /**
     * Dates and times are plain Strings passed through unchanged, so their format is whatever the
     * caller builds. Retrofit performs no Date conversion here; the comment below sits between the
     * annotation and the method, which Java allows.
     */
    @GET("Tms/GetDriverTripSummary?")
    // GetDriverTripSummary
    Call<ApiResponse<List<TmsDriverWalletSummaryDto>>> getDriverTripSummary(@Query("groupGuid") UUID groupGuid, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("fromTime") String fromTime, @Query("toTime") String toTime);

    // GetDriverByPhoneNo
    @GET("Tms/GetDriverByPhoneNo?")
    Call<ApiResponse<Driver>> getDriverByPhoneNo(@Query("phoneNo") String phoneNo);

    // GetDriverByDriverId
    @GET("Tms/GetDriverByDriverId?")
    Call<ApiResponse<Driver>> getDriverByDriverId(@Query("driverId") String driverId);

    // GetBookingForDriver
    @GET("Tms/GetBookingForDriver?")
    Call<ApiResponse<List<TmsBooking>>> getBookingForDriver(@Query("driverGuid") UUID driverGuid);

    // GetBookingId
    @GET("Tms/GetBookingId?")
    Call<ApiResponse<TmsBooking>> getBookingId(@Query("bookingGuid") UUID bookingGuid);

    // GetDriverByDistance
    @GET("Tms/GetDriverByDistance?")
    Call<ApiResponse<List<Driver>>> getDriverByDistance(@Query("lat") String lat, @Query("lon") String lon, @Query("km") int km);

    // GetGroupAdmin
    @GET("Tms/GetGroupAdmin?")
    Call<ApiResponse<List<Driver>>> getGroupAdmin(@Query("groupGuid") UUID groupGuid);

    // GetGroupByDriver
    @GET("Tms/GetGroupByDriver?")
    Call<ApiResponse<List<GroupDto>>> getGroupByDriver(@Query("driverGuid") UUID driverGuid);

    // GetGroupForPassenger
    @GET("Tms/GetGroupForPassenger?")
    Call<ApiResponse<List<GroupDto>>> getGroupForPassenger();

    // GetGroupWalletAmount
    @GET("Tms/GetGroupWalletAmount2?")
    Call<ApiResponse<GroupWalletSummary>> getGroupWalletAmount(@Query("groupGuid") UUID groupGuid);

    // GetMessage
    @GET("Tms/GetMessage?")
    Call<ApiResponse<TmsMessage>> getMessage(@Query("driverGuid") UUID driverGuid);

    // GetPassengerById
    @GET("Tms/GetPassengerById?")
    Call<ApiResponse<TmsPassenger>> getPassengerById(@Query("passengerGuid") UUID passengerGuid);

    // GetPendingBooking
    @GET("Tms/GetPendingBooking?")
    Call<ApiResponse<List<TmsBooking>>> getPendingBooking(@Query("lastId") int lastId, @Query("driverGuid") UUID driverGuid);

    // GetTotalWalletAmount
    @GET("Tms/GetTotalWalletAmount?")
    Call<ApiResponse<Double>> getTotalWalletAmount(@Query("driverGuid") UUID driverGuid);

    // GetTripById
    @GET("Tms/GetTripById?")
    Call<ApiResponse<Trip>> getTripById(@Query("tripId") int tripId);

    // GetWalletSummaryByDate
    @GET("Tms/GetWalletSummaryByDate?")
    Call<ApiResponse<List<WalletRequest>>> getWalletSummaryByDate(@Query("fromDate") String fromDate, @Query("toDate") String toDate);

    // GetWalletSummaryByDriver
    @GET("Tms/GetWalletSummaryByDriver?")
    Call<ApiResponse<List<Double>>> getWalletSummaryByDriver(@Query("driverGuid") UUID driverGuid, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    // GetWalletSummaryByGroup
    @GET("Tms/GetWalletSummaryByGroup2?")
    Call<ApiResponse<GroupWalletSummary>> getWalletSummaryByGroup(@Query("groupGuid") UUID groupGuid, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    // GetWalletSummaryDetailByGroup
    @GET("Tms/GetWalletSummaryDetailByGroup?")
    Call<ApiResponse<List<TmsDriverWalletSummaryDto>>> getWalletSummaryDetailByGroup(@Query("groupGuid") UUID groupGuid, @Query("fromDate") String fromDate, @Query("toDate") String toDate);
    // MapPassengerTrip
    @GET("Tms/MapPassengerTrip?")
    Call<ApiResponse<Trip>> mapPassengerTrip(@Query("passengerGuid") UUID passengerGuid, @Query("tripGuid") UUID tripGuid);

    // RejectWalletRequest
    @GET("Tms/RejectWalletRequest?")
    Call<ApiResponse> rejectWalletRequest(@Query("walletRequestGuid") UUID walletRequestGuid, @Query("code") String code);

    /**
     * The payload is typed as UUID, so the converter must be able to read a UUID from the reply.
     * removeDriverFromGroup below returns a raw ApiResponse instead.
     */
    @GET("Tms/RemoveAdminFromGroup?")
    // RemoveAdminFromGroup
    Call<ApiResponse<UUID>> removeAdminFromGroup(
            @Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid);

    // RemoveDriverFromGroup
    @GET("Tms/RemoveDriverFromGroup?")
    Call<ApiResponse> removeDriverFromGroup(
            @Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid);

    // SendOrderToDriver
    @GET("Tms/SendOrderToDriver?")
    Call<ApiResponse> sendOrderToDriver(
            @Query("bookingGuid") UUID bookingGuid, @Query("driverGuid") UUID driverGuid);

    // SetDriverId
    @GET("Tms/SetDriverId?")
    Call<ApiResponse> setDriverId(@Query("driverGuid") UUID driverGuid, @Query("driverId") String driverId);

    // SetGroupDriverId
    @GET("Tms/SetGroupDriverId?")
    Call<ApiResponse> setGroupDriverId(@Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid, @Query("groupDriverId") String groupDriverId);

    // Update Driver Status
    @GET("Tms/UpdateDriverStatus?")
    Call<ApiResponse> updateDriverStatus(@Query("driverGuid") UUID driverGuid, @Query("online") boolean online);

    // UpdateLocation
    @GET("Tms/UpdateLocation?")
    Call<ApiResponse> updateLocation(
            @Query("userId") String userId,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("locationBearing") String locationBearing);

    // UpdateReferDriver
    @GET("Tms/UpdateReferDriver?")
    Call<ApiResponse> updateReferDriver(
            @Query("driverGuid") UUID driverGuid, @Query("tripId") int tripId);

    // UpdateTripStart
    @GET("Tms/UpdateTripStart?")
    Call<ApiResponse<Date>> updateTripStart(
            @Query("driverGuid") UUID driverGuid, @Query("groupGuid") UUID groupGuid);

    /**
     * Primitive int parameters can't be null, so versionCode is always sent; for example, 12
     * becomes versionCode=12. getDriverByUserId above also carries a versionCode query.
     */
    @GET("Tms/UpdateVersionCode?")
    Call<ApiResponse> updateVersionCode(@Query("userId") String userId,
                                        @Query("versionCode") int versionCode);

    // UploadPicture
    @Multipart
    @POST("Tms/UploadPicture")
    Call<ApiResponse<UploadPhotoResult>> uploadPicture(@Part MultipartBody.Part imageFile, @Part("fileName") RequestBody fileName);

    // GetDrivers
    @POST("Tms/GetDrivers")
    Call<ApiResponse<List<Driver>>> getDrivers(@Body DriverRequestDto driverRequest);

    // GetTripHistories
    @POST("Tms/GetTripHistories")
    Call<ApiResponse<List<Trip>>> getTripHistories(@Body TripRequestDto tripRequest);

    // GetPassengerTripHistories
    @POST("Tms/GetPassengerTripHistories")
    Call<ApiResponse<List<TmsPassengerTripView>>> getPassengerTripHistories(@Body TripRequestDto tripRequest);

    // GetTripSummary
    @POST("Tms/GetTripSummary")
    Call<ApiResponse<List<Double>>> getTripSummary(@Body TripRequestDto tripRequest);

    // GetTripWalletDetailByDriverId
    @POST("Tms/GetTripWalletDetailByDriverId")
    Call<ApiResponse<List<TmsGroupWalletDetail>>> getTripWalletDetailByDriverId(@Body GroupWalletDetailRequestDto groupWalletDetailRequestDto);

    // GetWalletRequest
    @POST("Tms/GetWalletRequest")
    Call<ApiResponse<List<WalletRequest>>> getWalletRequest(@Body WalletRequestDto walletRequest);

    // GetWalletRequestForUser
    @POST("Tms/GetWalletRequestForUser")
    Call<ApiResponse<List<WalletRequest>>> getWalletRequestForUser(@Body WalletRequestDto walletRequest);

    // RequestWallet
    @POST("Tms/RequestWallet")
    Call<ApiResponse> requestWallet(@Body WalletRequest walletRequest);

    // WithdrawWallet
    @POST("Tms/WithdrawWallet")
    Call<ApiResponse> withdrawWallet(@Body WalletRequest walletRequest);

    // EnableDisableLocationShare
    @GET("Tms/EnableDisableLocationShare?")
    Call<ApiResponse<Driver>> enableDisableLocationShare(@Query("userId") String userId,
                                                         @Query("enable") boolean enable);

    // UpdatePassengerAuthenticationId
    @GET("Tms/UpdatePassengerAuthenticationId?")
    Call<ApiResponse<TmsPassenger>> updatePassengerAuthenticationId(@Query("passengerGuid") UUID passengerGuid,
                                                                    @Query("authenticationId") int authenticationId);
    // GetTripRating
    @GET("Tms/GetTripRating?")
    Call<ApiResponse<TmsTripRating>> getTripRating(@Query("tripId") int tripId);
    // SubmitRating
    @POST("Tms/SubmitRating")
    Call<ApiResponse> submitRating(@Body TmsTripRating tripRating);
    // GetTmsSetting
    @GET("Tms/GetTmsSetting")
    Call<ApiResponse<TmsSetting>> getTmsSetting();
    // GetTmsCharge
    @GET("Tms/GetTmsCharge")
    Call<ApiResponse<ChargeDto>> getTmsCharge();
    // Get Setting
    @GET("Tms/GetSetting")
    Call<ApiResponse<SettingDto>> getSetting();
    // GetBookingHistories
    @POST("Tms/GetBookingHistories")
    Call<ApiResponse<List<TmsBooking>>> getBookingHistories(@Body BookingRequestDto bookingRequest);
    // AddDistanceCharge
    @POST("Tms/AddDistanceCharge")
    Call<ApiResponse<DistanceCharge>> addDistanceCharge(@Body DistanceCharge distanceCharge);
    // EditDistanceCharge
    @POST("Tms/EditDistanceCharge")
    Call<ApiResponse<DistanceCharge>> editDistanceCharge(@Body DistanceCharge distanceCharge);
    // RemoveDistanceCharge
    @GET("Tms/RemoveDistanceCharge?")
    Call<ApiResponse<UUID>> removeDistanceCharge(@Query("distanceChargeGuid") UUID distanceChargeGuid,
                                                 @Query("driverGuid") UUID driverGuid,
                                                 @Query("groupGuid") UUID groupGuid);

    // TmsLocation
    // AddTmsLocation
    @POST("Tms/AddTmsLocation")
    Call<ApiResponse> addTmsLocation(@Body TmsLocation tmsLocation);
    // EditTmsLocation
    @POST("Tms/EditTmsLocation")
    Call<ApiResponse> editTmsLocation(@Body TmsLocation tmsLocation);

    // TimeCharge
    // AddTimeCharge
    @POST("Tms/AddTimeCharge")
    Call<ApiResponse<TimeCharge>> addTimeCharge(@Body TimeCharge timeCharge);
    // EditTimeCharge
    @POST("Tms/EditTimeCharge")
    Call<ApiResponse<TimeCharge>> editTimeCharge(@Body TimeCharge timeCharge);
    // RemoveTimeCharge
    @GET("Tms/RemoveTimeCharge?")
    Call<ApiResponse<UUID>> removeTimeCharge(@Query("timeChargeGuid") UUID timeChargeGuid,
                                                 @Query("driverGuid") UUID driverGuid,
                                                 @Query("groupGuid") UUID groupGuid);

    // ExtraCharge
    // AddExtraCharge
    @POST("Tms/AddExtraCharge")
    Call<ApiResponse<ExtraCharge>> addExtraCharge(@Body ExtraCharge extraCharge);
    // EditExtraCharge
    @POST("Tms/EditExtraCharge")
    Call<ApiResponse<ExtraCharge>> editExtraCharge(@Body ExtraCharge extraCharge);
    // RemoveExtraCharge
    @GET("Tms/RemoveExtraCharge?")
    Call<ApiResponse<UUID>> removeExtraCharge(@Query("extraChargeGuid") UUID extraChargeGuid,
                                             @Query("driverGuid") UUID driverGuid,
                                             @Query("groupGuid") UUID groupGuid);
    // AddExtraChargeEditHistory
    @POST("Tms/AddExtraChargeEditHistory")
    Call<ApiResponse<ExtraCharge>> addExtraChargeEditHistory(@Body ExtraCharge extraCharge);

    // Fuel Price
    // GetFuelPrices
    @GET("Tms/GetFuelPrices")
    Call<ApiResponse<List<FuelPrice>>> getFuelPrices();

    // AddMessageHistory
    @GET("Tms/AddMessageHistory?")
    Call<ApiResponse> addMessageHistory(@Query("messageGuid") UUID messageGuid,
                                        @Query("driverGuid") UUID driverGuid);

}
