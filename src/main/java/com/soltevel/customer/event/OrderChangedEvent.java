/*
 * Event object carrying only an int status, fixed at construction.
 */
package com.soltevel.customer.event;

/**
 * Posted when an order's status changed; the order lists reload on it.
 */
public class OrderChangedEvent {
    private final int status;

    public OrderChangedEvent(int status) {
        this.status = status;
    }
}
