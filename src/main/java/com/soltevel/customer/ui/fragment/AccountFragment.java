/*
 * Shows the signed-in user's account screen, with nickname, gender and mobile filled in when the
 * presenter calls onUserInfoLoaded. Row clicks open gender or nickname dialogs through listener
 * classes that are handed this fragment. A pending change is kept in gender, pendingNickname and
 * pendingUpdateType. When the presenter reports success, onUpdateSuccess uses pendingUpdateType to
 * pick what to refresh on screen and write back into the cached account object under
 * "KEY_ACCOUNT". The fragment registers with EventBus in initViews and unregisters in onDestroy,
 * and finishes its activity when a RegisterSuccessEvent arrives.
 */
package com.soltevel.customer.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevel.customer.R;
import com.soltevel.customer.bean.UserInfoBean;
import com.soltevel.customer.event.RegisterSuccessEvent;
import com.soltevel.customer.presenter.UserCenterPresenter;
import com.soltevel.customer.push.PushManager;
import com.soltevel.customer.ui.view.UserCenterView;
import com.soltevel.customer.util.SpUtil;
import com.soltevel.customer.util.UserSession;
import com.soltevel.library.mvp.MvpBasePresenter;
import com.soltevel.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class AccountFragment extends BaseFragment implements UserCenterView {

    // 0 = male, 1 = female
    int gender;
    /**
     * Bound to R.id.account_nickname and used only to carry a click listener; the nickname text
     * itself is shown in nicknameText.
     */
    private TextView nicknameView;
    private RelativeLayout avatarRow;
    private RelativeLayout genderRow;
    private RelativeLayout nicknameRow;
    private RelativeLayout logoutRow;
    private RelativeLayout passwordRow;
    private TextView nicknameText;
    private TextView mobileText;
    private TextView genderText;
    /**
     * The nickname that onUpdateSuccess shows and saves when pendingUpdateType is 0.
     */
    String pendingNickname;
    // 1 = gender update, 0 = nickname update
    int pendingUpdateType;

    /**
     * Any code other than 0 or 1 yields an empty string, so an unset or unknown gender shows a
     * blank label.
     */
    private String genderLabel(int gender) {
        if (gender == 0) {
            return "男";
        } else if (gender == 1) {
            return "女";
        } else {
            return "";
        }
    }

    /**
     * Reads the cached user from the session, changes only the gender and writes the whole object
     * back, so its other fields are kept; saveNickname writes under the same "KEY_ACCOUNT" key.
     */
    private void saveGender(int gender) {
        UserInfoBean.ResultEntity user = UserSession.getUserInfo(getActivity());
        user.setGender(gender);
        SpUtil.putObject(getActivity(), "KEY_ACCOUNT", user);
    }

    /**
     * Copies the gender into the field as well, so that showGenderDialog pre-checks the user's
     * current value.
     */
    private void showUserInfo(UserInfoBean.ResultEntity user) {
        nicknameText.setText(user.getNickname());
        this.gender = user.getGender();
        genderText.setText(genderLabel(this.gender));
        mobileText.setText(user.getMobile());
    }

    /**
     * Same read-modify-write as saveGender, changing only the nickname.
     */
    private void saveNickname(String nickname) {
        UserInfoBean.ResultEntity user = UserSession.getUserInfo(getActivity());
        user.setNickname(nickname);
        SpUtil.putObject(getActivity(), "KEY_ACCOUNT", user);
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void showError() {
        showEmptyView(true);
    }

    @Override
    public void showContent() {
        showLoadingView(false);
    }

    @Override
    public void showProgressDialog() {
        showDefaultProgress(true);
    }

    /**
     * The alias is the stored mobile number with the fixed tag "customer_push"; unbindPush must
     * pass the same pair for the delete to match.
     */
    final void bindPush() {
        PushManager.getInstance().setAlias(UserSession.getMobile(getActivity()), "customer_push");
    }

    private void attachPresenter() {
        ((UserCenterPresenter) presenter).loadUserCenter(this);
    }

    /**
     * The alias is deleted before the session is cleared because the mobile number is read from
     * the session; in the other order the lookup would run against cleared data.
     */
    final void unbindPush() {
        PushManager.getInstance().deleteAlias(UserSession.getMobile(getActivity()), "customer_push");
        UserSession.clear(getActivity());
    }

    /**
     * Builds a dialog whose background is dimmed to 0.4 and that has no title; Android requires
     * requestWindowFeature before setContentView and throws otherwise.
     */
    final Dialog showGenderDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(R.layout.dialog_gender);
        RelativeLayout male = (RelativeLayout) dialog.findViewById(R.id.row_gender_male);
        RelativeLayout female = (RelativeLayout) dialog.findViewById(R.id.row_gender_female);
        final ImageView maleChecked = (ImageView) dialog.findViewById(R.id.check_gender_male);
        final ImageView femaleChecked = (ImageView) dialog.findViewById(R.id.check_gender_female);
        // Puts the check mark on the current gender; any other value leaves both images unchecked.
        if (gender == 0) {
            maleChecked.setImageResource(R.mipmap.icon_dialog_checked);
        } else if (gender == 1) {
            femaleChecked.setImageResource(R.mipmap.icon_dialog_checked);
        }
        // Both listeners get both check images and the dialog, so either row can update the two
        // marks and close the dialog.
        male.setOnClickListener(new MaleGenderClickListener(this, maleChecked, femaleChecked, dialog));
        female.setOnClickListener(new FemaleGenderClickListener(this, maleChecked, femaleChecked, dialog));
        dialog.show();
        return dialog;
    }

    /**
     * Same window setup as showGenderDialog; the EditText goes to the confirm listener, which
     * reads the entered nickname from it.
     */
    final Dialog showNicknameDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_dialog);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.4f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(R.layout.dialog_editable);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        final EditText content = (EditText) dialog.findViewById(R.id.dialog_edit);
        Button cancel = (Button) dialog.findViewById(R.id.dialog_btn_reset);
        Button ok = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        title.setText("昵称");
        cancel.setOnClickListener(new NicknameDialogCancelListener(this, dialog));
        ok.setOnClickListener(new NicknameDialogConfirmListener(this, content, dialog));
        dialog.show();
        return dialog;
    }

    protected UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    protected void initViews(View view) {
        // The matching unregister call is in onDestroy. Both must stay in step, or
        // onEventMainThread keeps receiving events after this fragment is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.avatarRow = (RelativeLayout) view.findViewById(R.id.row_avatar);
        this.genderRow = (RelativeLayout) view.findViewById(R.id.row_gender);
        this.nicknameRow = (RelativeLayout) view.findViewById(R.id.row_nickname);
        this.logoutRow = (RelativeLayout) view.findViewById(R.id.account_logout);
        this.passwordRow = (RelativeLayout) view.findViewById(R.id.row_password);
        this.nicknameText = (TextView) view.findViewById(R.id.nickname);
        this.mobileText = (TextView) view.findViewById(R.id.mobile);
        this.genderText = (TextView) view.findViewById(R.id.gender);
        this.nicknameView = (TextView) view.findViewById(R.id.account_nickname);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean.ResultEntity user) {
        showUserInfo(user);
    }

    @Override
    public void onUpdateSuccess(UserInfoBean user, int type) {
        // For gender, the value in the gender field is both displayed and persisted, so it must
        // already hold the new choice when this runs; values other than 0 or 1 do nothing.
        if (pendingUpdateType == 1) {
            ToastUtil.show(getActivity(), "性别修改成功");
            genderText.setText(genderLabel(gender));
            saveGender(gender);
        } else if (pendingUpdateType == 0) {
            ToastUtil.show(getActivity(), "昵称修改成功");
            nicknameText.setText(pendingNickname);
            saveNickname(pendingNickname);
        }
    }

    @Override
    public void onUpdateFailed(String message, int type) {
        showError();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void onViewReady(View view) {
        attachPresenter();
    }

    @Override
    protected void bindListeners() {
        nicknameView.setOnClickListener(new AccountNicknameClickListener(this));
        avatarRow.setOnClickListener(new AvatarRowClickListener(this));
        genderRow.setOnClickListener(new GenderRowClickListener(this));
        nicknameRow.setOnClickListener(new NicknameRowClickListener(this));
        logoutRow.setOnClickListener(new LogoutRowClickListener(this));
        passwordRow.setOnClickListener(new PasswordRowClickListener(this));
    }

    @Override
    protected void initData() {
        // Starts the user-center load; the data come back through onUserInfoLoaded.
        attachPresenter();
    }

    @Override
    protected MvpBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object getTitleText() {
        return "我的账户";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread; the host activity is finished as soon as a non-null
     * RegisterSuccessEvent arrives.
     */
    public void onEventMainThread(RegisterSuccessEvent event) {
        if (event != null) {
            getActivity().finish();
        }
    }
}
