/*
 * A query for one page of trip history, filtered by driver, group, date range and search text. It
 * has setters only, so its values leave the object only through serialization.
 */
package com.brarotec.kilometertaxi.remote.dao;

import java.util.Date;
import java.util.UUID;

/**
 * One page of trip history: driver, date range, group and search text.
 */
public class TripRequestDto {
    private UUID driverGuid;
    private Date fromDate;
    private Date toDate;
    private UUID groupGuid;
    /**
     * An int, so an unset page reads as 0. The other fields stay null until set.
     */
    private int pageIndex;
    /**
     * Null unless set, and no trimming or check is done here.
     */
    private String searchQuery;

    public void setDriverGuid(UUID driverGuid) {
        this.driverGuid = driverGuid;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setGroupGuid(UUID groupGuid) {
        this.groupGuid = groupGuid;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
