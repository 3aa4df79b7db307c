/*
 * Lists the rooms of a hotel whose details were already fetched. loadRooms takes the serialized
 * HotelDetailBean.ResultEntity under the "bean" argument, walks to its houses entry and hands that
 * entry's room list to the adapter. loadRooms needs the adapter built in initViews, so it works
 * only after initViews has run.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean;
import com.soltevel.customer.bean.HotelDetailBean.ResultEntity.HousesEntity;
import com.soltevel.customer.presenter.HotelBasePresenter;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;

public class HotelDetailSubStayFragment extends BaseFragment<HotelBasePresenter> implements ItemBinder<HousesEntity.RoomsEntity> {
    private ListView listView;
    private CommonAdapter adapter;

    private void initAdapter() {
        // Starts empty; loadRooms supplies the rows later through setData.
        adapter = new CommonAdapter<HousesEntity.RoomsEntity>(getActivity(), null, R.layout.view_item_hotel_search, this);
    }

    protected HotelBasePresenter buildPresenter() {
        return new HotelBasePresenter();
    }

    @Override
    protected void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        initAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold a ListView with id listview for initViews to find.
        return R.layout.hotel_detail_sub_stay;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public Object getTitle() {
        return null;
    }

    @Override
    protected void initData() {
        loadRooms();
    }

    @Override
    protected HotelBasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Reads no hotel id. The whole detail entity travels in the arguments, so no request is made.
     */
    private void loadRooms() {
        Bundle arg = getArguments();
        // A missing argument bundle, a missing "bean" entry or a missing houses entry each leave
        // the list empty instead of failing.
        if (arg != null) {
            HotelDetailBean.ResultEntity detail = (HotelDetailBean.ResultEntity) arg.getSerializable("bean");
            if (detail != null) {
                HousesEntity houses = detail.getHouses();
                if (houses != null) {
                    adapter.setData(houses.getRooms());
                }
            }
        }

    }

    @Override
    public void bindItem(CommonViewHolder holder, HousesEntity.RoomsEntity data, int position) {

    }
}
