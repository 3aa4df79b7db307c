/*
 * Combines a background version check with push registration. The check runs with no loading
 * indicator, and PushVersionCallback shows a prompt only when an update exists. Registration
 * enables the push manager and then sets an alias for the current user.
 */
package com.soltevel.customer.presenter;

import android.app.Activity;
import android.content.Context;

import com.soltevel.customer.api.ServerApi;
import com.soltevel.customer.push.PushManager;
import com.soltevel.customer.ui.view.PushView;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.mvp.BasePresenter;

/**
 * <p>推送绑定与静默检查新版本</p>
 */
public class PushPresenter extends BasePresenter<PushView> {

    /**
     * 检查版本
     */
    public void checkUpdateSilently(Activity act) {
        // No loading indicator is shown. PushVersionCallback stays silent when there is no update
        // and when the request fails.
        ServerApi.checkAppUpdate(act, new PushVersionCallback(this));
    }

    /**
     * 绑定推送服务
     */
    public void registerPushToken(Context context){
        // Alias is the current user's mobile from UserSession, with tag "customer_push".
        PushManager.getInstance().enable().setAlias(UserSession.getMobile(context), "customer_push");
    }
}
