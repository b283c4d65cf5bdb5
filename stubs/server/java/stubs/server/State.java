// Stands in for the taxi-management server's database: the in-memory state of the stub server
// (StubServer), seeded from stubs/server/seed.json. Field names of the wire classes are the JSON
// names of the app's DTOs; transient fields are the server's own (not sent to the app, but read
// from the seed).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

public class State {

    /** Reads and copies state objects with the server-only (transient) fields too. */
    static final Gson FULL = new GsonBuilder().setDateFormat(StubServer.DATE_FORMAT)
            .excludeFieldsWithModifiers(Modifier.STATIC).create();

    public static class Setting {           // TmsSetting
        public String defaultDriverImageUrl;
        public double minWalletBalance;
        public double notifyWalletBalance;
        public String walletPhoneNo;
        public boolean playSoundMinWallet;
        public boolean useMap;
    }

    public static class PushSetting {       // SettingDto
        public boolean enablePusher;
        public boolean enableTripStartNoti;
        public boolean enableTripEndNoti;
        public String pusherKey;
        public String pusherHost;
        public int pusherPort;
        public String pusherCluster;
    }

    public static class Group {             // GroupDto
        public UUID groupGuid;
        public String groupName;
        public UUID priceGroupGuid;
        public int pictureId;
        public boolean iconContain;
        public String imageUrl;
        public boolean admin;
        public boolean useBooking;
        public boolean useWallet;
        /** Taken from the driver's wallet for each trip in this group. */
        public transient double commission;
        /** Paid into the refer driver's wallet when a trip of this group gets one. */
        public transient double referCommission;
        public transient List<UUID> admins = new ArrayList<>();
        /** Colour of the group's generated picture. */
        public transient String color;

        String channel() {
            return groupName.replace(' ', '-');
        }
    }

    public static class Driver {
        public UUID driverGuid;
        public String userId;
        public String driverId;
        public String groupDriverId;
        public String name;
        public String phoneNo;
        public String licenseNo;
        public String plateNo;
        public String carType;
        public String township;
        public boolean cng;
        public int pictureId;
        public String imageUrl;
        public int authenticationId;
        public String groupName;
        public List<UUID> groupGuids = new ArrayList<>();
        public double walletAmount;
        public boolean online;
        public boolean onTrip;
        public UUID tripGroupGuid;
        public Date tripStartedTime;
        public Date lastOnlineTime;
        public Date lastLocationTime;
        public String latitude;
        public String longitude;
        public String locationBearing;
        public boolean admin;
        public boolean walletAdmin;
        public boolean allowLocation;
        public boolean allowLocationForAdmin;
        public boolean allowMap;
        public boolean allowSkipWallet;
        public boolean skipAd;
        public boolean enableAcceptOrder;
        /** The driver's id in each group (group guid -> id). */
        public transient Map<UUID, String> groupDriverIds = new HashMap<>();
        /** A wallet admin's code for top-ups, approvals and rejections. */
        public transient String walletCode;
        public transient boolean blocked;
        public transient int versionCode;
    }

    public static class DistanceCharge {
        public UUID distanceChargeGuid;
        public UUID priceGroupGuid;
        public UUID groupGuid;
        public UUID driverGuid;
        public Integer groupId;
        public Double fromKilo;
        public Double toKilo;
        public Double price;
    }

    public static class TimeCharge {
        public UUID timeChargesGuid;
        public UUID priceGroupGuid;
        public UUID groupGuid;
        public UUID driverGuid;
        public Integer groupId;
        public Integer fromMinute;
        public Integer toMinute;
        public Double price;
    }

    public static class ExtraCharge {
        public UUID extraChargeGuid;
        public UUID priceGroupGuid;
        public UUID groupGuid;
        public UUID driverGuid;
        public UUID tripGuid;
        public Integer groupId;
        public String name;
        public Double price;
        public Integer displayOrder;
        public int iconId;
        public boolean autoAdd;
        public double commission;
        public int quantity;
    }

