/*
 * Lets the user get a licence plate either from a photo recognised through FloatingUtils or by
 * typing it into a LicensePlateView, then submits that plate for matching. The photographType
 * extra picks between photo mode, which shows the image and a retake button, and typed-entry mode,
 * which hides both. A recognition result arrives in the listener's onData, fills the plate view
 * and keeps the FileUpLoadDataBean, whose class name, probability and image URL are sent later.
 * Submitting checks the plate format, asks the server whether viewing costs points, shows a
 * confirm dialog, then calls platNumberVerify. The photo path is shared through the FloatingUtils
 * singleton's strPath, which is cleared whenever the photo or plate is discarded and on destroy.
 */
package com.solmelix.zhaozhaowang.ui.photograph;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.RegexUtils;
import com.solmelix.mylibrary.utils.SpannableStringUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ValuesGainUtil;
import com.solmelix.mylibrary.utils.picture.FileUpLoadDataBean;
import com.solmelix.mylibrary.widget.dialog.MyDialog;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.bean.plat.PlatNumberVerifyBean;
import com.solmelix.zhaozhaowang.common.ZhaozhaoCommon;
import com.solmelix.zhaozhaowang.databinding.ActivityPhotographBinding;
import com.solmelix.zhaozhaowang.http.RetrofitCallback;
import com.solmelix.zhaozhaowang.http.RetrofitServer;
import com.solmelix.zhaozhaowang.observer.HunterObserver;
import com.solmelix.zhaozhaowang.widget.floating.FloatingUtils;
import com.winterpei.LicensePlateView;

