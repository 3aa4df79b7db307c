/*
 * Plain data holder; the pager adapter reads only the image URL, and the whole item goes to the
 * click listener, so id and target are left to the listener.
 */
package com.soltevel.library.customizeView.advertisement;

/**
 * One banner: its image, its id and the target it opens.
 */
public class AdvertisementItem {
    private String imageUrl;
    private String id;
    private String target;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