    public static class ChargeLine {        // TripChargesDetail
        public UUID chargeGuid;
        public int tripId;
        public String name;
        public int quantity;
        public double amount;
        public int orderId;
        public double commission;
    }

    public static class EditHistory {       // TmsExtraChargeEditHistory
        public UUID extraChargeGuid;
        public String name;
        public double price;
        public int quantity;
        public double amount;
    }

    public static class Trip {
        public int id;
        public UUID tripGuid;
        public UUID driverGuid;
        public String groupGuid;
        public String driverId;
        public String plateNo;
        public Date tripStartTime;
        public Date tripEndTime;
        public double totalKm;
        public int waitingMinute;
        public double totalAmount;
        public boolean fixedPrice;
        public List<JsonObject> tripDetails = new ArrayList<>();
        public List<ChargeLine> tripChargesDetails = new ArrayList<>();
        public String driverName;
        public String groupDriverId;
        public String groupName;
        public double commission;
        public UUID referDriverGuid;
        public double referCommission;
        public List<EditHistory> extraChargeEditHistories = new ArrayList<>();

        UUID group() {
            return groupGuid == null || groupGuid.isEmpty() ? null : UUID.fromString(groupGuid);
        }
    }

    public static class WalletRequest {
        public UUID walletRequestGuid;
        public UUID driverGuid;
        public UUID requestDriverGuid;
        public String driverId;
        public String driverName;
        public String requestBy;
        public double amount;
        public String note;
        public Date requestDate;
        /** 0 pending, 1 approved, 2 rejected. */
        public int status;
        public transient Date approveDate;
        /** Made by AddWallet (a wallet admin's top-up) rather than asked for with RequestWallet. */
        public transient boolean topUp;
    }

    /** A commission moved in or out of a driver's wallet (minus for a trip, plus for a refund or a referral). */
    public static class Commission {
        public UUID driverGuid;
        public UUID groupGuid;
        public int tripId;
        public double amount;
        public Date date;

        Commission(UUID driverGuid, UUID groupGuid, int tripId, double amount) {
            this.driverGuid = driverGuid;
            this.groupGuid = groupGuid;
            this.tripId = tripId;
            this.amount = amount;
            this.date = new Date();
        }
    }

    public static class Location {          // TmsLocation
        public UUID tmsLocationGuid;
        public String name;
        public double latitude;
        public double longitude;
    }

    public static class FuelPrice {
        public String division;
        public double price92;
        public double price95;
        public double dieselPrice;
        public double premiumDieselPrice;
    }

    public static class Booking {           // TmsBooking
        public int id;
        public UUID bookingGuid;
        public UUID groupGuid;
        public UUID driverGuid;
        public String pickupAddress;
        public double pickupLatitude;
        public double pickupLongitude;
        public String dropOffAddress;
        public double dropOffLatitude;
        public double dropOffLongitude;
        public Date bookingTime;
        /** 0 pending, 1 assigned, 2 cancelled. */
        public transient int status;
    }

    public static class Picture {
        final String contentType;
        final byte[] bytes;

