/*
 * Paged hotel search screen: initData copies the launch arguments into fields, and reload or the
 * footer calls loadHotels, which packs those fields with the sort type, filter conditions and page
 * into one JSON request for NearHotelPresenter. The NearHotelList widget keeps the paging state:
 * loadType says whether a request starts over (1) or appends (2), nextPage gives the page to ask
 * for, and showHotels records the page that arrived in pageIndex. Results land in the shared
 * hotels list that the CommonAdapter renders through bindItem. Changing the sort or the conditions
 * always starts again from the first page.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.NearHotelListBean;
import com.soltevel.customer.bean.NearHotelListBean.ResultEntity.HotelsEntity;
import com.soltevel.customer.presenter.NearHotelPresenter;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.view.NearHotelView;
import com.soltevel.customer.widget.NearHotelList;
import com.soltevel.customer.widget.OnSortListener;
import com.soltevel.customer.widget.SortPopup;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;
import com.soltevel.library.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Hotel list for a city, dates and place (type 1: near the coordinates), paged, sorted through
 * SortPopup and filtered through HotelSearchConditionFragment.
 */
public class NearHotelListFragment extends BaseFragment<NearHotelPresenter> implements NearHotelView,
        ItemBinder<HotelsEntity>, AdapterView.OnItemClickListener, View.OnClickListener, OnSortListener {

    /**
     * Matched in onActivityResult to tell the conditions screen's result apart.
     */
    private static final int REQUEST_CONDITIONS = 1;
    private static final int PAGE_SIZE = 10;

    private NearHotelList listView;
    private TextView sortButton;
    private TextView filterButton;
    private CommonAdapter<HotelsEntity> adapter;
    /**
     * One list for the fragment's whole life: showHotels clears and refills it instead of
     * replacing it, and the adapter was built on it.
     */
    private final ArrayList<HotelsEntity> hotels = new ArrayList<>();

    /**
     * Copies of the launch arguments, set once in initData and sent with every page.
     */
    private int type;
    private String checkIn, checkOut, keyword, latitude, longitude, cityCode, cityName;
    private int sortType = 1;
    /**
     * The chosen filter conditions, a JSON array as HotelSearchConditionFragment returns it.
     */
    private String conditions = "[]";

    /**
     * type 1 lists the hotels near latitude/longitude; dates are yyyy-MM-dd.
     */
    public static Bundle createArguments(int type, String checkIn, String checkOut, String keyword,
                                         String latitude, String longitude, String cityCode, String cityName) {
        // Keys must match those initData reads; a key left out reads back there as 0 or null.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("check_in", checkIn);
        bundle.putString("check_out", checkOut);
        bundle.putString("keyword", keyword);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putString("city_code", cityCode);
        bundle.putString("city_name", cityName);
        return bundle;
    }

    @Override
    protected NearHotelPresenter createPresenter() {
        return new NearHotelPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_hotel_list;
    }

    @Override
    public Object getTitle() {
        // Type 1 gets its own title; every other type shares a general one.
        return getArguments().getInt("type") == 1 ? "附近酒店" : "酒店列表";
    }

    @Override
    protected void initViews(View view) {
        listView = (NearHotelList) view.findViewById(R.id.near_hotel_list);
        sortButton = (TextView) view.findViewById(R.id.near_hotel_sort);
        filterButton = (TextView) view.findViewById(R.id.near_hotel_filter);
        // The fragment is the ItemBinder, so bindItem fills each item_near_hotel row.
        adapter = new CommonAdapter<>(getActivity(), hotels, R.layout.item_near_hotel, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        listView.setOnItemClickListener(this);
        listView.footer.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        type = args.getInt("type");
        checkIn = args.getString("check_in");
        checkOut = args.getString("check_out");
        keyword = args.getString("keyword");
        latitude = args.getString("latitude");
        longitude = args.getString("longitude");
        cityCode = args.getString("city_code");
        cityName = args.getString("city_name");
        reload();
    }

    /**
     * Loads the first page again, with the loading view.
     */
    private void reload() {
        // loadType 1 marks the request as starting over, which loadHotels passes to the presenter
        // as a false load-more flag.
        listView.loadType = 1;
        loadHotels();
    }

    /**
     * Requests the page the list's loadType asks for.
     */
    private void loadHotels() {
        JSONObject param = new JSONObject();
        try {
            param.put("type", type);
            param.put("citycode", cityCode);
            param.put("cityname", cityName);
            param.put("keyword", keyword);
            param.put("latitude", latitude);
            param.put("longitude", longitude);
            param.put("starttime", checkIn);
            param.put("endtime", checkOut);
            param.put("sorttype", sortType);
            // new JSONArray parses the stored string; invalid JSON would throw here, the catch
            // would only print it, and page and pagesize would then be missing from param.
            param.put("items", new JSONArray(conditions));
            // nextPage is read again in the presenter call below; both reads must give the same
            // page.
            param.put("page", listView.nextPage());
            param.put("pagesize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.loadNearHotelList(this, listView.loadType == 2, listView.nextPage(), param);
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    /**
     * The list has no pull gesture; a page request ending needs no more than the callbacks do.
     */
    @Override
    public void stopRefresh() {
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        listView.setHasMore(enabled);
    }

    /**
     * Page 1 replaces the list, a later page is appended.
     */
    @Override
    public void showHotels(int pageIndex, NearHotelListBean.ResultEntity result) {
        // For example, a new sort delivers page 1 and drops the old rows, while a footer tap
        // delivers page 2 and appends it.
        if (pageIndex == 1) {
            hotels.clear();
        }
        // A null model adds nothing, but the page is still recorded, so an empty first page leaves
        // an empty list.
        if (result.getModel() != null) {
            hotels.addAll(result.getModel());
        }
        listView.pageIndex = pageIndex;
        adapter.setData(hotels);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void bindItem(CommonViewHolder holder, HotelsEntity item, int position) {
        holder.setText(R.id.near_hotel_name, item.getName());
        // For example, score 4.5 and 120 comments give "4.5分 120人点评".
        holder.setText(R.id.near_hotel_score, item.getScore() + "分 " + item.getCommentcount() + "人点评");
        holder.setText(R.id.near_hotel_address, item.getAddressname());
        // For example, a lowprice of 199 shows as "￥199起".
        holder.setText(R.id.near_hotel_price, "￥" + item.getLowprice() + "起");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HotelsEntity hotel = (HotelsEntity) parent.getItemAtPosition(position);
        // The dates from this screen's arguments go along, so the detail opens for the same stay.
        SingleFragmentActivity.start(getActivity(), HotelDetailFragment.class,
                HotelDetailFragment.newArguments(hotel.getId(), checkIn, checkOut));
    }

    /**
     * The footer loads the next page, sort opens SortPopup, filter opens the conditions screen.
     */
    @Override
    public void onClick(View v) {
        if (v == listView.footer) {
            // loadType 2 marks an append; loadHotels passes it on as the load-more flag.
            listView.loadType = 2;
            loadHotels();
        } else if (v == sortButton) {
            // The popup gets the current sortType and reports a new choice to onSortChanged.
            SortPopup popup = new SortPopup(getActivity(), sortType);
            popup.setOnSortListener(this);
            popup.show(sortButton);
        } else {
            // The current conditions go along, and the edited set comes back to onActivityResult
            // under REQUEST_CONDITIONS.
            SingleFragmentActivity.startForResult(this, HotelSearchConditionFragment.class,
                    HotelSearchConditionFragment.newArguments(conditions), REQUEST_CONDITIONS);
        }
    }

    @Override
    public void onSortChanged(int type) {
        // A new sort reloads from page 1 instead of appending rows sorted the old way.
        sortType = type;
        reload();
    }

    /**
     * The conditions screen returns its choice as "data".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled conditions screen leaves the old conditions and rows as they were.
        if (requestCode == REQUEST_CONDITIONS && resultCode == Activity.RESULT_OK) {
            // Kept as the raw string; the next loadHotels parses it with new JSONArray.
            conditions = data.getStringExtra("data");
            reload();
        }
    }
}
