/*
 * Retrofit callback that routes each outcome to onSuccess or onError for subclasses. A response
 * reaches onSuccess only when the HTTP status is 2xx, a body was parsed and the body reports
 * success; a body carrying the login-invalid code shows a re-login dialog and calls neither hook;
 * every other case goes to onError.
 */
package com.solmelix.zhaozhaowang.http;

import android.support.annotation.NonNull;
import android.util.Log;

import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.zhaozhaowang.bean.base.BaseBean;
import com.solmelix.zhaozhaowang.common.ErrorCode;
import com.solmelix.zhaozhaowang.common.MyApplication;
import com.solmelix.zhaozhaowang.ui.user.UserLoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T extends BaseBean> implements Callback<T> {
    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        T t = response.body();
        if (response.isSuccessful() && t != null) {
            if (t.isSuccess()) {
                onSuccess(t);
            }else {
                // In this branch neither onSuccess nor onError runs, so a subclass waiting on
                // either gets no completion.
                if (t.getErrorCode() == ErrorCode.ERROR_LOGIN_INVALID) {
                    resultCallBack(t.getErrorCode());
                }else {
                    Log.i("jyx", "返回结果：" + JsonUtil.objectToJson(t));
                    onError(t.getMessage().toString());
                }
            }
        }else {
            // Reached on a non-2xx status or an empty body, so t may be null; the message passed
            // on is the HTTP reason phrase.
            Log.i("jyx", "返回结果11：" + JsonUtil.objectToJson(t));
            onError(response.message());

        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // Network errors, timeouts, conversion failures and cancellations land here; the
        // throwable's message can be null.
        onError(t.getMessage());
    }

    private void resultCallBack(int errorCode) {
        if (errorCode == ErrorCode.ERROR_LOGIN_INVALID) {//登录失效
            MyApplication.getInstance().showDialogLogin("登录失效，请重新登录", UserLoginActivity.class);
        }
    }

    protected abstract void onSuccess(T success);

    protected abstract void onError(String message);
}
