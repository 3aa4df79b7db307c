/*
 * One callback: the entry screen receives the newer version's details so it can offer the update.
 */
package com.soltevel.customer.ui.view;

import com.soltevel.customer.bean.VersionInfo;
import com.soltevel.library.mvp.MvpView;

/**
 * The app's entry screen, offered a newer version found by the silent check.
 */
public interface PushView extends MvpView {
    void showUpdate(VersionInfo info);
}
