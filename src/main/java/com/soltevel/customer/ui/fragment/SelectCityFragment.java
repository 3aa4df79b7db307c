/*
 * Shows a searchable, sidebar-indexed list of cities and hands the picked city back to the rest of
 * the app. CityPresenter loads history, the city list and the device location, and reports back
 * through the CitySelectView callbacks. Those callbacks edit the shared cities list in place and
 * refresh the QuickAdapter over it. Row 0 of that list is a location row that starts as a
 * placeholder and is later overwritten with the located city or a failure label. Tapping a real
 * city saves it to history, posts a CityChangeEvent on the default EventBus and finishes the
 * activity, and search results replace the adapter data until the search box is emptied.
 */
package com.soltevel.customer.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.CityBean.ResultBean.CitysBean;
import com.soltevel.customer.presenter.CityPresenter;
import com.soltevel.customer.ui.activity.MainActivity;
import com.soltevel.customer.ui.view.CitySelectView;
import com.soltevel.customer.util.LogUtil;
import com.soltevel.customer.widget.SideBar;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.QuickAdapter;
import com.soltevel.library.customizeView.DrawEditText;
import com.soltevel.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SelectCityFragment extends BaseFragment<CityPresenter> implements CitySelectView {

    ListView cityListView;
    DrawEditText searchEdit;
    /**
     * Master list behind the adapter, with the location row first; it is left whole during a
     * search so that clearing the search box can restore it.
     */
    List<CitysBean> cities;
    QuickAdapter<CitysBean> cityAdapter;
    private TextView letterHint;
    private SideBar sideBar;

    @Override
    protected CityPresenter buildPresenter() {
        return new CityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_citys;
    }

    @Override
    protected void initViews(View rootView) {
        View view = View.inflate(getContext(), R.layout.item_search_city, null);
        getTitleBar().setCenterView(view).setRightVisviable(View.GONE);
        searchEdit = (DrawEditText) view.findViewById(R.id.et_search);
        cityListView = (ListView) rootView.findViewById(R.id.lv_cities);
        letterHint = (TextView) rootView.findViewById(R.id.overlay);
        cities = new ArrayList<>();
        // Placeholder location row built before any data arrives; showCurrentCity and
        // onLocationFailed later overwrite its code and name in place.
        cities.add(new CitysBean("-1", "定位中", "当前城市"));
        cityAdapter = new QuickAdapter<CitysBean>(getContext(), cities, R.layout.item_city, new QuickAdapter.Converter<CitysBean>() {

            @Override
            public void convert(CommonViewHolder helper, CitysBean item) {
                helper.setText(R.id.tv_city, item.getName());
            }
        });
        cityListView.setAdapter(cityAdapter);

        sideBar = (SideBar) rootView.findViewById(R.id.sidrbar);
        sideBar.setTextView(letterHint);

        letterHint = (TextView) rootView.findViewById(R.id.overlay);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The three section labels on the sidebar are turned into their short forms and
                // any other label, such as a letter, is passed through unchanged; findCityIndex
                // maps both back to a row, and -1 means no row matched, so the list does not
                // scroll.
                int position;
                if ("当前城市".equals(s)) {
                    position = findCityIndex("当前");
                } else if ("热门城市".equals(s)) {
                    position = findCityIndex("热门");
                } else if ("历史记录".equals(s)) {
                    position = findCityIndex("历史");
                } else {
                    position = findCityIndex(s);
                }
                if (position != -1) {
                    cityListView.setSelection(position);
                }
            }
        });
    }

    // Section headers are matched by their short sidebar labels.
    private int findCityIndex(String index) {
        // Linear scan from the top that returns the first match, so a label carried by several
        // rows resolves to the first of them; rows with an empty index are skipped.
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                String idx = cities.get(i).getIndex();
                if (!TextUtils.isEmpty(idx)) {
                    if (("当前城市".equals(idx) && "当前".equals(index)) ||
                            ("热门城市".equals(idx) && "热门".equals(index)) ||
                            ("历史记录".equals(idx) && "历史".equals(index)) ||
                            (idx.equals(index))
                            ) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    protected void onViewReady(View rootView) {
        initData();
    }

    @Override
    protected void bindListeners() {
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter rather than from cities, because after a search the
                // adapter holds the result list and the positions refer to it.
                CitysBean item = cityAdapter.getItem(position);
                // A "-1" code means the location row has no usable city yet, so only a toast is
                // shown and nothing is selected.
                if ("-1".equals(item.getCode())) {
                    Toast.makeText(getContext(), "定位中...", Toast.LENGTH_SHORT).show();
                } else {
                    // Saves the pick to history and announces it through EventBus before
                    // finishing, because once the activity finishes this fragment can no longer
                    // report anything.
                    presenter.saveHistory(getActivity(), item);
                    EventBus.getDefault().post(new MainActivity.CityChangeEvent(item.getCode(), item.getName()));
                    getActivity().finish();
                }
            }
        });

        searchEdit.setDrawableRightListener(new DrawEditText.OnDrawInsideListener() {
            @Override
            public void onClick(View v) {
                String input = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    // Search runs only from the icon inside the box, not on each keystroke, and it
                    // always filters the full cities list rather than the results currently shown.
                    presenter.filterCities(input, cities);
                } else {
                    ToastUtil.show(getContext(), "请输入城市关键字");
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box undoes a search: the adapter is pointed back at the full cities
                // list and the sidebar is redrawn.
                if ("".equals(s.toString())) {
                    sideBar.refresh();
                    cityAdapter.replaceData(cities);
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Requests history, the full city list and the device location from the presenter; the
        // results come back through the view callbacks below.
        presenter.loadHistory(getActivity());
        presenter.loadCities(this);
        presenter.locate(getActivity());
    }

    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    public void showCurrentCity(CitysBean city) {
        LogUtil.log("定位结果：" + city.getName());
        // Only the first row is changed, keeping its position and section label, so the location
        // row stays at the top.
        cities.get(0).setCode(city.getCode());
        cities.get(0).setName(city.getName());
        cityAdapter.notifyDataSetChanged();
    }

    public void onLocationFailed(String errorMsg) {
        // Restores the "-1" code so that a tap on the failed row shows a toast instead of
        // selecting a city.
        cities.get(0).setCode("-1");
        cities.get(0).setName("定位失败");
        cityAdapter.notifyDataSetChanged();
        ToastUtil.show(getContext(), errorMsg);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    public void onCitiesLoaded(List<CitysBean> citiesBeen) {
        showLoadingView(false);
        // Appended after the location row and after any rows already inserted, so the loaded
        // cities come after them.
        cities.addAll(citiesBeen);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void insertCities(List<CitysBean> data) {
        // Each item goes at i + 1, just below the location row, and the batch keeps its own order:
        // inserting A, B and C puts them at rows 1, 2 and 3 and pushes the earlier rows down by
        // three.
        for (int i = 0; i < data.size(); i++) {
            cities.add(i + 1, data.get(i));
        }
        sideBar.refresh();
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchResult(List<CitysBean> data) {
        for (CitysBean c : data) {
            LogUtil.log(c.getName() + " " + c.getIndex());
        }
        // Only the adapter's data changes; cities still holds the full list for when the search
        // box is cleared.
        cityAdapter.replaceData(data);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public Object getTitle() {
        return "";
    }
}
