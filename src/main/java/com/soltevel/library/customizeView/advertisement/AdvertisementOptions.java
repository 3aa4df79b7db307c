/*
 * No defaults: setup inflates layoutId, the adapter inflates itemLayoutId and passes imageOptions
 * to the image loader.
 */
package com.soltevel.library.customizeView.advertisement;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The carousel's layouts (a FrameLayout root, and an ImageView root per page) and image options.
 */
public class AdvertisementOptions {
    public int layoutId;
    public int itemLayoutId;
    public DisplayImageOptions imageOptions;
}
