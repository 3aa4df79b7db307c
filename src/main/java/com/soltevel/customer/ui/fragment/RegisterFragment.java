/*
 * One form serves three flows chosen by the "type" argument: 1 registers, 2 resets a forgotten
 * password and 3 changes the password. The title and button label follow that type. The code
 * button checks the phone, asks the presenter to send a code and starts a three-minute lockout.
 * Submit validates the phone and passwords, then calls register for type 1 and changePassword for
 * every other type. Success saves the user and push alias after registration, or clears them after
 * a password change; in both cases it posts RegisterSuccessEvent and finishes the activity.
 */
package com.soltevel.customer.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.UserInfoBean.ResultEntity;
import com.soltevel.customer.event.RegisterSuccessEvent;
import com.soltevel.customer.presenter.UserEditPresenter;
import com.soltevel.customer.push.PushManager;
import com.soltevel.customer.ui.view.RegisterView;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.util.ToastUtil;
import com.soltevel.library.util.ValidateUtil;

import de.greenrobot.event.EventBus;

public class RegisterFragment extends BaseFragment implements RegisterView {
    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    /**
     * The verification code is not checked locally; its text is sent as typed.
     */
    EditText codeEdit;

    private TextView submitText;
    TextView getCodeButton;

    /**
     * Stays 0 when no arguments are given; then the title and label are not changed, and submit
     * goes to changePassword.
     */
    int type;
    String phone;
    String password;
    private String confirmPassword;
    String code;

    private CountDownTimer countDownTimer;