        Picture(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // Seeded
    public Setting setting = new Setting();
    public PushSetting pushSetting = new PushSetting();
    public int appVersionCode = 1;
    public List<Group> groups = new ArrayList<>();
    public List<Driver> drivers = new ArrayList<>();
    public List<DistanceCharge> distanceCharges = new ArrayList<>();
    public List<TimeCharge> timeCharges = new ArrayList<>();
    public List<ExtraCharge> extraCharges = new ArrayList<>();
    public List<FuelPrice> fuelPrices = new ArrayList<>();
    public List<Location> locations = new ArrayList<>();
    /** Phones that sign in with a fixed passcode instead of an SMS code (phone -> passcode). */
    public Map<String, String> testPhones = new LinkedHashMap<>();

    // Made while running
    public List<Trip> trips = new ArrayList<>();
    public List<WalletRequest> walletRequests = new ArrayList<>();
    public List<Commission> commissions = new ArrayList<>();
    public List<Booking> bookings = new ArrayList<>();
    /** Edit histories sent for trips not yet saved (trip guid -> records). */
    public Map<UUID, List<EditHistory>> pendingEditHistories = new HashMap<>();
    public Map<Integer, Picture> pictures = new HashMap<>();
    public int nextPictureId = 1000;

    /** Loads the seed: system property stub.seed, else stubs/server/seed.json under the working directory or a parent of it. */
    static State load() throws IOException {
        String given = System.getProperty("stub.seed");
        Path path = given != null ? Paths.get(given) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); path == null && dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.exists(p)) {
                path = p;
            }
        }
        if (path == null) {
            throw new IOException("stubs/server/seed.json not found");
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return FULL.fromJson(reader, State.class);
        }
    }

    /** A copy with the server-only fields, to change for one answer without touching the stored object. */
    static <T> T copy(T o) {
        @SuppressWarnings("unchecked")
        T c = (T) FULL.fromJson(FULL.toJson(o), o.getClass());
        return c;
    }

    // Lookups (null when there is none)

    static <T> T find(List<T> list, Predicate<T> which) {
        return list.stream().filter(which).findFirst().orElse(null);
    }

    public Driver driver(UUID guid) {
        return guid == null ? null : find(drivers, d -> guid.equals(d.driverGuid));
    }

    public Driver driverByUserId(String userId) {
        return find(drivers, d -> Objects.equals(d.userId, userId));
    }

    public Driver driverByPhone(String phone) {
        return find(drivers, d -> Objects.equals(d.phoneNo, phone));
    }

    public Driver driverByDriverId(String driverId) {
        return find(drivers, d -> d.driverId != null && d.driverId.equalsIgnoreCase(driverId));
    }

    public Group group(UUID guid) {
        return guid == null ? null : find(groups, g -> guid.equals(g.groupGuid));
    }

    public Group groupByName(String name) {
        return find(groups, g -> g.groupName.equalsIgnoreCase(String.valueOf(name)));
    }

    public Trip trip(int id) {
        return find(trips, t -> t.id == id);
    }

    public Trip tripByGuid(UUID guid) {
        return find(trips, t -> Objects.equals(t.tripGuid, guid));
    }

    public Booking booking(UUID guid) {
        return find(bookings, b -> Objects.equals(b.bookingGuid, guid));
    }

    public WalletRequest walletRequest(UUID guid) {
        return find(walletRequests, w -> Objects.equals(w.walletRequestGuid, guid));
    }

    boolean isAdmin(Driver d, Group g) {
        return d != null && g != null && g.admins.contains(d.driverGuid);
    }

    /** A wallet admin whose code this is, or null. */
    Driver walletAdminWithCode(String code) {
        return find(drivers, d -> d.walletAdmin && !d.blocked && d.walletCode != null && d.walletCode.equals(code));
    }

    /** Keeps Driver.admin (admin of any group) in step with the groups' admin lists. */
    void refreshAdmin(Driver d) {
        d.admin = groups.stream().anyMatch(g -> g.admins.contains(d.driverGuid));
    }

    /** The driver as sent to the app, with the group driver id of the given group (or the first one). */
    Driver view(Driver d, UUID groupGuid) {
        Driver v = copy(d);
        UUID g = groupGuid != null ? groupGuid : (d.groupGuids.isEmpty() ? null : d.groupGuids.get(0));
        v.groupDriverId = g == null ? null : d.groupDriverIds.get(g);
        Group group = group(g);
        v.groupName = group == null ? d.groupName : group.groupName;
        return v;
    }

    /** The group as sent to the app, with the admin flag for the given driver. */
    Group view(Group g, Driver d) {
        Group v = copy(g);
        v.admin = isAdmin(d, g);
        return v;
    }
}
