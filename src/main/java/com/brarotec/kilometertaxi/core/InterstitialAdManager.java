package com.brarotec.kilometertaxi.core;

/**
 * Interstitial ads: declared as a field type only; no screen shows one.
 */
public class InterstitialAdManager {
}
