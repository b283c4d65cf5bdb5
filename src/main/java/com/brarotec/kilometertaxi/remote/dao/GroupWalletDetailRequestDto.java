package com.brarotec.kilometertaxi.remote.dao;

import java.util.Date;
import java.util.UUID;

/**
 * The trip and wallet entries of a group (or of one of its drivers, by driver id) in a date
 * range, one page at a time.
 */
public class GroupWalletDetailRequestDto {
    private UUID groupGuid;
    private String driverId;
    private Date fromDate;
    private Date toDate;
    private int pageIndex;

    public void setGroupGuid(UUID groupGuid) {
        this.groupGuid = groupGuid;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
