package com.brarotec.kilometertaxi.remote.dao;

/**
 * The server's settings for the meter screen: wallet thresholds and reminder sound, the wallet
 * phone line, the default driver picture and whether the map may be used.
 */
public class TmsSetting {
    private String defaultDriverImageUrl;
    private double minWalletBalance;
    private double notifyWalletBalance;
    private String walletPhoneNo;
    private boolean playSoundMinWallet;
    private boolean useMap;

    public String getDefaultDriverImageUrl() {
        return defaultDriverImageUrl;
    }

    public double getMinWalletBalance() {
        return minWalletBalance;
    }

    public double getNotifyWalletBalance() {
        return notifyWalletBalance;
    }

    public String getWalletPhoneNo() {
        return walletPhoneNo;
    }

    public boolean isPlaySoundMinWallet() {
        return playSoundMinWallet;
    }

    public boolean isUseMap() {
        return useMap;
    }
}
