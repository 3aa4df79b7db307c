/*
 * Shows a hotel's pictures in a grid, each cell holding a name and an image loaded through
 * Universal Image Loader. initData hands the presenter the hotel id from the arguments and this
 * fragment as its view. showImages fills the adapter and keeps the whole bean, and the LoadingView
 * callbacks toggle the loading and empty views. Tapping a cell opens ImageViewerFragment in a
 * SingleFragmentActivity with the tapped position and that bean, so the viewer pages through the
 * same list.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelImagesBean;
import com.soltevel.customer.bean.HotelImagesBean.ResultEntity.PicturesEntity.ImgsEntity;
import com.soltevel.customer.presenter.HotelImagesPresenter;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.view.LoadingView;
import com.soltevel.library.adapter.CommonAdapter;
import com.soltevel.library.adapter.CommonViewHolder;
import com.soltevel.library.adapter.ItemBinder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class HotelImagesFragment extends BaseFragment<HotelImagesPresenter> implements AdapterView.OnItemClickListener, LoadingView, ItemBinder<ImgsEntity> {
    private GridView gridView;
    private CommonAdapter adapter;
    private DisplayImageOptions imageOptions;

    /**
     * Last result passed to showImages. It is null until one arrives and is passed whole to the
     * viewer on a tap.
     */
    private HotelImagesBean bean;

    /**
     * The "id" key is read back in initData.
     */
    public static Bundle newArguments(int id) {
        Bundle arg = new Bundle();
        arg.putInt("id", id);
        return arg;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ImgsEntity>(getActivity(), null, R.layout.view_item_hotel_images, this);
    }

    protected HotelImagesPresenter buildPresenter() {
        return new HotelImagesPresenter();
    }

    @Override
    protected void initViews(View view) {
        gridView= (GridView) view.findViewById(R.id.gridview);

        initAdapter();
        gridView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_content_pager_gridview;
    }

    @Override
    protected void bindListeners() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle arg = getArguments();
        if (arg != null) {
            int id = arg.getInt("id");
            // The id goes to the presenter as a string, so 42 becomes "42". Without arguments
            // nothing is requested.
            presenter.loadImages(this, id+"");
        }

        // bindItem passes these options for every cell image.
        initImageOptions();
    }

    @Override
    public void showImages(HotelImagesBean bean) {
        this.bean = bean;
        // A result without pictures leaves the grid as it was, though the bean is still kept.
        if (bean.getResult() != null && bean.getResult().getPictures() != null) {
            adapter.setData(bean.getResult().getPictures().getImgs());
        }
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

    @Override
    protected HotelImagesPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void bindItem(CommonViewHolder holder, ImgsEntity data, int position) {
        // Each cell shows the image name as its label and loads the image URL with the shared
        // options.
        holder.setText(R.id.tv_label, data.getName());
        holder.setImage(R.id.iv_picture, data.getUrl(), imageOptions);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is only checked for null. The viewer receives the position and the bean, not
        // the item, so grid positions must line up with the bean's image list, which is the list
        // the adapter holds.
        ImgsEntity item = (ImgsEntity) parent.getItemAtPosition(position);
        if (item != null) {
            SingleFragmentActivity.start(
                    getActivity(), ImageViewerFragment.class,
                    ImageViewerFragment.newArguments(position, bean)
            );
        }
    }

    private void initImageOptions() {
        // The same ic_empty drawable stands in for a missing URI, a loading image and a failed
        // load. Images are cached in memory and on disk, and EXIF data such as orientation is
        // applied.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public Object getTitle() {
        return null;
    }
}