    /**
     * Keys "type" and "phone_num" are read back by readArguments.
     */
    public static Bundle createArguments(int type, String phoneNum) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("phone_num", phoneNum);
        return bundle;
    }

    /**
     * The user's mobile becomes the push alias with tag "customer_push"; clearUser removes the
     * same pair.
     */
    private void saveUser(ResultEntity user) {
        UserSession.save(getActivity(), user);
        PushManager.getInstance().setAlias(user.getMobile(), "customer_push");
    }

    private void updateTitle() {
        if (type == 1) {
            getTitleBar().setTitle("注册");
        } else if (type == 2) {
            getTitleBar().setTitle("忘记密码");
        } else if (type == 3) {
            getTitleBar().setTitle("修改密码");
        }
    }

    private void updateSubmitText() {
        if (type == 1) {
            submitText.setText("注册");
        } else if (type == 2) {
            submitText.setText("重置密码");
        } else if (type == 3) {
            submitText.setText("修改密码");
        }
    }

    /**
     * Must run after initViews because it fills phoneEdit; initData calls it before updateTitle
     * and updateSubmitText, which depend on type.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            String phoneNum = arguments.getString("phone_num", "");
            if (!TextUtils.isEmpty(phoneNum)) {
                phoneEdit.setText(phoneNum);
            }
        }
    }

    /**
     * Runs 180000 ms with 1000 ms ticks and shows whole seconds rounded down, so 59500 ms left
     * shows 59. The button stays disabled until onFinish, and the countdown starts at once without
     * waiting for onCodeSent or onCodeError.
     */
    final void startCountDown() {
        getCodeButton.setTextColor(getResources().getColor(R.color.drop_down_default_text_color));
        getCodeButton.setEnabled(false);

        countDownTimer = new CountDownTimer(3 * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int count = (int) (millisUntilFinished / 1000);

                getCodeButton.setText("重新获取" + count + "s");
            }

            @Override
            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取验证码");
                getCodeButton.setTextColor(Color.WHITE);
            }
        };
        countDownTimer.start();
    }

    /**
     * Checks run in order and only the first failure is shown. Length 6 to 20 is inclusive, so 5
     * characters fail while 6 and 20 pass. The read values stay in the fields for the submit
     * request.
     */
    final boolean validateInput() {
        phone = phoneEdit.getText().toString();
        password = passwordEdit.getText().toString();
        confirmPassword = confirmEdit.getText().toString();

        boolean pass = true;

        if (TextUtils.isEmpty(phone)) {
            pass = false;
            ToastUtil.show(getActivity(), "手机号为空");
        } else if (!ValidateUtil.isMobile(phone)) {
            pass = false;
            ToastUtil.show(getActivity(), "请输入正确手机号码");
        } else if (TextUtils.isEmpty(password)) {
            pass = false;
            ToastUtil.show(getActivity(), "请先输入密码");
        } else if (password.length() < 6 || password.length() > 20) {
            pass = false;
            ToastUtil.show(getActivity(), "密码长度为6 - 20位");
        } else if (!password.equals(confirmPassword)) {
            pass = false;
            ToastUtil.show(getActivity(), "两次输入密码不一致");
        }
        return pass;
    }

    /**
     * The alias is removed using the stored mobile, so that happens before the session is cleared.
     */
    private void clearUser() {
        PushManager.getInstance().deleteAlias(UserSession.getMobile(getActivity()), "customer_push");
        UserSession.clear(getActivity());
    }

    protected UserEditPresenter buildPresenter() {
        return new UserEditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initViews(View view) {
        phoneEdit = (EditText) view.findViewById(R.id.et_phone);
        passwordEdit = (EditText) view.findViewById(R.id.password);
        confirmEdit = (EditText) view.findViewById(R.id.confirm_password);
        codeEdit = (EditText) view.findViewById(R.id.code);
        submitText = (TextView) view.findViewById(R.id.submit);
        getCodeButton = (TextView) view.findViewById(R.id.botton_getCode);
    }

    @Override
    protected void bindListeners() {
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    // Type 1 registers; types 2, 3 and any other value go to changePassword with
                    // the same phone, code and password.
                    if (type == 1) {
                        ((UserEditPresenter) presenter).register(RegisterFragment.this, phone, codeEdit.getText().toString(), password, type);
                    } else {
                        ((UserEditPresenter) presenter).changePassword(RegisterFragment.this, phone, codeEdit.getText().toString(), password, type);
                    }
                }
            }
        });
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone field is refreshed here too, so the code request uses the current
                // text.
                phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    phoneEdit.setError("请先输入手机号");
                } else if (!ValidateUtil.isMobile(phone)) {
                    phoneEdit.setError("手机号码有误");
                } else {
                    ((UserEditPresenter) presenter).sendCode(RegisterFragment.this, phone, String.valueOf(type));
                    startCountDown();
                }
            }
        });
    }

    @Override
    protected void initData() {
        readArguments();
        updateTitle();
        updateSubmitText();
    }

    public void showToast(String toast) {
        ToastUtil.show(getActivity(), toast);
    }

    public void showErrorToast(String toast) {
        ToastUtil.show(getActivity(), toast);
    }

    @Override
    public void showLoading() {
        // Loading is shown as a progress dialog, and hideLoading dismisses it.
        showDefaultProgress(true);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected UserEditPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public Object getTitle() {
        return "";
    }

    @Override
    public void onCodeSent() {
    }

    /**
     * Closes the progress dialog before the error toast.
     */
    @Override
    public void onCodeError(String mesage) {
        dismissDialog();
        ToastUtil.show(getActivity(), mesage);
    }

    /**
     * The type parameter is not used.
     */
    @Override
    public void onRegisterSuccess(ResultEntity result, int type) {
        saveUser(result);
        EventBus.getDefault().post(new RegisterSuccessEvent());
        getActivity().finish();
    }

    @Override
    public void onPasswordUpdated(ResultEntity result) {
        // Only types 3 and 2 show a toast, but every type clears the session and finishes.
        if (type == 3) {
            ToastUtil.show(getActivity(), "密码修改成功, 请重新登录");
        } else if (type == 2) {
            ToastUtil.show(getActivity(), "重置密码成功, 请重新登录");
        }
        clearUser();
        EventBus.getDefault().post(new RegisterSuccessEvent());
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        dismissDialog();
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Cancelling the timer stops ticks from updating the code button after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
