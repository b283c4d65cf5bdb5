package com.brarotec.kilometertaxi.core;

import retrofit2.Response;

/**
 * What a TmsService call reports back to the screen or service that made it. requestId is the
 * number the TmsService method set for the call.
 */
public interface IActivityCallBack {
    void showSpotsDialog();

    void dismissSpotsDialog();

    void onFailure(int requestId, Exception error);

    void apiResult(int requestId, Response response) throws Exception;

    void apiError(int requestId, String message);

    void onSuccess(int requestId, Object result);
}
