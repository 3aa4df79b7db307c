/*
 * Callbacks for the manual version check: a single boolean loading switch, the newer version's
 * details, and a message for other outcomes.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.VersionInfo;
import com.soltevel.library.mvp.MvpView;

/**
 * Checking for a newer app version on request.
 */
public interface VersionView extends MvpView {
    void setLoading(boolean loading);

    void showUpdate(VersionInfo info);

    void showMessage(String message);
}
