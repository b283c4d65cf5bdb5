package com.brarotec.kilometertaxi.remote.dao;

/**
 * The push settings (GetSetting): whether push is on, which trip announcements admins get, and
 * where the push connection goes.
 */
public class SettingDto {
    private boolean enablePusher;
    private boolean enableTripStartNoti;
    private boolean enableTripEndNoti;
    private String pusherKey;
    private String pusherHost;
    private int pusherPort;
    private String pusherCluster;

    public boolean isEnablePusher() {
        return enablePusher;
    }

    public boolean isEnableTripStartNoti() {
        return enableTripStartNoti;
    }

    public boolean isEnableTripEndNoti() {
        return enableTripEndNoti;
    }

    public String getPusherKey() {
        return pusherKey;
    }

    public String getPusherHost() {
        return pusherHost;
    }

    public int getPusherPort() {
        return pusherPort;
    }

    public String getPusherCluster() {
        return pusherCluster;
    }
}
