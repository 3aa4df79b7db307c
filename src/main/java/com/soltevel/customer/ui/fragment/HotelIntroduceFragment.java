/*
 * Shows a hotel's introduction text fields and offers a button that opens the phone dialer with
 * the hotel's number. The hotel id comes from the "id" argument. loadData hands the presenter this
 * fragment as its IntroduceView. showIntroduce stores the returned entity and copies its fields
 * into the text views.
 */
package com.soltevel.customer.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelIntroduceeBean;
import com.soltevel.customer.bean.HotelIntroduceeBean.ResultEntity;
import com.soltevel.customer.presenter.HotelIntroducePresenter;
import com.soltevel.customer.ui.view.IntroduceView;

public class HotelIntroduceFragment extends BaseFragment<HotelIntroducePresenter> implements IntroduceView {
    private int hotelId;
    private TextView content, service, address, phone, serviceExplain, contactButton;

    /**
     * Last entity passed to showIntroduce. The contact button dials only once this is set.
     */
    HotelIntroduceeBean.ResultEntity entity;
    /**
     * The "id" key is read back in readArguments.
     */
    public static Bundle newArguments(int hotelId) {
        Bundle arg = new Bundle();
        arg.putInt("id", hotelId);
        return arg;
    }

    private void loadData(int hotelId) {
        // The hotel id goes as its decimal string, so 7 is sent as "7".
        presenter.loadIntroduce(this,  hotelId+"");
    }

    private void bindData(ResultEntity entity) {
        content.setText(entity.getContent());
        service.setText(entity.getService());
        // Address name and address content are joined with no separator, so "City" and "Road 5"
        // show as "CityRoad 5".
        address.setText(entity.getAddressname() + entity.getAddresscontent());
        phone.setText(entity.getHoteltel());
        serviceExplain.setText(entity.getServiceexplain());
    }

    protected HotelIntroducePresenter buildPresenter() {
        return new HotelIntroducePresenter();
    }

    @Override
    protected void initViews(View view) {
        content = (TextView) view.findViewById(R.id.tv_content);
        service= (TextView) view.findViewById(R.id.tv_service);
        address= (TextView) view.findViewById(R.id.tv_address);
        phone= (TextView) view.findViewById(R.id.tv_phone);
        serviceExplain= (TextView) view.findViewById(R.id.tv_service_explain);
        contactButton = (TextView) view.findViewById(R.id.tv_contact);
    }

    @Override
    public void showIntroduce(ResultEntity entity) {
        this.entity = entity;
        bindData(entity);
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every text view that initViews looks up, including tv_contact.
        return R.layout.scollview;
    }

    @Override
    protected void onViewReady(View view) {
        loadData(hotelId);
    }

    @Override
    protected void bindListeners() {
        // A tap before any entity has arrived does nothing.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity != null) {
                    // ACTION_DIAL only fills the dialer with the number taken from the "tel:" URI.
                    // The user still places the call, so no call permission is used here.
                    Uri uri = Uri.parse("tel:" + entity.getHoteltel());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        readArguments();
    }

    @Override
    protected HotelIntroducePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void showEmpty() {
        showEmptyView(true);
    }

    @Override
    public void hideLoading() {
        showLoadingView(false);
    }

    public void hideEmpty() {

    }

    private void readArguments() {
        Bundle arg = getArguments();
        if (arg != null) {
            hotelId = arg.getInt("id");
            // Without arguments, hotelId stays 0 and no request is made from here.
            loadData(hotelId);
        }
    }

    @Override
    public Object getTitle() {
        return null;
    }
}
