package com.brarotec.kilometertaxi.remote;

/**
 * Envelope of every server answer: a success flag, a message for the user, the payload and, for
 * paged lists, the page just returned and whether another page follows.
 */
public class ApiResponse<T> {
    private boolean success;
    private String message;
    private T resultObject;
    private boolean hasNextPage;
    private int pageIndex;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResultObject() {
        return resultObject;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
