package com.brarotec.kilometertaxi.remote.dao;

/**
 * The id the server gave an uploaded picture.
 */
public class UploadPhotoResult {
    private int pictureId;

    public int getPictureId() {
        return pictureId;
    }
}
