package com.brarotec.kilometertaxi.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of every TmsService call. A response closes the loading dialog and goes to
 * apiResult; an HTTP error status, or an exception thrown by apiResult, goes to apiError; a call
 * that reached no server goes to onFailure. Each carries the requestId field as it stands when
 * the answer arrives (see TmsService: one request in flight per instance).
 */
public abstract class BaseApiService implements Callback {
    protected App app;
    protected int requestId;
    private final IActivityCallBack callBack;

    public BaseApiService(App app, IActivityCallBack callBack) {
        this.app = app;
        this.callBack = callBack;
    }

    protected void showSpotsDialog() {
        callBack.showSpotsDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        callBack.dismissSpotsDialog();
        if (!response.isSuccessful()) {
            callBack.apiError(requestId, "HTTP " + response.code() + " " + response.message());
            return;
        }
        try {
            callBack.apiResult(requestId, response);
        } catch (Exception e) {
            callBack.apiError(requestId, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        callBack.dismissSpotsDialog();
        callBack.onFailure(requestId, t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
