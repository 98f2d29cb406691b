/*
 * Retrofit service contract for the app's backend. Each method maps one endpoint path, resolved
 * against the base URL set on the Retrofit instance, to a Call whose response body is converted
 * into the named bean type. Parameters go in as a single untyped map: GET methods send its entries
 * as query parameters through @QueryMap, and the @FormUrlEncoded POST methods send them as form
 * fields through @FieldMap, so map keys must match the server's parameter names. A Call does
 * nothing until it is executed or enqueued; to be handled by RetrofitCallback, the bean type must
 * extend BaseBean.
 */
package com.solmelix.zhaozhaowang.http;

import com.solmelix.zhaozhaowang.bean.MineContactBean;
import com.solmelix.zhaozhaowang.bean.PayorderInfoBean;
import com.solmelix.zhaozhaowang.bean.WechatPayBean;
import com.solmelix.zhaozhaowang.bean.aipay.RechargeAmountBean;
import com.solmelix.zhaozhaowang.bean.base.AppVersionBean;
import com.solmelix.zhaozhaowang.bean.base.MineAboutBean;
import com.solmelix.zhaozhaowang.bean.base.ResultBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterCreaterOrderBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterDetailBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterHistoryBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterIsMoneyBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterKouAccountBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterListBean;
import com.solmelix.zhaozhaowang.bean.hunter.HunterMyHunterBean;
import com.solmelix.zhaozhaowang.bean.login.LoginBean;
import com.solmelix.zhaozhaowang.bean.order.OrderDetailBean;
import com.solmelix.zhaozhaowang.bean.order.OrderMyOrderBean;
import com.solmelix.zhaozhaowang.bean.plat.PlatNumberVerifyBean;
import com.solmelix.zhaozhaowang.bean.plat.PlatOcrBean;
import com.solmelix.zhaozhaowang.bean.plat.PlatPhotographBean;
import com.solmelix.zhaozhaowang.bean.user.UserCommissionerBean;
import com.solmelix.zhaozhaowang.bean.user.UserMsgBean;
import com.solmelix.zhaozhaowang.bean.user.UserPwdBean;
import com.solmelix.zhaozhaowang.bean.user.UserRegisterBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitApi {
    //猎团查询
    @GET("open/hunter/list")
    Call<HunterListBean> hunterList(@QueryMap Map<String, Object> params);

    //猎团历史查询
    @GET("open/hunter/historyList")
    Call<HunterListBean> hunterHistorylist(@QueryMap Map<String, Object> params);

    //猎团历史查询
    @GET("open/hunter/history")
    Call<HunterHistoryBean> hunterHistory(@QueryMap Map<String, Object> params);

    //我的猎团
    @GET("open/hunter/oneMyHunter")
    Call<HunterMyHunterBean> myhunterlist(@QueryMap Map<String, Object> params);

    //猎团充值是否有余额
    @GET("open/hunter/money")
    Call<HunterIsMoneyBean> isMoney(@QueryMap Map<String, Object> params);

    //猎团扣除积分
    @FormUrlEncoded
    @POST("open/hunter/grad")
    Call<HunterDetailBean> hunterGrad(@FieldMap Map<String, Object> params);

    //猎团抢单的明细
    @GET("open/hunter/oneDetail")
    Call<HunterDetailBean> hunterDetail(@QueryMap Map<String, Object> params);

    //猎团历史扣除积分
    @FormUrlEncoded
    @POST("open/hunter/historyGrab")
    Call<HunterDetailBean> hunterHisGrad(@FieldMap Map<String, Object> params);

    //猎团历史抢单的明细
    @GET("open/hunter/historyDetails")
    Call<HunterDetailBean> hunterHisDetail(@QueryMap Map<String, Object> params);

    //猎团续费
    @GET("open/hunter/renewTime")
    Call<ResultBean> renewTime(@QueryMap Map<String, Object> params);

    //猎团抢单生成订单
    @FormUrlEncoded
    @POST("open/order/oneCreateOrder")
    Call<HunterCreaterOrderBean> createOrder(@FieldMap Map<String, Object> params);

    //猎团历史生成订单
    @FormUrlEncoded
    @POST("open/hunter/historyUploadImg")
    Call<HunterCreaterOrderBean> createHisOrder(@FieldMap Map<String, Object> params);

    //我的猎团扣除积分
    @FormUrlEncoded
    @POST("open/hunter/kouAccount")
    Call<HunterKouAccountBean> mineOutPoints(@FieldMap Map<String, Object> params);

    //车牌号校验
    @FormUrlEncoded
    @POST("open/hunter/numberVerify")
    Call<PlatNumberVerifyBean> platNumberVerify(@FieldMap Map<String, Object> params);

    //车牌识别
    @GET("open/hunter/aliOcr")
    Call<PlatOcrBean> platOcr(@QueryMap Map<String, Object> params);

    //拍照订单
    @GET("open/order/snapOrder")
    Call<PlatPhotographBean> snapOrder(@QueryMap Map<String, Object> params);

    //我的订单
    @GET("open/order/orderCondition")
    Call<OrderMyOrderBean> myOrderList(@QueryMap Map<String, Object> params);

    //订单详情
    @GET("open/order/detail")
    Call<OrderDetailBean> orderDetail(@QueryMap Map<String, Object> params);

    //登录
    @FormUrlEncoded
    @POST("open/user/onelogin")
    Call<LoginBean> userLogin(@FieldMap Map<String, Object> params);

    //注册
    @FormUrlEncoded
    @POST("open/user/Register")
    Call<UserRegisterBean> userRegister(@FieldMap Map<String, Object> params);

    //校验手机号
    @GET("open/user/VerificationMobel")
    Call<ResultBean> checkPhone(@QueryMap Map<String, Object> params);

    //获取验证码
    @GET("open/user/VerificationCode")
    Call<UserPwdBean> userVerificationCode(@QueryMap Map<String, Object> params);

    //校验验证码
    @FormUrlEncoded
    @POST("open/user/VerificationMode")
    Call<UserPwdBean> userVerificationMode(@FieldMap Map<String, Object> params);

    //忘记密码
    @GET("open/user/forgetPwd")
    Call<UserPwdBean> userForgetPwd(@QueryMap Map<String, Object> params);

    //修改密码
    @FormUrlEncoded
    @POST("open/user/updatePwd")
    Call<ResultBean> userUpdatePwd(@FieldMap Map<String, Object> params);

    //修改资料
    @FormUrlEncoded
    @POST("open/user/updateInfo")
    Call<ResultBean> updateINfo(@FieldMap Map<String, Object> params);

    //我的信息
    @GET("open/user/myMsg")
    Call<UserMsgBean> userMsg(@QueryMap Map<String, Object> params);

    //专员列表
    @GET("open/user/list")
    Call<UserCommissionerBean> userCommissionerList(@QueryMap Map<String, Object> params);

    //客服
    @GET("open/user/myCustomerService")
    Call<MineContactBean> mineContact(@QueryMap Map<String, Object> params);

    //意见反馈
    @FormUrlEncoded
    @POST("open/feedback/feedback")
    Call<ResultBean> mineFeedbackEditText(@FieldMap Map<String, Object> params);

    //简介
    @GET("open/user/intro")
    Call<MineAboutBean> mineIntro(@QueryMap Map<String, Object> params);

    //充值金额
    @FormUrlEncoded
    @POST("open/user/rechargeAmount")
    Call<RechargeAmountBean> rechargeAmount(@FieldMap Map<String, Object> params);

    //支付宝支付参数
    @GET("open/aliPay/aiPayParam")
    Call<PayorderInfoBean> aipayParam(@QueryMap Map<String, Object> params);

    //微信支付
    @GET("open/weChatPay/unifiedorder")
    Call<WechatPayBean> wechatPay(@QueryMap Map<String, Object> params);

    //版本更新
    @GET("open/appVersion/version")
    Call<AppVersionBean> appVersion(@QueryMap Map<String, Object> params);

//---------------------------------------
    //另外的页面---

    //下载文件
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
