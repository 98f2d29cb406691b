/*
 * Receives WeChat Pay results and shows them. onCreate loads the result layout, makes the close
 * button and the navigation bar's left button finish the activity, creates the WeChat API object
 * and passes it the launching intent. The SDK then calls back onReq or onResp. onNewIntent passes
 * on a new intent the same way when the running activity is reused. onResp acts only on pay
 * responses: it picks a status text by error code and shows a toast when the payment succeeded.
 */
package com.solmelix.zhaozhaowang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelix.mylibrary.widget.toolbar.NavigationBar;
import com.solmelix.zhaozhaowang.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = WXPayEntryActivity.class.getSimpleName();
	
    /**
     * Created in onCreate and used again in onNewIntent, so onNewIntent relies on onCreate having
     * run first.
     */
    private IWXAPI api;
    private TextView mTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		mTextView = (TextView) findViewById(R.id.textView_WXPay_Result);
		Button btn_exit = (Button) findViewById(R.id.btn_WXPay_Close);
		NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navi_bar);
		btn_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK reads the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);

		navigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent");
		super.onNewIntent(intent);
		
		// Makes later getIntent calls return this newest intent instead of the one that first
		// started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.d(TAG, "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		
		// Responses of other types are only logged.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "支付结果 = " + resp.errCode + ", 原因=" + resp.errStr);
            String str = null;
            JSONObject json = null;
            // The success, cancel and communication-error codes each set their own text. Any other
            // code leaves str null, so the text view is shown empty.
            switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				str = "已支付成功";
				json = new JSONObject();
				try {
					json.put("payresult", true);
					// Reached only for ERR_OK, and only if the put above does not throw.
					Toast.makeText(this,"充值成功",Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				str = "支付已取消";
				json = new JSONObject();
				try {
					json.put("payresult", false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case BaseResp.ErrCode.ERR_COMM:
				str = "支付失败，请检查";
				json = new JSONObject();
				try {
					json.put("payresult", false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				json = new JSONObject();
				try {
					json.put("payresult", false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
            mTextView.setText(str);
         }
		}
}
