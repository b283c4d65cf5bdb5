package com.brarotec.kilometertaxi.remote.dao;

/**
 * Named only in the API's signatures; no screen reads or sets a field of it.
 */
public class TmsMessage {
}
