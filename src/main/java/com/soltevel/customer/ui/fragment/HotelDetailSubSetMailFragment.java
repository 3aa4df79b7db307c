/*
 * Sets up a ListView with a CommonAdapter of HousesEntity rows that starts with no items. The
 * fragment passes itself as the adapter's ItemBinder, so row binding goes through bindItem.
 */
package com.soltevel.customer.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelDetailBean.ResultEntity.HousesEntity;
import com.soltevel.customer.presenter.HotelBasePresenter;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;

public class HotelDetailSubSetMailFragment extends BaseFragment<HotelBasePresenter> implements ItemBinder<HousesEntity> {
    private ListView listView;
    private CommonAdapter adapter;

    private void initAdapter() {
        // Created with null data, the view_item_hotel_search row layout and this fragment as the
        // binder for each row.
        adapter = new CommonAdapter<HousesEntity>(getActivity(), null, R.layout.view_item_hotel_search, this);
    }

    protected HotelBasePresenter buildPresenter() {
        return new HotelBasePresenter();
    }

    @Override
    protected void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        // initAdapter calls getActivity, so the adapter is built here, once the fragment has a
        // view, and before the list is given it.
        initAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Uses the shared toolbar-plus-list layout, which must contain a view with id listview.
        return R.layout.toolbar_listview;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Delegates to buildPresenter, which builds a new HotelBasePresenter on every call.
     */
    @Override
    protected HotelBasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return null;
    }

    @Override
    public void bindItem(CommonViewHolder holder, HousesEntity data, int position) {

    }

}
