/*
 * Lists the districts of one city and returns the one the user taps. The city id and name travel
 * in the arguments built by newArguments and are read in initData. From there they go to
 * DistrictPresenter.loadDistricts, which reports back through the DistrictView callbacks. The left
 * list holds a single fixed heading and the right list shows the districts. A tap posts a
 * DistrictSelectEvent carrying both the city and the district, then finishes the activity.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.DistrictBean.ResultBean.CitysBean;
import com.soltevel.customer.event.DistrictSelectEvent;
import com.soltevel.customer.presenter.DistrictPresenter;
import com.soltevel.customer.ui.view.DistrictView;
import com.soltevel.customer.util.LogUtil;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SelectKeyFragment extends BaseFragment<DistrictPresenter> implements DistrictView {

    /**
     * These keys are the ones initData reads, so both sides must change together.
     */
    public static Bundle newArguments(String cityId, String cityName) {
        Bundle args = new Bundle();
        args.putString("PASS_CITYID", cityId);
        args.putString("PASS_CITYNAME", cityName);
        return args;
    }

    private ListView provinceList;
    private ListView districtList;
    private String cityId;
    private String cityName;
    /**
     * Shared with districtAdapter, so filling this list in place and notifying the adapter is
     * enough to update the screen.
     */
    private List<CitysBean> districts;
    CommonAdapter<CitysBean> districtAdapter;
    private List<String> regionNames;

    @Override
    protected DistrictPresenter buildPresenter() {
        return new DistrictPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_key;
    }

    @Override
    protected void initViews(View rootView) {
        provinceList = (ListView) rootView.findViewById(R.id.pc_provinces);
        districtList = (ListView) rootView.findViewById(R.id.pc_citys);
    }

    @Override
    protected void onViewReady(View rootView) {
        initData();
    }

    @Override
    protected void bindListeners() {
        // Both lists are created here, so onDistrictsLoaded relies on bindListeners having run
        // before any results arrive.
        regionNames = new ArrayList<>();
        districts = new ArrayList<>();
        // The left column gets this single heading entry, and nothing in this class adds more.
        regionNames.add("行政区");
        provinceList.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_region_name, regionNames) {
            @Override
            public void convert(CommonViewHolder helper, String item) {
                helper.setText(R.id.tv_region_name, item);
            }
        });
        districtAdapter = new CommonAdapter<CitysBean>(getContext(), R.layout.item_district_name, districts) {
            @Override
            public void convert(CommonViewHolder helper, CitysBean item) {
                helper.setText(R.id.tv_region_name, item.getName());
            }
        };
        districtList.setAdapter(districtAdapter);
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CitysBean bean = districtAdapter.getItem(position);
                // The event carries the city id and name from the arguments, along with the tapped
                // district's code and name.
                EventBus.getDefault().post(new DistrictSelectEvent(cityId, cityName, bean.getCode(), bean.getName()));
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // getArguments() is not null-checked here, so this fragment has to be created with the
        // Bundle from newArguments.
        cityId = getArguments().getString("PASS_CITYID");
        cityName = getArguments().getString("PASS_CITYNAME");
        presenter.loadDistricts(this, cityId, cityName);
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void showContent() {
        showLoadingView(false);
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onDistrictsLoaded(List<CitysBean> citysBeen) {
        // Results replace what is listed, so a second load does not add its rows again.
        districts.clear();
        districts.addAll(citysBeen);
        LogUtil.log(districts.size() + "");
        districtAdapter.notifyDataSetChanged();
    }

    @Override
    public Object getTitle() {
        return "位置";
    }
}
