/*
 * Requests the hotel search condition items through ServerApi, bound to the given fragment,
 * without showing any loading state; HotelSearchConditionCallback receives the response.
 */
package com.soltevel.customer.presenter;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.ui.fragment.HotelSearchConditionFragment;
import com.soltevel.customer.ui.view.HotelSearchView;
import com.soltevel.library.mvp.BasePresenter;

public class HotelSearchConditionPresenter extends BasePresenter<HotelSearchView> {
    public void loadConditions(HotelSearchConditionFragment fragment) {
        ServerApi.queryItems(fragment, new HotelSearchConditionCallback(this));
    }
}
