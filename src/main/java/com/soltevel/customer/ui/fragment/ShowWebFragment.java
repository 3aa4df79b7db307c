/*
 * Displays a web page whose address comes in the arguments built by newArguments. initViews reads
 * the address and calls setupWebView. That method enables JavaScript, starts loading, shows a
 * progress bar until loading reaches 100 and keeps followed links inside the same WebView.
 */
package com.soltevel.customer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.soltevel.customer.R;
import com.soltevel.customer.presenter.PushPresenter;

public class ShowWebFragment extends BaseFragment<PushPresenter> {

    public static Bundle newArguments(String url) {
        Bundle args = new Bundle();
        args.putString("pass_url", url);
        return args;
    }

    @Override
    protected PushPresenter buildPresenter() {
        return new PushPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_web;
    }

    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void initViews(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.web_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("pass_url");
        }
        setupWebView();
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initData() {

    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar is shown for any value below 100 and hidden
                // once the page reports 100.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside this
                // WebView instead of handing it to a separate browser app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Set from the arguments in initViews before setupWebView reads it.
     */
    private String url;

    @Override
    public Object getTitle() {
        return "";
    }
}
