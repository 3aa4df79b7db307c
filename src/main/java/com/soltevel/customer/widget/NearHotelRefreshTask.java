/*
 * Runnable tied to one NearHotelList; when run, it tests that list's loadType against 1.
 */
package com.soltevel.customer.widget;

class NearHotelRefreshTask implements Runnable {

    final NearHotelList list;

    NearHotelRefreshTask(NearHotelList list) {
        this.list = list;
    }

    @Override
    public void run() {
        if (list.loadType == 1) {
        }
    }
}
