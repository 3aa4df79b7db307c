/*
 * Carries a district's code together with its city's id and name, while the district name goes to
 * the parent as the location.
 */
package com.soltevel.customer.event;

/**
 * A district chosen in a city. It is a LocationSelectEvent whose location is the district name,
 * so subscribers of that type receive it too.
 */
public class DistrictSelectEvent extends LocationSelectEvent {
    private final String cityId;
    private final String cityName;
    private final String code;

    public DistrictSelectEvent(String cityId, String cityName, String code, String name) {
        // super must run first, so the name becomes location before the other fields are set.
        super(name);
        this.cityId = cityId;
        this.cityName = cityName;
        this.code = code;
    }
}
