/*
 * Shows the locating state and starts location through BaseLocationPresenter, with
 * LocationCallback reporting the coordinates or the failure to the view.
 */
package com.soltevel.customer.presenter;

import android.app.Activity;

import com.soltevel.customer.ui.view.LocationView;
import com.soltevel.library.mvp.BaseLocationPresenter;

public class LocationPresenter2 extends BaseLocationPresenter<LocationView> {
    public void locate(Activity activity) {
        if (isViewAttached()) getView().showLocating();
        startLocation(activity, new LocationCallback(this, activity));
    }
}
