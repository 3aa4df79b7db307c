/*
 * Login screen built on BaseFragment's template: createPresenter, getLayoutId, initViews,
 * bindListeners and initData supply the pieces, and one onClick serves all three clickable views.
 * A valid submission goes to UserInfoPresenter.login, which answers through the UserInfoView
 * callbacks: showLoading and hideLoading wrap the request, onLoginSuccess keeps the session and
 * closes the host activity, and showMessage toasts errors. The register and forgotten-password
 * links carry the typed phone number into RegisterFragment.
 */
package com.soltevel.customer.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.customer.event.RefreshEvent;
import com.soltevel.customer.presenter.UserInfoPresenter;
import com.soltevel.customer.push.PushManager;
import com.soltevel.customer.ui.activity.SingleFragmentActivity;
import com.soltevel.customer.ui.view.UserInfoView;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Login with phone and password, and the way to register or to a forgotten password.
 */
public class LoginFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView, View.OnClickListener {

    /**
     * Filled by initViews; bindListeners and onClick rely on these being set first.
     */
    private EditText phoneEdit;
    private EditText passwordEdit;
    private TextView loginButton;
    private TextView registerText;
    private TextView forgetText;

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public Object getTitle() {
        return "登录";
    }

    @Override
    protected void initViews(View view) {
        phoneEdit = (EditText) view.findViewById(R.id.login_phone);
        passwordEdit = (EditText) view.findViewById(R.id.login_password);
        loginButton = (TextView) view.findViewById(R.id.login_submit);
        registerText = (TextView) view.findViewById(R.id.login_register);
        forgetText = (TextView) view.findViewById(R.id.login_forget);
    }

    @Override
    protected void bindListeners() {
        // One listener serves all three views, and onClick tells them apart by reference.
        loginButton.setOnClickListener(this);
        registerText.setOnClickListener(this);
        forgetText.setOnClickListener(this);
    }

    /**
     * Nothing is loaded before the user acts.
     */
    @Override
    protected void initData() {
    }

    /**
     * Login checks both fields first; register is RegisterFragment type 1, forgotten password type 2.
     */
    @Override
    public void onClick(View v) {
        // The phone is read before branching, so even an empty number is handed to
        // RegisterFragment.
        String phone = phoneEdit.getText().toString();
        if (v == registerText) {
            SingleFragmentActivity.start(getActivity(), RegisterFragment.class, RegisterFragment.createArguments(1, phone));
        } else if (v == forgetText) {
            SingleFragmentActivity.start(getActivity(), RegisterFragment.class, RegisterFragment.createArguments(2, phone));
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getActivity(), "手机号为空");
        } else if (TextUtils.isEmpty(passwordEdit.getText())) {
            ToastUtil.show(getActivity(), "请先输入密码");
        } else {
            presenter.login(this, phone, passwordEdit.getText().toString());
        }
    }

    @Override
    public void showLoading() {
        showDefaultProgress(true);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Keeps the user and the push alias as RegisterFragment does, tells the order lists, closes.
     */
    @Override
    public void onLoginSuccess(UserInfoBean.ResultEntity user) {
        // The session is saved before the event is posted, so subscribers handling the event can
        // already read the new user.
        UserSession.save(getActivity(), user);
        PushManager.getInstance().setAlias(user.getMobile(), "customer_push");
        EventBus.getDefault().post(new RefreshEvent(1));
        ToastUtil.show(getActivity(), "登录成功");
        finishActivity();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getActivity(), message);
    }
}
