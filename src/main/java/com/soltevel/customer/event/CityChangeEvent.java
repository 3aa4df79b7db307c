/*
 * Immutable value pair of a city code and name, set once in the constructor and read through
 * getters.
 */
package com.soltevel.customer.event;

/**
 * Posted when a city is chosen. Not final: MainActivity.CityChangeEvent extends it, so EventBus
 * delivers that post to subscribers of this type.
 */
public class CityChangeEvent {
    /**
     * Both fields are final, so every subscriber given the same posted object sees the same city.
     */
    private final String code;
    private final String name;

    public CityChangeEvent(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