/**
 * @ClassName PhotographActivity
 * @Description 随手拍||随手填
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_photograph)
public class PhotographActivity extends BaseActivity<ActivityPhotographBinding> {

	/**
	 * Last plate text reported by the plate view's listener; the submit check validates this
	 * value.
	 */
	private String numberPlatStr  = "";

	private int photographType = PhotographType.PHOTOGRAPH_TYPE_01;
	/**
	 * Non-null only after recognition returns a valid plate; while null, platNumberVerify sends an
	 * empty class name, zero probability and an empty URL.
	 */
	private FileUpLoadDataBean fileUpLoadDataBean;

	@Override
	protected void initView() {
		// Falls back to photo mode when the intent carries no photographType extra.
		photographType = getIntent().getIntExtra("photographType",photographType);
	}


	@Override
	protected void initData() {
		numberPlatStr = "";
		initPhotographView();
		// A path already held by the singleton is uploaded at once; the progress shown here is
		// dismissed in the result listener.
		if (!StringUtils.isObjectEmpty(FloatingUtils.getInstance().strPath)){
			showProgress();
			FloatingUtils.getInstance().updateImage(FloatingUtils.getInstance().strPath);
		}else {
			FloatingUtils.getInstance().loadImageDefault(getSelfActivity(),binding.photographIv);
		}
	}

	@Override
	protected void initToolBar() {
		if (photographType == PhotographType.PHOTOGRAPH_TYPE_01){//随手拍
			binding.naviBar.setTitle("随手拍");
		}else if (photographType == PhotographType.PHOTOGRAPH_TYPE_02){//随手填
			binding.naviBar.setTitle("随手填");
		}
		// Retake resets the labels, plate text and stored path before starting the camera, so an
		// old photo cannot stay paired with a new plate.
		binding.naviBar.setOnRightBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showProgress();
				numberPlatStr = "";
				initPhotographView();
				binding.numberPlateEdt.clearEditText();
				FloatingUtils.getInstance().strPath = "";
				FloatingUtils.getInstance().loadImageDefault(getSelfActivity(),binding.photographIv);
				FloatingUtils.getInstance().startTAkePhoto(getSelfActivity());
			}
		});
	}

	@Override
	protected void onListener() {
		binding.naviBar.setOnLeftBtnClickListener(v -> finish());
		binding.photographIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Preview opens only when a photo path is stored.
				if (!StringUtils.isObjectEmpty(FloatingUtils.getInstance().strPath)){
					FloatingUtils.getInstance().lookPicture(getSelfActivity(),FloatingUtils.getInstance().strPath);
				}
			}
		});
		FloatingUtils.getInstance().setOnResultDataListener(new FloatingUtils.OnResultDataListener() {
			@Override
			public void onSucceed(String path) {

			}

			@Override
			public void onData(Object object) {
				dismissProgress();
				if (object instanceof FileUpLoadDataBean){
					FileUpLoadDataBean bean = (FileUpLoadDataBean)object;
					// A missing data object and missing text are both treated as no plate found.
					if (StringUtils.isObjectEmpty(bean.getData()) ||
							StringUtils.isObjectEmpty(bean.getData().getTxt())){
						toast("未找到车牌信息，请重新拍摄.");
					}else {
						// The plate pickers are hidden because the recognised text already fills
						// the plate.
						if (RegexUtils.checkPlateNum(bean.getData().getTxt())){
							binding.numberPlateEdt.clearEditText();
							binding.numberPlateEdt.setEditContent(bean.getData().getTxt());
							binding.numberPlateEdt.hideNumView();
							binding.numberPlateEdt.hideProvinceView();
							fileUpLoadDataBean = bean;
							FloatingUtils.getInstance().loadImage(getSelfActivity(),binding.photographIv,FloatingUtils.getInstance().strPath);
							binding.platInfoLl.setVisibility(View.VISIBLE);
							binding.platTypeTxt.setText(bean.getData().getCls_name()+"");
							binding.platProbTxt.setText(ZhaozhaoCommon.doubleColor(getSelfActivity(),"相似度",bean.getData().getProb()));
							// Returning here skips the reset below, so a valid result keeps both
							// the bean and the path.
							return;
						}else {
							toast("错误车牌号，请重新拍摄");
						}
					}
					// Reached for both an empty result and an invalid plate; drops the bean and
					// path so a rejected photo is not sent with a plate.
					fileUpLoadDataBean = null;
					FloatingUtils.getInstance().strPath = "";
					binding.platInfoLl.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(String msg) {
				// The bean and path are left as they were; only the info row is hidden.
				dismissProgress();
				toast(msg);
				binding.platInfoLl.setVisibility(View.GONE);
			}

			@Override
			public void onCancle() {
				dismissProgress();
			}
		});
		binding.submitTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// For example, a half-typed plate fails checkPlateNum and stops here before any
				// network call.
				if (StringUtils.isObjectEmpty(numberPlatStr) ||
						!RegexUtils.checkPlateNum(numberPlatStr)){
					toast("请输入正确的车牌号");
					return;
				}
				isMoney();
			}
		});
	}

	@Override
	protected void initMethod() {
		platView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On OK the photo at strPath is uploaded for recognition; any other result clears the path
		// and plate and shows the province picker again.
		if (requestCode == 1){
			if (resultCode == RESULT_OK){
				FloatingUtils.getInstance().updateImage(FloatingUtils.getInstance().strPath);
			}else{
				if (resultCode == RESULT_CANCELED){
					FloatingUtils.getInstance().strPath = "";
					binding.numberPlateEdt.clearEditText();
					binding.numberPlateEdt.showProvinceView();
					dismissProgress();
				}else {
					FloatingUtils.getInstance().strPath = "";
					binding.numberPlateEdt.clearEditText();
					binding.numberPlateEdt.showProvinceView();
					dismissProgress();
				}
			}
		}
	}

	private void platView() {

		binding.numberPlateEdt.setInputListener(new LicensePlateView.InputListener() {
			@Override
			public void inputComplete(String str) {
				// When a plate was already complete and the new one differs, the photo no longer
				// matches it, so the path is cleared and initPhotographView drops the bean.
				if (!StringUtils.isObjectEmpty(numberPlatStr) && !StringUtils.isObjectEmpty(str)){
					if (!TextUtils.equals(str,numberPlatStr)){
						FloatingUtils.getInstance().strPath = "";
						initPhotographView();
					}
				}
				numberPlatStr = str;
			}

			@Override
			public void deleteContent() {
				// Re-reads the partial text from the view, and discards the photo and bean because
				// the plate is being edited.
				numberPlatStr = binding.numberPlateEdt.getEditContent();
				FloatingUtils.getInstance().strPath = "";
				FloatingUtils.getInstance().loadImageDefault(getSelfActivity(),binding.photographIv);
				fileUpLoadDataBean = null;
			}
		});
		binding.numberPlateEdt.setKeyboardContainerLayout(binding.numberPlateRl);
		binding.numberPlateEdt.showLastView();
		binding.numberPlateEdt.hideLastView();
		binding.numberPlateEdt.onSetTextColor( R.color.blue);

	}

	/**
	 * Sets labels and visibility for the current mode and always clears fileUpLoadDataBean;
	 * callers clear strPath first when the photo itself must go.
	 */
	private void initPhotographView() {
		if (photographType == PhotographType.PHOTOGRAPH_TYPE_01){//随手拍
			binding.photographIv.setVisibility(View.VISIBLE);
			binding.photoTitleLl.setVisibility(View.VISIBLE);
			binding.naviBar.setRightBtnText( "重拍");
			binding.platTitleTxt.setText( "车牌号:");
			// Only photo mode hides the info row here; typed-entry mode leaves it as it is.
			binding.platInfoLl.setVisibility(View.GONE);
		}else if (photographType == PhotographType.PHOTOGRAPH_TYPE_02){//随手填
			binding.photographIv.setVisibility(View.GONE);
			binding.photoTitleLl.setVisibility(View.INVISIBLE);
			binding.naviBar.setRightBtnText( "");
			binding.platTitleTxt.setText( "请输入车牌号:");
		}
		fileUpLoadDataBean = null;
		// The default image is loaded only when no photo path is held, so a kept photo stays on
		// screen.
		if (StringUtils.isObjectEmpty(FloatingUtils.getInstance().strPath)){
			FloatingUtils.getInstance().loadImageDefault(getSelfActivity(),binding.photographIv);

		}

	}

	/********************* 接口交互 ***************/

	private void isMoneyDialog(HunterIsMoneyBean bean) {
		// Shows the point cost from the isMoney response; confirming starts the verification
		// request.
		MyDialog myDialog = new MyDialog(getSelfActivity());
		myDialog.setTitle("确认查看？");
		myDialog.setContent("花费 " + bean.getData().getDot() + "点匹配车辆信息\n" +
				"(未产生匹配信息将不产生扣点)");
		myDialog.setOnPositiveListener(R.string.affirm, new MyDialog.OnPositiveListener() {
			@Override
			public void onClick(Dialog dialog) {
				dialog.dismiss();
				platNumberVerify();
			}
		}).setOnNegativeListener(R.string.cancle, new MyDialog.OnNegativeListener() {
			@Override
			public void onClick(Dialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * 是否收费查看车辆信息
	 */
	private void isMoney(){
		showProgress();
		// The result decides whether the confirm dialog appears: code 0 means too few points, any
		// other code opens the dialog.
		RetrofitServer.isMoney(2,new RetrofitCallback<HunterIsMoneyBean>() {
			@Override
			protected void onSuccess(HunterIsMoneyBean bean) {
				dismissProgress();
				// Without a data object, a generic error toast is shown and nothing is submitted.
				if (!StringUtils.isObjectEmpty(bean.getData())){
					if (bean.getData().getCode()==0){//数量不足
						toast("您的点数不足，无法查看车辆匹配信息");
					}else {
						isMoneyDialog(bean);
					}
				}else {
					toast("数据异常");
				}
			}

			@Override
			protected void onError(String msg) {
				dismissProgress();
				toast(msg);
			}
		});
	}

	/**
	 * 车牌号提交验证
	 */
	private void platNumberVerify() {
		// Defaults used when there is no recognition result, as in typed-entry mode.
		String cls_name = "";
		Double prob = 0.0;
		String url = "";
		if (!StringUtils.isObjectEmpty(fileUpLoadDataBean)){
			cls_name = fileUpLoadDataBean.getData().getCls_name();
			if (!StringUtils.isObjectEmpty(fileUpLoadDataBean.getData())){
				if (!StringUtils.isObjectEmpty(fileUpLoadDataBean.getData().getProb())){
					prob = fileUpLoadDataBean.getData().getProb();
				}
				if (!StringUtils.isObjectEmpty(fileUpLoadDataBean.getData().getResult()) &&
						!StringUtils.isObjectEmpty(fileUpLoadDataBean.getData().getResult().getUrl())){
					url = fileUpLoadDataBean.getData().getResult().getUrl();
				}
			}
		}

		// Sends the plate and mode together with the recognition details, which are empty for a
		// typed plate.
		RetrofitServer.platNumberVerify(numberPlatStr,cls_name,photographType,prob,url,new RetrofitCallback<PlatNumberVerifyBean>() {
			@Override
			protected void onSuccess(PlatNumberVerifyBean bean) {
				dismissProgress();
				// Code 1 shows the success dialog and closes the screen on confirm; any other code
				// shows the server message and keeps the screen open.
				if (bean.getData().getCode() == 1){
					HunterObserver.getInstance().hunterStatusUpdate(604,0);
					SpannableStringBuilder msg = SpannableStringUtils.getBuilder("恭喜您匹配中了悬赏任务")
							.setForegroundColor(ValuesGainUtil.getInstance().getValuesColor(getSelfActivity(), R.color.red))
							.setBold().create(getSelfActivity());
					MyDialog myDialog = new MyDialog(getSelfActivity());
					myDialog.setMyTitle(msg);
					myDialog.setContent("请去随手订单查看委托方联系方式");
					myDialog.setIsShowTitleIcon(true);
					myDialog.setOnAloneListener("确认", new MyDialog.OnAloneListener() {
						@Override
						public void onClick(Dialog dialog) {
							dialog.dismiss();
							finish();
						}
					}).show();
					return;
				}
				MyDialog myDialog = new MyDialog(getSelfActivity());
				myDialog.setTitle(getString(R.string.information_tips));
				myDialog.setContent(bean.getData().getMsg());
				myDialog.setOnAloneListener("确认", new MyDialog.OnAloneListener() {
					@Override
					public void onClick(Dialog dialog) {
						dialog.dismiss();
					}
				}).show();
			}

			@Override
			protected void onError(String msg) {
				// Shows the error in a dialog instead of a toast, then hides the progress.
				showDilog(msg);
				dismissProgress();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the shared path and listener stops a later screen from reusing this photo and
		// stops callbacks reaching this finished activity.
		FloatingUtils.getInstance().strPath = "";
		FloatingUtils.getInstance().setOnResultDataListener(null);
	}
}
