/*
 * Home search screen: the user picks a city, dates and an optional location keyword, and a nearby
 * search opens NearHotelListFragment with these values. initData creates the city holder,
 * registers with EventBus and asks the LocationPresenter for banners and default dates. showBanner
 * then fills the ad carousel, takes the city from the banner result and starts locating. The city,
 * date strings, keyword and coordinates are changed both by presenter callbacks and by EventBus
 * events from other screens. The advertisement helper is started and stopped along with the
 * fragment's lifecycle.
 */
package com.soltevel.customer.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.soltevel.customer.R;
import com.soltevel.customer.bean.BannerBean;
import com.soltevel.customer.bean.CityBean;
import com.soltevel.customer.event.CityChangeEvent;
import com.soltevel.customer.event.DateChangeEvent;
import com.soltevel.customer.event.LocationSelectEvent;
import com.soltevel.customer.presenter.LocationPresenter;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.view.LocationView;
import com.soltevel.customer.util.LogUtil;
import com.soltevel.library.customizeView.advertisement.AdvertisementController;
import com.soltevel.library.customizeView.advertisement.AdvertisementHelper;
import com.soltevel.library.customizeView.advertisement.AdvertisementItem;
import com.soltevel.library.customizeView.advertisement.AdvertisementOptions;
import com.soltevel.library.mvp.MvpBasePresenter;
import com.soltevel.library.util.DateUtil;
import com.soltevel.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomePageFragment extends BaseFragment implements LocationView {

    private AdvertisementHelper advertisementHelper;
    private LinearLayout adContainer;
    private View bannerView;
    private TextView cityText;
    private TextView locationText;
    private TextView searchView;
    private ImageView locationClearIcon;
    private LinearLayout cityRow;
    private LinearLayout dateRow;
    private LinearLayout hotelRow;
    private LinearLayout nearbyRow;
    private TextView checkInText;
    private TextView checkOutText;
    private TextView nightsText;
    /**
     * Created in initData, which BaseFragment calls after initViews and bindListeners; every
     * callback or event handler that writes into it relies on that having run.
     */
    CityBean.ResultBean.CitysBean city;
    /**
     * Stored in the string form that is passed on to NearHotelListFragment, not the form shown on
     * screen.
     */
    String checkInDate;
    String checkOutDate;
    /**
     * An empty string after resetLocation; otherwise the text from the last LocationSelectEvent.
     */
    String locationKeyword;
    /**
     * Filled by onLocationSelected and reset to empty strings when the city changes through an
     * event.
     */
    String longitude;
    String latitude;

    /**
     * Puts back the grey placeholder, empties the keyword and hides the clear icon; the
     * LocationSelectEvent handler does the reverse.
     */
    final void resetLocation() {
        locationText.setText("位置");
        locationText.setTextColor(Color.parseColor("#999999"));
        locationKeyword = "";
        locationClearIcon.setVisibility(View.GONE);
    }

    /**
     * The carousel images are cached in memory and on disk and rotated by their EXIF data, and one
     * placeholder is used while loading, on failure and for an empty URL.
     */
    private AdvertisementOptions buildAdOptions() {
        AdvertisementOptions adOptions = new AdvertisementOptions();
        adOptions.layoutId = R.layout.advertisement_container;
        adOptions.itemLayoutId = R.layout.advertisement_item;
        adOptions.imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnFail(R.mipmap.tips_bg_horizontal)
                .showImageOnLoading(R.mipmap.tips_bg_horizontal)
                .showImageForEmptyUri(R.mipmap.tips_bg_horizontal).build();
        return adOptions;
    }

    protected LocationPresenter createPresenter() {
        return new LocationPresenter();
    }

    @Override
    protected void initViews(View contentView) {
        bannerView = contentView.findViewById(R.id.ad_bg);
        // The banner height is half the screen width; for example, a width of 1080 px gives a
        // height of 540 px.
        int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        final float heightScale = 0.5f;
        final int adHeight = (int) (screenWidth * heightScale);
        params.height = adHeight;
        bannerView.setLayoutParams(params);
        adContainer = (LinearLayout) contentView.findViewById(R.id.ad_container);
        cityRow = (LinearLayout) contentView.findViewById(R.id.row_city);
        dateRow = (LinearLayout) contentView.findViewById(R.id.row_date);
        hotelRow = (LinearLayout) contentView.findViewById(R.id.row_hotel);
        nearbyRow = (LinearLayout) contentView.findViewById(R.id.row_nearby_hotel);
        cityText = (TextView) contentView.findViewById(R.id.city);
        locationText = (TextView) contentView.findViewById(R.id.row_hotel_location);
        checkInText = (TextView) contentView.findViewById(R.id.check_in_date);
        checkOutText = (TextView) contentView.findViewById(R.id.check_out_date);
        nightsText = (TextView) contentView.findViewById(R.id.days);
        searchView = (TextView) contentView.findViewById(R.id.search);
        locationClearIcon = (ImageView) contentView.findViewById(R.id.clear_location);
        // Created here and used by onResume, onPause and onDestroyView, which all come after this
        // point in the lifecycle.
        advertisementHelper = new AdvertisementHelper(getActivity());
    }

    /**
     * The home screen hides the title bar's left button.
     */
    @Override
    public void onLeftButtonBound(Button button) {
        button.setVisibility(View.GONE);
    }

    @Override
    public void showBanner(BannerBean.ResultBean result) {
        List<AdvertisementItem> adDatas;
        AdvertisementOptions adOptions = buildAdOptions();
        adDatas = new ArrayList<>();
        // One carousel item per banner model; the numeric id becomes a string by concatenation.
        for (BannerBean.ResultBean.ModelBean banner : result.getModel()) {
            AdvertisementItem ad = new AdvertisementItem();
            ad.setImageUrl(banner.getUrl());
            ad.setId(banner.getId() + "");
            ad.setTarget(banner.getTarget());
            adDatas.add(ad);
        }
        AdvertisementController adController = advertisementHelper.create(adOptions, adDatas, new AdvertisementClickListener(this));
        // When no controller is created, the placeholder stays visible and nothing is added;
        // otherwise the placeholder is hidden and the carousel becomes the container's first
        // child.
        if (adController != null) {
            bannerView.setVisibility(View.GONE);
            adContainer.addView(adController, 0);
        }
        // The city from the banner result is stored before locate is requested.
        cityText.setText(result.getCityname());
        city.setName(result.getCityname());
        city.setCode(result.getCitycode());
        ((LocationPresenter) presenter).locate(this.getContext());
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as a progress dialog that cannot be cancelled, which
        // dismissProgress closes.
        showProgressDialog(message, false);
    }

    @Override
    public void onLocationSelected(String latitude, String longitude) {
        LogUtil.debug("onGetLongAndLat");
        this.longitude = longitude;
        this.latitude = latitude;
        // The coordinates are stored and the nearby list is opened with the dates, keyword,
        // coordinates and the current city's code and name.
        SingleFragmentActivity.start(getActivity(), NearHotelListFragment.class, NearHotelListFragment.createArguments(1, checkInDate, checkOutDate, locationKeyword, latitude, longitude, city.getCode(), city.getName()));
    }

    @Override
    public void onDatesSelected(Date checkIn, Date checkOut) {
        // The dates are shown in month-day form, kept in DateUtil.formatDate form for searches,
        // and the night count comes from countNights.
        checkInText.setText(DateUtil.format(checkIn, "MM月dd日"));
        checkOutText.setText(DateUtil.format(checkOut, "MM月dd日"));
        checkInDate = DateUtil.formatDate(checkIn);
        checkOutDate = DateUtil.formatDate(checkOut);
        nightsText.setText("共" + DateUtil.countNights(checkIn, checkOut) + "晚");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onCityChanged(String code, String name) {
        // Unlike the CityChangeEvent handler, this leaves the location keyword and coordinates
        // unchanged.
        cityText.setText(name);
        city.setCode(code);
        city.setName(name);
    }

    @Override
    protected void bindListeners() {
        cityRow.setOnClickListener(new CityRowClickListener(this));
        dateRow.setOnClickListener(new DateRowClickListener(this));
        hotelRow.setOnClickListener(new HotelRowClickListener(this));
        searchView.setOnClickListener(new SearchClickListener(this));
        nearbyRow.setOnClickListener(new NearbyRowClickListener(this));
        locationClearIcon.setOnClickListener(new ClearLocationClickListener(this));
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtil.show(getContext(), message);
    }

    @Override
    protected void initData() {
        // The city holder must exist before registering and before the loads start, since
        // showBanner and the event handlers write into it.
        city = new CityBean.ResultBean.CitysBean();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((LocationPresenter) presenter).loadBanners(this);
        ((LocationPresenter) presenter).loadDefaultDates(getContext());
    }

    @Override
    public void showBannerError(String message) {
        ToastUtil.show(this.getContext(), message);
    }

    @Override
    public void dismissProgress() {
        dismissDialog();
    }

    @Override
    public void showLocationText(String text) {
        cityText.setText(text);
    }

    @Override
    protected MvpBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object getTitleText() {
        return "悦途假日";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel before its views go away; onPause stops it as well.
        advertisementHelper.stop();
        super.onDestroyView();
    }

    public void onEventMainThread(CityChangeEvent event) {
        city.setCode(event.getCode());
        city.setName(event.getName());
        cityText.setText(event.getName());
        // The coordinates are cleared so that a position from the previous city does not carry
        // over into searches for the new one.
        this.latitude = "";
        this.longitude = "";
        resetLocation();
    }

    public void onEventMainThread(DateChangeEvent event) {
        // The event carries dates as yyyy-MM-dd strings; they are stored unchanged, converted only
        // for display, and used directly to count the nights.
        checkInText.setText(DateUtil.convertFormat(event.getCheckIn(), "yyyy-MM-dd", "MM月dd日"));
        checkOutText.setText(DateUtil.convertFormat(event.getCheckOut(), "yyyy-MM-dd", "MM月dd日"));
        this.checkInDate = event.getCheckIn();
        this.checkOutDate = event.getCheckOut();
        nightsText.setText("共" + DateUtil.parseDaysBetween(event.getCheckIn(), event.getCheckOut(), "yyyy-MM-dd") + "晚");
    }

    public void onEventMainThread(LocationSelectEvent event) {
        // Shows the chosen location in black, stores it as the keyword and shows the clear icon.
        locationText.setText(event.getLocation());
        locationText.setTextColor(Color.parseColor("#000000"));
        locationKeyword = event.getLocation();
        locationClearIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        advertisementHelper.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The carousel runs only while the fragment is resumed.
        advertisementHelper.start();
        super.onResume();
    }
}
