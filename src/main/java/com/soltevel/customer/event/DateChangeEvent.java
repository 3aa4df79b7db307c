/*
 * Immutable pair of check-in and check-out strings; the constructor takes check-in first, so
 * swapped arguments swap the dates.
 */
package com.soltevel.customer.event;

/**
 * Posted when the stay dates are chosen, both as yyyy-MM-dd.
 */
public class DateChangeEvent {
    private final String checkIn;
    private final String checkOut;

    public DateChangeEvent(String checkIn, String checkOut) {
        this.checkIn = checkIn;
        this.checkOut = checkOut;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }
}
