/*
 * Runs phone-number one-key login: it sets up the auth SDK with a token listener, themes the auth
 * page through BaseUIConfig, and requests a login token. A success code hands the token to
 * LoginVM.loginAli, and the ViewModel's IM login status then decides between MainActivity and
 * AddUserInfoActivity. On a token failure, the cancel code finishes the activity and any other
 * code opens LoginActivity for a result. mPhoneNumberAuthHelper is shared by every callback and
 * released in onDestroy. sdkInit must run before oneKeyLogin, because oneKeyLogin passes
 * mTokenResultListener, which sdkInit creates.
 */
package com.callevex.ballen.me.ui;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.sollazo.main.R;
import com.sollazo.main.databinding.ActivityLoginAliBinding;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.callevex.ballen.config.BaseUIConfig;
import com.callevex.ballen.home.ui.MainActivity;
import com.callevex.ballen.me.vm.LoginVM;
import com.veldenor.appframework.data.UserBean;
import com.veldenor.appframework.http.UserInfoManager;
import com.veldenor.appframework.util.MMKVUtil;
import com.veldenor.baselib.component.BaseMVVMActivity;

public class OneKeyLoginActivity extends BaseMVVMActivity<LoginVM, ActivityLoginAliBinding> {
    private static final String TAG = "OneKeyLoginActivity";
    /**
     * Theme type read from the "theme" extra, -1 when the extra is absent, and passed to
     * BaseUIConfig.init.
     */
    private int mUIType;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private BaseUIConfig mUIConfig;
    /**
     * Shows the result returned by LoginActivity, and a long press copies its text.
     */
    private EditText mTvResult;

    /**
     * 初始化接口
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_login_ali;
    }

    @Override
    protected Class<LoginVM> viewModelClass() {
        return LoginVM.class;
    }

    @Override
    protected void initView() {
        //获取配置的主题样式type值
        mUIType = getIntent().getIntExtra("theme", -1);

        mTvResult = (EditText) findViewById(R.id.tv_result);
        sdkInit("YOUR_AUTH_SDK_SECRET");
        // The null check on mUIConfig means configuring the page, starting login and attaching the
        // long-press handler each happen at most once per instance.
        if (null == mUIConfig) {
            mUIConfig = BaseUIConfig.init(mUIType, OneKeyLoginActivity. this, mPhoneNumberAuthHelper);
            oneKeyLogin();
            mTvResult.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mTvResult.setTextIsSelectable(true);
                    mTvResult.setSelectAllOnFocus(true);
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", mTvResult.getText()));// 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                    Toast.makeText(OneKeyLoginActivity. this, "登录token已复制", Toast.LENGTH_SHORT).show();
                    // Returning false leaves the long press unconsumed, so the view's default
                    // long-press handling still runs.
                    return false;
                }
            });

        }
    }

    public void sdkInit(String secretInfo) {
        // Repeated calls keep the first listener and helper.
        if (null == mTokenResultListener) {
            mTokenResultListener = new TokenResultListener() {
                @Override
                public void onTokenSuccess(String ret) {
                    // onTokenSuccess fires for both the page-opened code and the token code, so
                    // the dialog is hidden for each, but only 600000 continues the login.
                    hideLoadingDialog();
                    Log.e(TAG, "获取token成功");
                    try {
                        TokenRet tokenRet = TokenRet.fromJson(ret);

                        // 600001: 唤起授权页成功, 600000: 获取token成功
                        if ("600001".equals(tokenRet.getCode())) {
                            Log.i(TAG, "唤起授权页成功：" + ret);
                        }
                        if ("600000".equals(tokenRet.getCode())) {
                            Log.i(TAG, "获取token成功");
                            getResultWithToken(tokenRet.getToken());
                            // The listener is cleared once a token is in hand, and the auth page
                            // stays open until the IM-login observer quits it.
                            mPhoneNumberAuthHelper.setAuthListener(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTokenFailed(String ret) {
                    Log.e(TAG, "获取token失败：" + ret);

                    hideLoadingDialog();
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    try {
                        TokenRet tokenRet = TokenRet.fromJson(ret);
                        // 700000: 用户取消
                        if ("700000".equals(tokenRet.getCode())) {
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "一键登录失败切换到其他登录方式", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                            // The request code 1002 is matched in onActivityResult.
                            startActivityForResult(intent, 1002);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs after either branch, and also after a JSON parse failure that the
                    // catch swallowed.
                    mPhoneNumberAuthHelper.quitLoginPage();
                    mPhoneNumberAuthHelper.setAuthListener(null);
                }
            };
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
            mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
        }
    }


    private void oneKeyLogin() {
        //唤起授权页
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);

        // 5000 is the timeout passed through to the SDK's token request.
        getLoginToken(5000);
    }

    //点击登录获取token
    public void getLoginToken(int timeout) {

        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
    }

    /**
     * The outcome comes back through getImLoginStatus in initObserver, not as a return value.
     */
    public void getResultWithToken(String mLoginToken) {
        viewModel.loginAli(mLoginToken);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 counts as success, and its data must carry a "result" string. Any
        // other code finishes this activity, including RESULT_OK (-1) and RESULT_CANCELED (0).
        if (requestCode == 1002) {
            if (resultCode == 1) {
                String result = data.getStringExtra("result");
                mTvResult.setText("登陆成功：" + result);
                mTvResult.setMovementMethod(ScrollingMovementMethod.getInstance());

            } else {
                finish();
            }
        }
    }

    public void showLoadingDialog(String loadingText) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(loadingText);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }


    /**
     * Calling this before any dialog was shown is harmless, since mProgressDialog is then null and
     * skipped.
     */
    public void hideLoadingDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUIConfig.onResume();
    }

    /*
     * 生命周期结束时释放UI
     * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the view and XML configs registered for the auth page, then closes the page,
        // because the helper is still held when this activity ends.
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initObserver() {
        super.initObserver();
        viewModel.getImLoginStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Values other than 1 are ignored.
                if (integer == 1) {//说明登录聊天服务器成功
                    UserBean userBean = UserInfoManager.INSTANCE.getUserInfo();
                    // A profile counts as complete only when both nickname and birthday are
                    // non-empty. For example, a nickname with an empty birthday falls through to
                    // AddUserInfoActivity.
                    if (userBean != null && !TextUtils.isEmpty(userBean.info.nickname) && !TextUtils.isEmpty(userBean.info.birthday)) {//说明用户信息已经完善了
                        MainActivity.start(mContext);
                        // Avatar URL and nickname are cached under the "photo" and "nick_name"
                        // keys.
                        MMKVUtil.INSTANCE.encode("photo", userBean.info.avatar_url, false);
                        MMKVUtil.INSTANCE.encode("nick_name", userBean.info.nickname, false);
                        mPhoneNumberAuthHelper.quitLoginPage();
                        finish();
                        return;
                    }
                    // For an incomplete profile the auth page is closed but this activity is not
                    // finished.
                    startActivity(new Intent(OneKeyLoginActivity.this, AddUserInfoActivity.class));
                    mPhoneNumberAuthHelper.quitLoginPage();
                }
            }
        });
    }

    @Override
    protected void initIntent(Intent intent) {

    }
}
