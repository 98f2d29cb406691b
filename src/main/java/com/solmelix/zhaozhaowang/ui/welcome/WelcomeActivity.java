/*
 * Runs the splash screen, which checks six runtime permissions and then routes to the main screen
 * or the login screen. Once all permissions are held, granted at once or through the request
 * result, autoLogin reads the saved login JSON and password from preferences and logs in again
 * through RetrofitServer. On success it stores the refreshed login info and tokens and opens
 * MainActivity after a delay. Missing saved data or a login error opens UserLoginActivity instead.
 * A denied permission shows a dialog that leads to app settings or retries the check, and
 * returning from settings re-runs initPermission. DELAY_MILLMIS_TIME is shared state: 2000 ms by
 * default, lowered to 500 ms when permissions are granted through the request result or a saved
 * password is found.
 */
package com.solmelix.zhaozhaowang.ui.welcome;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseFragmentActivity;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PermissionUtils;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StatusBarUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.MainActivity;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.login.LoginBean;
import com.solmelix.zhaozhaowang.databinding.ActivityWelcomeBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;

@ActivityFragmentInject(contentViewId = R.layout.activity_welcome)
public class WelcomeActivity extends BaseFragmentActivity<ActivityWelcomeBinding> {

    /**
     * Not final because the grant and saved-password paths lower it to 500; startHandler reads it
     * when it is called.
     */
    private int DELAY_MILLMIS_TIME = 2000;
    /**
     * Shared by the runtime permission request and the return from the app settings screen.
     */
    private final int REQUEST_PERMISSION_CODE = 1000;

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(getSelfActivity(), true);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initMethod() {
        initPermission();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initPermission() {
        // Only when all six permissions are already held does autoLogin run directly.
        if (PermissionUtils.hasPermissons(getSelfActivity(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            autoLogin();
        } else {
            boolean flag = PermissionUtils.requestPerssions(getSelfActivity(), REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // When requestPerssions returns true, login starts at once; otherwise the flow
            // continues in onRequestPermissionsResult.
            if (flag) {
                autoLogin();
            }
        }
    }

    private void showDialogPermission() {
        MyDialog myDialog = new MyDialog(getSelfActivity());
        myDialog.setContentSize(18f);
        myDialog.setContent(R.string.permission_request).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key stops the dialog from being dismissed with the back
                // button, so the user must press the button.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }

            }
        });
        myDialog.setOnAloneListener(R.string.affirm, new MyDialog.OnAloneListener() {
            @Override
            public void onClick(Dialog dialog) {
                myDialog.dismiss();
                boolean flag = PermissionUtils.requestPerssions(getSelfActivity(), REQUEST_PERMISSION_CODE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (flag) {
                    autoLogin();
                }
            }
        }).show();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            //判断是否有未通过的权限
            boolean flag = false;//全部通过
            // Stops at the first denied entry and shows one dialog; flag then blocks autoLogin. An
            // empty grantResults array leaves flag false, so login proceeds.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    final MyDialog myDialog = new MyDialog(getSelfActivity());
                    myDialog.setContent(R.string.permission_start_setting).setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            } else {
                                return false;
                            }

                        }
                    });
                    myDialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            myDialog.dismiss();
                            //跳转应用设置
                            PermissionUtils.startApplicationDetailsSettings(getSelfActivity(), REQUEST_PERMISSION_CODE);
                        }
                    }).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            myDialog.dismiss();
                            // Cancel re-runs the whole permission check, which may request the
                            // permissions again.
                            initPermission();
                        }
                    }).show();
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                // The shorter delay applies to whichever screen autoLogin opens next.
                DELAY_MILLMIS_TIME = 500;
                autoLogin();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen re-checks permissions, since the user may have
        // changed them there.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            initPermission();
        }
    }

    @Override
    protected void initData() {}

    //开启延时跳转Activity
    public void startHandler(final Class activityClass) {
        // The no-argument Handler posts to the calling thread's looper; the delay is the value
        // DELAY_MILLMIS_TIME holds at this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivityForNoIntent(activityClass);
            }
        }, DELAY_MILLMIS_TIME);
    }

    public void startActivityForNoIntent(Class activity) {
        Intent intent = new Intent(getSelfActivity(), activity);
        startActivity(intent);
        // finish removes the splash from the back stack; the transition override comes after
        // startActivity and finish so the slide animations apply.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    protected void onListener() {}

    private void autoLogin() {
        //实现自动登录
        Object userLoginInfo = PreferencesUtil.get(getSelfActivity(), "userLoginInfo", "");
        // Each of the three checks (saved login JSON, parsed bean, saved password) sends the user
        // to the login screen when it fails.
        if (!StringUtils.isObjectEmpty(userLoginInfo)) {
            LoginBean loginBean = JsonUtil.jsonToObject(userLoginInfo.toString(), LoginBean.class);

            if (!StringUtils.isObjectEmpty(loginBean)) {
                // Appending "" turns the stored Object into a String.
                String userPwd = PreferencesUtil.get(getSelfActivity(), "userPwd", "") + "";
                 if (!StringUtils.isObjectEmpty(userPwd)) {
                    DELAY_MILLMIS_TIME = 500;
                    // Both stored coordinates must be numeric text, since Double.valueOf throws
                    // NumberFormatException on an empty or malformed string.
                    Double lat = Double.valueOf(PreferencesUtil.get(getSelfActivity(), "userlat", "") + "");
                    Double lng = Double.valueOf(PreferencesUtil.get(getSelfActivity(), "userlng", "") + "");

                    // Logs in again with the username from the saved bean and the saved password.
                    RetrofitServer.userLogin(loginBean.getData().getMemberDto().getUsername(), userPwd, lat,lng, new RetrofitCallback<LoginBean>() {
                        @Override
                        protected void onSuccess(LoginBean data) {

                            // Replaces the saved login JSON, token and tk with the fresh response
                            // before MainActivity opens.
                            PreferencesUtil.put(getSelfActivity(),"userLoginInfo",JsonUtil.objectToJson(data));

                            PreferencesUtil.put(getSelfActivity(),"userToken",data.getData().getMemberDto().getToken());
                            PreferencesUtil.put(getSelfActivity(),"userTk",data.getData().getTk());
                            startHandler(MainActivity.class);
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            startHandler(UserLoginActivity.class);
                        }
                    });
                } else {
                    startHandler(UserLoginActivity.class);
                }
            } else {
                startHandler(UserLoginActivity.class);
            }
        } else {
            startHandler(UserLoginActivity.class);
        }
    }
}
