/*
 * A query for one page of a group's drivers. It has setters only, so its values leave the object
 * only through serialization.
 */
package com.brarotec.kilometertaxi.remote.dao;

import java.util.UUID;

/**
 * One page of a group's drivers, searched and sorted.
 */
public class DriverRequestDto {
    private UUID groupGuid;
    /**
     * An int, so an unset page reads as 0, and likewise sortId.
     */
    private int pageIndex;
    private String searchQuery;
    private int sortId;

    public void setGroupGuid(UUID groupGuid) {
        this.groupGuid = groupGuid;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
