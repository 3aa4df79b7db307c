/*
 * Immutable holder of one location string, set in the constructor and shared by subclasses such as
 * DistrictSelectEvent.
 */
package com.soltevel.customer.event;

/**
 * Posted when a place within the city is chosen; location is the text the search uses.
 */
public class LocationSelectEvent {
    private final String location;

    public LocationSelectEvent(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
