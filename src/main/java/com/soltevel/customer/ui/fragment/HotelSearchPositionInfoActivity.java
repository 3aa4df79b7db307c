/*
 * Shows a location picker with two lists: a district list holding one fixed label, and a city list
 * filled from the presenter. The city code, city name and keyword come from the arguments.
 * loadCities passes the code and name to HotelPositionPresenter with this fragment as its
 * HotelPositionView, and showCities puts the returned cities into the city adapter. Taps on either
 * list record the tapped position. A city tap also clears the keyword and makes the city list bind
 * its rows again.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.DistrictBean;
import com.soltevel.customer.presenter.HotelPositionPresenter;
import com.soltevel.customer.ui.view.HotelPositionView;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;

import java.util.ArrayList;

/**
 * 该类名：选择位置信息的界面
 *
 */
public class HotelSearchPositionInfoActivity extends BaseFragment<HotelPositionPresenter> implements HotelPositionView {
    private ListView districtList, cityList;
    private ScrollView scrollView;
    private Button cancelButton, confirmButton;

    private CommonAdapter districtAdapter;
    CommonAdapter cityAdapter;

    private String cityCode, cityName;
    /**
     * Search keyword taken from the arguments. It is cleared when a city is tapped.
     */
    String keyword;

    /**
     * Index of the tapped city, -1 until a city is tapped.
     */
    int selectedCityPosition = -1;
    /**
     * Index of the tapped district entry. It starts at 0, the first and only entry.
     */
    int selectedDistrictPosition = 0;

    /**
     *
     * @param cityCode 城市code
     * @param cityName 城市value
     * @return 参数集合
     */
    public static Bundle newArguments(String cityCode, String cityName, String keyword){
        // Each value goes under a lowercase key ("citycode", "cityname", "keyword"), and
        // readArguments reads each back with "" as the default.
        Bundle arg = new Bundle();
        arg.putString("citycode", cityCode);
        arg.putString("cityname", cityName);
        arg.putString("keyword", keyword);
        return arg;
    }

    final void onCityItemSelected(AdapterView<?> parent, View view, int position, long id) {
        keyword = "";
        selectedCityPosition = position;

        // Makes the list bind its rows again, now that the new position is in place.
        cityAdapter.notifyDataSetChanged();
    }

    final void onDistrictItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the same entry again skips the write, and the state ends the same either way.
        if (selectedDistrictPosition != position) {
            selectedDistrictPosition = position;
        }
    }

    private void initDistricts() {
        ArrayList<String> districts = new ArrayList<>();
        districts.add("行政区");
        // The district list holds this one label, and no other code here changes it.
        districtAdapter.setData(districts);
    }

    private void readArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            // Missing or null values read as "", so these fields never hold null once arguments
            // exist. Without any arguments they stay null.
            cityCode = arg.getString("citycode", "");
            cityName = arg.getString("cityname", "");
            keyword  = arg.getString("keyword", "");
        }
    }

    private void loadCities() {
        // Results arrive in showCities, and failures arrive in showError.
        presenter.loadHotelPosition(this, cityCode, cityName);
    }

    protected HotelPositionPresenter buildPresenter() {
        return new HotelPositionPresenter();
    }

    private void initDistrictAdapter() {
        // Each district row shows its label text.
        districtAdapter = new CommonAdapter<String>(getActivity(), null, R.layout.view_item_hotel_search_districts, new ItemBinder<String>() {
            @Override
            public void bindItem(CommonViewHolder holder, String data, int position) {
                holder.setText(R.id.tv_label, data);
            }
        });
    }

    private void initCityAdapter() {
        cityAdapter = new CommonAdapter<Object>(getActivity(), null, R.layout.view_item_hotel_search_cities, new ItemBinder<Object>() {
            @Override
            public void bindItem(CommonViewHolder holder, Object data, int position) {
            }
        });
    }

    @Override
    protected void initViews(View view) {
        districtList = (ListView) view.findViewById(R.id.lv_districts);

        cityList= (ListView) view.findViewById(R.id.lv_cities);
        scrollView= (ScrollView) view.findViewById(R.id.scrollview);
        // The reset_button view serves as the cancel button here.
        cancelButton= (Button) view.findViewById(R.id.reset_button);
        confirmButton= (Button) view.findViewById(R.id.confirm_button);

        // Both adapters must exist before they are attached below and before initDistricts fills
        // the district adapter.
        initDistrictAdapter();
        initCityAdapter();

        districtList.setAdapter(districtAdapter);
        cityList.setAdapter(cityAdapter);
    }

    @Override
    public void showCities(DistrictBean.ResultBean bean) {
        // A null or empty city list leaves the cities already shown in place.
        if (bean.getCitys() != null && bean.getCitys().size() > 0) {
            cityAdapter.setData(bean.getCitys());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_list;
    }

    @Override
    protected void onViewReady(View view) {
        loadCities();
    }

    @Override
    protected void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both list taps go through the final helper methods above, which keep the selection
        // state.
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDistrictItemSelected(parent, view, position, id);
            }
        });

        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCityItemSelected(parent, view, position, id);
            }
        });
    }

    @Override
    protected void initData() {
        readArguments();
        // Districts are filled locally, and only the cities need a request.
        initDistricts();
        loadCities();
    }

    @Override
    protected HotelPositionPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void showError() {
        // An error shows the empty view.
        showEmptyView(true);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    @Override
    public Object getTitle() {
        return "位置列表";
    }
}
