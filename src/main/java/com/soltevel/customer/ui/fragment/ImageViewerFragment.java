/*
 * Pages through a hotel's full-size images, one per page, starting at a chosen position, and shows
 * the current image's name and index in the toolbar title. initData takes the position and the
 * serialized HotelImagesBean from the arguments, builds an inline PagerAdapter over the bean's
 * image list and moves to the starting position. The fragment listens to the pager, so each page
 * change updates the title through showImageTitle.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.HotelImagesBean;
import com.soltevel.customer.bean.HotelImagesBean.ResultEntity.PicturesEntity.ImgsEntity;
import com.soltevel.customer.presenter.EmptyPresenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageViewerFragment extends BaseFragment<EmptyPresenter> implements ViewPager.OnPageChangeListener {
    private TextView titleView;
    private ViewPager viewPager;

    /**
     * Image list taken from the bean. It stays null when no bean was passed, which the adapter
     * treats as zero pages.
     */
    ArrayList<ImgsEntity> images;
    /**
     * position is the index in the bean's image list to open first. The bean travels serialized,
     * whole.
     */
    public static Bundle newArguments(int position, HotelImagesBean bean) {
        Bundle arg = new Bundle();
        arg.putInt("pos", position);
        arg.putSerializable("bean", bean);
        return arg;
    }

    protected EmptyPresenter buildPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.toolbar_title);
        viewPager = (ViewPager) view.findViewById(R.id.pager_layout_pager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_activity_image_viewer;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {
        Bundle arg = getArguments();
        if (arg != null) {
            int position = arg.getInt("pos");
            HotelImagesBean bean = (HotelImagesBean) arg.getSerializable("bean");

            if (bean != null) {
                // Assumes the bean's result and pictures are set. The cast requires the image list
                // to be an ArrayList.
                images = (ArrayList<ImgsEntity>) bean.getResult().getPictures().getImgs();
            }

            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images != null ? images.size() : 0;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page's key object is the ImageView itself, as returned by
                    // instantiateItem.
                    return view == object;
                }

                @Override
                public View instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(container.getContext());
                    // The shared ImageLoader fills the new view from the URL without blocking this
                    // call.
                    ImageLoader.getInstance().displayImage(
                            images.get(position).getUrl(),
                            image
                    );
                    // PagerAdapter requires each page to be added to the container before it is
                    // returned.
                    container.addView(image, 0);

                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the view added in instantiateItem once the pager drops that page.
                    container.removeView((View) object);
                }
            });

            // The listener is added before setCurrentItem. The title is also set directly below,
            // because moving to position 0, where the pager already is, fires no page-selected
            // event.
            viewPager.addOnPageChangeListener(this);
            viewPager.setCurrentItem(position);
            showImageTitle(position);
        }
    }

    /**
     * Shows nothing while images is unset or position is out of range. Example: the 3rd of 10
     * images, named "Lobby", gives "Lobby 3/10".
     */
    private void showImageTitle(int position) {
        if (images == null || position >= images.size()) {
            return;
        }
        final ImgsEntity image = images.get(position);
        if (image != null) {
            String title = image.getName() + " " + (position + 1) + "/" + images.size();
            titleView.setText(title);
        }
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the title in step with each page the user settles on.
        showImageTitle(position);
    }
}
