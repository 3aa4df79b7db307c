/*
 * Launcher screen: adds the home fragment on first creation, wires three buttons to orders,
 * favourites and the account or login, and attaches a PushPresenter that registers the push token
 * and checks for an update. When the presenter reports a newer version through showUpdate, a
 * dialog offers it, and its positive button starts the download into the files dir. The presenter
 * is attached in onCreate and detached in onDestroy, so the two calls always pair.
 */
package com.soltevel.customer.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.soltevel.customer.R;
import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.bean.VersionInfo;
import com.soltevel.customer.presenter.PushPresenter;
import com.soltevel.customer.ui.fragment.AccountFragment;
import com.soltevel.customer.ui.fragment.HomePageFragment;
import com.soltevel.customer.ui.fragment.HotelCollectListFragment;
import com.soltevel.customer.ui.fragment.LoginFragment;
import com.soltevel.customer.ui.fragment.OrderFragment;
import com.soltevel.customer.ui.view.PushView;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.util.ToastUtil;

/**
 * Launcher: the home page with a row of buttons to orders, favourites and the account. Registers
 * push and checks for a newer version on start.
 */
public class MainActivity extends FragmentActivity implements PushView, View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Posted by SelectCityFragment; the home page receives it as event.CityChangeEvent.
     */
    public static class CityChangeEvent extends com.soltevel.customer.event.CityChangeEvent {
        public CityChangeEvent(String code, String name) {
            super(code, name);
        }
    }

    private PushPresenter presenter;
    /**
     * Kept from showUpdate so that the dialog's button handler, which gets no VersionInfo, knows
     * which file to fetch; it is null until an update is offered.
     */
    private VersionInfo updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the home fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new HomePageFragment()).commit();
        }
        findViewById(R.id.main_orders).setOnClickListener(this);
        findViewById(R.id.main_favorites).setOnClickListener(this);
        findViewById(R.id.main_account).setOnClickListener(this);

        presenter = new PushPresenter();
        presenter.attachView(this);
        // Token registration and the silent check both start here, before any click, and report
        // back to this activity as its PushView.
        presenter.registerPushToken(this);
        presenter.checkUpdateSilently(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any click not on orders or favourites falls through to the last two branches, so the
        // account button is matched only by elimination: a logged-in user gets AccountFragment and
        // anyone else LoginFragment.
        if (v.getId() == R.id.main_orders) {
            SingleFragmentActivity.start(this, OrderFragment.class, null);
        } else if (v.getId() == R.id.main_favorites) {
            SingleFragmentActivity.start(this, HotelCollectListFragment.class, null);
        } else if (UserSession.isLoggedIn(this)) {
            SingleFragmentActivity.start(this, AccountFragment.class, null);
        } else {
            SingleFragmentActivity.start(this, LoginFragment.class, null);
        }
    }

    /**
     * Offers the newer version; a mandatory one cannot be put off.
     */
    @Override
    public void showUpdate(VersionInfo info) {
        updateInfo = info;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + info.result.versionname)
                .setMessage(info.result.content)
                .setPositiveButton("立即更新", this)
                .setCancelable(!info.result.isMandatoryUpdate());
        // A null listener on the negative button only dismisses the dialog.
        if (!info.result.isMandatoryUpdate()) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * "立即更新": downloads the offered file into the app's files dir.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button has this listener, so which is not checked; the toast shows
        // before the download starts.
        ToastUtil.show(this, "正在下载新版本");
        // Reads the updateInfo saved in showUpdate, and hands the callback the target dir and the
        // file name update.apk.
        ServerApi.downloadFile(this, updateInfo.result.downloadurl,
                new UpdateDownloadCallback(this, getFilesDir().getAbsolutePath(), "update.apk"));
    }
}
