/*
 * Builds pages on demand for the controller's pager from its items and options: each page is
 * inflated, given its image through the shared ImageLoader and a tap listener, then added to the
 * container; destroyItem removes it again.
 */
package com.soltevel.library.customizeView.advertisement;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One page per banner: the item layout's ImageView showing the banner image.
 */
class AdvertisementPagerAdapter extends PagerAdapter {
    final AdvertisementController controller;

    AdvertisementPagerAdapter(AdvertisementController controller) {
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return controller.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AdvertisementItem item = controller.items.get(position);
        // The cast requires the item layout's root to be an ImageView; inflating with attachToRoot
        // false gives it the container's layout params without adding it, which addView below then
        // does.
        ImageView page = (ImageView) LayoutInflater.from(container.getContext())
                .inflate(controller.options.itemLayoutId, container, false);
        ImageLoader.getInstance().displayImage(item.getImageUrl(), page, controller.options.imageOptions);
        page.setOnClickListener(new AdvertisementPageClickListener(controller, item));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
