/*
 * Base for the app's screens. onCreateView inflates a shared frame that holds a content container
 * and view stubs for the title bar, loading, empty and error views. onActivityCreated then places
 * the subclass layout in the container and calls initViews, bindListeners and initData in that
 * order. The stubs are inflated lazily the first time a show method needs them and are then
 * toggled by visibility, so the loading, empty and content states replace one another. A single
 * LoadingDialog is created on first use and then reused, and subclasses supply the layout id, the
 * title and the presenter.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.util.LogUtil;
import com.soltevel.customer.widget.LoadingDialog;
import com.soltevel.library.customizeView.TitleBar;
import com.soltevel.library.customizeView.TitleBarListener;
import com.soltevel.library.customizeView.ptr.PtrClassicFrameLayout;
import com.soltevel.library.customizeView.ptr.PtrHandler;
import com.soltevel.library.mvp.MvpBaseFragment;
import com.soltevel.library.mvp.MvpPresenter;
import com.soltevel.library.mvp.MvpView;

public abstract class BaseFragment<P extends MvpPresenter>
        extends MvpBaseFragment<MvpView, P>
        implements TitleBarListener {
    /**
     * The child fragment manager, assigned in onActivityCreated; it is null before then, so
     * replaceFragment needs that step to have run.
     */
    protected FragmentManager fragmentManager;
    private ViewGroup contentContainer;
    private View emptyView;
    private ViewStub emptyStub;
    private View errorView;
    private ViewStub errorStub;
    private TextView errorText;
    private View loadingView;
    private ViewStub loadingStub;
    private TitleBar titleBar;
    private Button retryButton;
    private ViewStub titleStub;
    private LoadingDialog progressDialog;

    /**
     * A ViewStub can inflate only once, so the early return keeps a second call, such as from
     * getTitleBar, from inflating again.
     */
    private void setupTitleBar() {
        if (this.titleBar != null) {
            return;
        }
        titleStub = (ViewStub) getView().findViewById(R.id.title_bar_stub);
        titleBar = (TitleBar) titleStub.inflate();
        titleBar.setTitle(getTitleText());
        titleBar.getLeftButton().setOnClickListener(new TitleBarLeftButtonClickListener(this));
        titleBar.getRightButton().setOnClickListener(new TitleBarRightButtonClickListener(this));
        titleBar.getRightView().setOnClickListener(new TitleBarRightViewClickListener(this));
        // These hooks run after the listeners are set, so a subclass can hide or restyle a button
        // without losing its click handling.
        onLeftButtonBound(titleBar.getLeftButton());
        onRightButtonBound(titleBar.getRightButton());
    }

    /**
     * The dialog is built only on the first call, so its message, theme and cancelable setting
     * stay as given then; later calls only show it again if it is hidden.
     */
    private void showDialog(String message, boolean cancelable, int theme) {
        if (getActivity() == null) {
            return;
        } else {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(getActivity(), message, theme, cancelable);
            }
            if (!progressDialog.isShowing() && getActivity() != null) {
                progressDialog.show();
            }
        }
        return;
    }

    protected abstract void bindListeners();

    /**
     * Presenter factory for screens that build their presenter here; null when they use another.
     */
    protected P buildPresenter() {
        return null;
    }

    @Override
    protected P createPresenter() {
        return buildPresenter();
    }

    /**
     * The screen's title; null means no title bar.
     */
    public Object getTitle() {
        return null;
    }

    /**
     * onActivityCreated reads this to decide whether to build a title bar; by default it defers to
     * getTitle, so overriding either one works.
     */
    public Object getTitleText() {
        return getTitle();
    }

    /**
     * commitAllowingStateLoss does not throw after the activity has saved its state, but the
     * change can be lost if the activity is later restored; returns this so calls can be chained.
     */
    public BaseFragment replaceFragment(int containerId, Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        return this;
    }

    protected abstract void initViews(View view);

    public void onLeftButtonBound(Button button) {
    }

    /**
     * Sets the pull resistance, the pull distance needed to refresh (1.2 times the header height)
     * and the two close durations; pullToRefresh false means the refresh starts on release rather
     * than while pulling.
     */
    protected void setupRefresh(PtrClassicFrameLayout refreshFrameLayout, PtrHandler handler) {
        refreshFrameLayout.setLastUpdateTimeRelateObject(this);
        refreshFrameLayout.setPtrHandler(handler);
        refreshFrameLayout.setResistance(1.7F);
        refreshFrameLayout.setRatioOfHeaderHeightToRefresh(1.2F);
        refreshFrameLayout.setDurationToClose(200);
        refreshFrameLayout.setDurationToCloseHeader(1000);
        refreshFrameLayout.setPullToRefresh(false);
        refreshFrameLayout.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Goes through showDialog, so if a dialog already exists its message is not changed.
     */
    protected void showProgressDialog(String message, boolean cancelable) {
        showDialog(message, cancelable, R.style.Theme_progress);
    }

    protected void showDefaultProgress(boolean cancelable) {
        showDialog("请稍候", cancelable, R.style.Theme_progress);
    }

    protected abstract int getLayoutId();

    protected void onViewReady(View view) {
    }

    public void onRightButtonBound(Button button) {
    }

    /**
     * Shows the empty view with its retry button, for a failed load.
     */
    public void showError() {
        showEmptyView(true);
    }

    /**
     * Hides the loading view and brings the content back.
     */
    public void showContent() {
        showLoadingView(false);
    }

    /**
     * A null or empty message hides the error view; the stub is only located in onActivityCreated,
     * so this must not be called before that.
     */
    protected void showError(String errorMessage) {
        if (errorView == null) {
            errorView = errorStub.inflate();
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            errorView.setVisibility(View.VISIBLE);
            errorText = (TextView) errorView.findViewById(R.id.error_text);
            errorText.setText(errorMessage);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the loading view is inflated on demand; the content and empty views are changed only if
     * they exist. Hiding the loading view brings the content back and also keeps the empty view
     * hidden.
     */
    protected void showLoadingView(boolean show) {
        if (loadingView == null) {
            loadingView = loadingStub.inflate();
        }
        if (show) {
            if (contentContainer != null) {
                contentContainer.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            loadingView.setVisibility(View.VISIBLE);
        } else {
            if (contentContainer != null) {
                contentContainer.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The retry button is looked up once, at inflation, and its listener is attached again on each
     * show.
     */
    protected void showEmptyView(boolean show) {
        if (emptyView == null) {
            emptyView = emptyStub.inflate();
            retryButton = (Button) emptyView.findViewById(R.id.empty_retry);
        }
        if (show) {
            if (contentContainer != null) {
                contentContainer.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new EmptyViewRetryButtonClickListener(this));
        } else {
            if (contentContainer != null) {
                contentContainer.setVisibility(View.VISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.GONE);
        }
    }

    protected abstract void initData();

    /**
     * Inflates the bar on demand, even for a screen whose title suppressed it in
     * onActivityCreated.
     */
    protected TitleBar getTitleBar() {
        setupTitleBar();
        return titleBar;
    }

    protected void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void finishActivity() {
        this.getActivity().finish();
    }

    public void onRetry() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A null view means no layout exists, so none of the setup below runs.
        if (getView() == null) {
            return;
        } else {
            fragmentManager = getChildFragmentManager();

            contentContainer = (ViewGroup) getView().findViewById(R.id.layout_content_container);

            // Clears the container so that it holds only this subclass's layout.
            contentContainer.removeAllViews();

            View contentView = View.inflate(getActivity(), getLayoutId(), null);
            contentContainer.addView(contentView);

            titleStub = (ViewStub) getView().findViewById(R.id.title_bar_stub);
            loadingStub = (ViewStub) getView().findViewById(R.id.loading_view_stub);
            emptyStub = (ViewStub) getView().findViewById(R.id.empty_view_stub);
            errorStub = (ViewStub) getView().findViewById(R.id.error_view_stub);
            // a title of 0 means the fragment has no title bar
            if (getTitleText() != null && !getTitleText().equals(0)) {
                setupTitleBar();
            }
            // The views must be looked up before listeners are bound, and both must be ready
            // before initData, whose loads can call back into the views.
            initViews(contentView);
            bindListeners();
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        LogUtil.info(getClass().getSimpleName());
        // Inflates the shared frame only; the subclass layout is added later, in
        // onActivityCreated.
        return layoutInflater.inflate(R.layout.activity_content, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
