/*
 * Immutable event holding one int type, set at construction and read through getType.
 */
package com.soltevel.customer.event;

/**
 * Asks the lists to reload; type 1 reloads the orders (login, logout, a new order).
 */
public class RefreshEvent {
    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
