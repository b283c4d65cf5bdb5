/*
 * A query for one page of wallet requests. It has setters only, so its values leave the object
 * only through serialization.
 */
package com.brarotec.kilometertaxi.remote.dao;

import java.util.Date;
import java.util.UUID;

/**
 * One page of wallet requests: driver, date range and search text.
 */
public class WalletRequestDto {
    private UUID driverGuid;
    private Date fromDate;
    private Date toDate;
    private int pageIndex;
    /**
     * Named searchText here, while TripRequestDto's field is searchQuery.
     */
    private String searchText;

    public void setDriverGuid(UUID driverGuid) {
        this.driverGuid = driverGuid;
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

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
