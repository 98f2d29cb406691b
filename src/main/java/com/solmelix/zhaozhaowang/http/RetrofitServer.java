/*
 * Builds and sends HTTP requests for the app: each static method packs its arguments, plus values
 * read from shared preferences, into a fresh HashMap of named fields. It passes that map to the
 * matching RetrofitApi method obtained through HttpRequest.with, then enqueues the resulting call
 * so the reply reaches the caller's Callback asynchronously. The methods share no fields. Their
 * common state is what preferences hold: the session token under "userTk", the position under
 * "userlat" and "userlng", and the address under "userAddress". Two detail lookups branch on a
 * flag to one of two endpoints, and login creates and stores a device id when no usable one
 * exists.
 */
package com.solmelix.zhaozhaowang.http;

import android.util.Log;

import com.solmelix.mylibrary.base.BaseApplication;
import com.solmelix.mylibrary.utils.AppInfoUtils;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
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
import com.solmelix.zhaozhaowang.common.MyApplication;

import java.util.HashMap;

import retrofit2.Callback;

/**
 * Retrofit Server
 */
public class RetrofitServer {


    /**
     * 用户登录
     */
    public static void userLogin(String username,
                                 String password,
                                 Double lat,
                                 Double lon,
                                 Callback<LoginBean> callback) {

        // Appending an empty string turns whatever the preference lookup returns into a String, so
        // the emptiness and length checks below run on text.
        String rNumber = PreferencesUtil.get(MyApplication.mContext, "radomNumber", "")+"";

        // A stored id is reused only when it is non-empty and exactly 64 characters long; any
        // other value, for example a 10-character leftover, is replaced before the request is
        // built.
        if (StringUtils.isObjectEmpty(rNumber) ||
                rNumber.length()!=64){
            // The new value is saved right away, so a later login reads it back instead of
            // generating another, as long as it passes the 64-character test.
            rNumber = AppInfoUtils.getNumLargeSmallLetter();
            PreferencesUtil.put(MyApplication.mContext, "radomNumber", rNumber);
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("username", username);
        map.put("password", password);
        map.put("regId", rNumber);
        // The method takes lat before lon, but the longitude is sent as "lng"; swapping the
        // arguments at a call site would send the coordinates reversed without any error.
        map.put("lng", lon);
        map.put("lat", lat);
        map.put("isAnd", true);
        // enqueue returns at once; the LoginBean or a failure reaches the callback later, so the
        // caller has no result when this method returns, and the same holds for every method
        // below.
        HttpRequest.with(RetrofitApi.class)
                .userLogin(map)
                .enqueue(callback);
    }

    /**
     * 获取口币
     */
    public static void mineOutPoints(Callback<HunterKouAccountBean> callback) {
        // Only the stored session token is sent; the server identifies the account from it alone.
        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        HttpRequest.with(RetrofitApi.class)
                .mineOutPoints(map)
                .enqueue(callback);
    }


    /**
     * 用户反馈
     */
    public static void mineFeedback(String content,//反馈内容
                                    String imgs,

                                    Callback<ResultBean> callback) {
        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("content", content);
        // imgs is passed through as one String; this method does no joining or checking of it.
        map.put("imgs", imgs);
        HttpRequest.with(RetrofitApi.class)
                .mineFeedbackEditText(map)
                .enqueue(callback);
    }

    /**
     * 寻车列表页
     */
    public static void hunterList(int status,//状态
                                  String searchKey,//搜索关键字：车辆车牌或者车辆dn码
                                  int offset,//开始位置
                                  int limit,//分页大小

                                  Callback<HunterListBean> callback) {

        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("searchKey", searchKey);
        // offset is the start position and limit the page size, as in the other paged lists below.
        map.put("offset", offset);
        map.put("limit", limit);
        // status is forwarded unchecked; which values are valid is left to the server.
        map.put("status", status);
        HttpRequest.with(RetrofitApi.class)
                .hunterList(map)
                .enqueue(callback);
    }
    /**
     * 寻车记录
     */
    public static void hunterHistorylist(int status,//状态
                                         String searchKey,//搜索关键字：车辆车牌或者车辆dn码
                                         int offset,//开始位置
                                         int limit,//分页大小

                                         Callback<HunterListBean> callback) {

        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        // Builds exactly the same five fields as hunterList and differs only in the endpoint, so a
        // field added to one map must be added to the other to keep the two lists in step.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("searchKey", searchKey);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("status", status);
        HttpRequest.with(RetrofitApi.class)
                .hunterHistorylist(map)
                .enqueue(callback);
    }

    /**
     * 我的搜索列表页
     */
    public static void myhunterlist(String searchKey,//搜索关键字：车辆车牌或者车辆dn码
                                    int offset,//开始位置
                                    int limit,//分页大小

                                    Callback<HunterMyHunterBean> callback) {

        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        // Unlike the two lists above, no status field is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("searchKey", searchKey);
        map.put("offset", offset);
        map.put("limit", limit);

        HttpRequest.with(RetrofitApi.class)
                .myhunterlist(map)
                .enqueue(callback);
    }

    /**
     * 自动寻车 竞价订单详情
     */
    public static void hunterDetial(Boolean isHistory,//是否是历史列表 true-是历史列表 ,false-不是历史列表
                                    int hunterId,//历史记录ID
                                    int zzHunterId,//寻车订单主键
                                    int vinId,// 车辆标识

                                    Callback<HunterDetailBean> callback) {
        // isHistory is a Boolean object, so null throws NullPointerException on unboxing here;
        // true hands the three ids to hunterGrad, which builds the identical map but posts it to a
        // different endpoint.
        if (isHistory) {
            hunterGrad(hunterId,zzHunterId,vinId,callback);
        } else {
            // Double.valueOf parses the stored text, so both keys must hold numbers such as
            // "31.23"; an empty or non-numeric value throws NumberFormatException here and no
            // request is sent.
            Double userLat = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlat", "")+"");
            Double userLon = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlng", "")+"");
            String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
            String addressString= PreferencesUtil.get(MyApplication.mContext, "userAddress", "")+"";
            HashMap<String, Object> map = new HashMap<>();
            map.put("tk", tk);
            map.put("hunterId", hunterId);//历史记录ID
            map.put("vinId", vinId);
            map.put("isAnd", true);
            map.put("lat", userLat);
            map.put("lng", userLon);
            map.put("address", addressString);
            map.put("zzHunterId", zzHunterId);//主键id
            Log.i("jyx",JsonUtil.objectToJson(map));
            // This is the non-history branch; both branches deliver a HunterDetailBean, so one
            // callback handles either.
            HttpRequest.with(RetrofitApi.class)
                    .hunterDetail(map)
                    .enqueue(callback);
        }
    }
    /**
     * 自动寻车 竞价订单详情
     */
    public static void hunterGrad(int hunterId,
                                    int zzHunterId,
                                    int vinId,
                                    Callback<HunterDetailBean> callback) {


            // Reads location, token and address exactly as the non-history branch of hunterDetial
            // does, with the same rule that the stored coordinates parse as numbers; being public,
            // it can also be called directly without the flag.
            Double userLat = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlat", "")+"");
            Double userLon = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlng", "")+"");
            String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
            String addressString= PreferencesUtil.get(MyApplication.mContext, "userAddress", "")+"";
            HashMap<String, Object> map = new HashMap<>();
            map.put("tk", tk);
            map.put("hunterId", hunterId);//历史记录ID
            map.put("vinId", vinId);
            map.put("isAnd", true);
            map.put("lat", userLat);
            map.put("lng", userLon);
            map.put("address", addressString);
            map.put("zzHunterId", zzHunterId);//主键id
            Log.i("jyx",JsonUtil.objectToJson(map));
            // Only the endpoint distinguishes this request from hunterDetail; every field and
            // value match.
            HttpRequest.with(RetrofitApi.class)
                    .hunterGrad(map)
                    .enqueue(callback);

    }


    /**
     * 我的寻车下的竞价接口（创建订单）
     */
    public static void createOrder(String picPath,//图片地址 多图用逗号分
                                   int hunterId,
                                    Callback<HunterCreaterOrderBean> callback) {

        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        // The argument named hunterId is sent under "zzHunterId", the key the detail requests use
        // for the order primary key, not under "hunterId".
        map.put("zzHunterId", hunterId);
        map.put("picPath", picPath);
        HttpRequest.with(RetrofitApi.class)
                .createOrder(map)
                .enqueue(callback);
    }


    /**
     * 历史记录 竞价订单详情
     */
    public static void hunterHisDetial(Boolean isGrad,//是否是历史列表
                                       int zzHunterId,
                                    int zzhunterHistoryId,
                                    Callback<HunterDetailBean> callback) {
        // The flag picks which id is used: true sends only zzHunterId via hunterHisGrad and
        // ignores zzhunterHistoryId, false sends only zzhunterHistoryId and ignores zzHunterId; a
        // null flag throws on unboxing.
        if (isGrad) {
            hunterHisGrad(zzHunterId,callback);
        } else {
            // Neither history branch sends the address or isAnd, unlike the non-history detail
            // calls, but the stored coordinates must still parse as numbers.
            Double userLat = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlat", "")+"");
            Double userLon = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlng", "")+"");
            String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
            HashMap<String, Object> map = new HashMap<>();
            map.put("tk", tk);
            map.put("lat", userLat);
            map.put("lng", userLon);
            map.put("zzhunterHistoryId", zzhunterHistoryId);

            Log.i("jyx",JsonUtil.objectToJson(map));
            HttpRequest.with(RetrofitApi.class)
                    .hunterHisDetail(map)
                    .enqueue(callback);
        }
    }
    /**
     * 历史记录 竞价订单详情
     */
    public static void hunterHisGrad(int zzHunterId,
                                      Callback<HunterDetailBean> callback) {

            // Same coordinate rule as above; this map differs from hunterHisDetial's other branch
            // only in carrying zzHunterId instead of zzhunterHistoryId.
            Double userLat = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlat", "")+"");
            Double userLon = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlng", "")+"");
            String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
            HashMap<String, Object> map = new HashMap<>();
            map.put("tk", tk);
            map.put("lat", userLat);
            map.put("lng", userLon);
            map.put("zzHunterId", zzHunterId);

            Log.i("jyx",JsonUtil.objectToJson(map));
            HttpRequest.with(RetrofitApi.class)
                    .hunterHisGrad(map)
                    .enqueue(callback);

    }

    /**
     * 历史记录 点击寻车的特殊价格
     */
    public static void createHisOrder(String img,//图片地址 多图用逗号分
                                      int zzhunterHistoryId,
                                   Callback<HunterCreaterOrderBean> callback) {

        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("zzhunterHistoryId", zzhunterHistoryId);
        // The image list goes under "img" here, whereas createOrder sends the same kind of
        // comma-separated value under "picPath".
        map.put("img", img);
        HttpRequest.with(RetrofitApi.class)
                .createHisOrder(map)
                .enqueue(callback);
    }



    /**
     * 我的订单列表
     */
    public static void myOrderList(int status,//-1：全部，1：待支付，3：寻车中,
                                   // 5：寻车完成支付完成 待自取,7：寻车完成支付完成 待发货
                                   String searchKey,//搜索关键字（如车辆车牌或者车辆dn码等）
                                   int offset,//当前条容器总数
                                   int limit,//每页请求个数

                                   Callback<OrderMyOrderBean> callback) {

        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("status", status);
        map.put("searchKey", searchKey);
        // offset is the number of items the list already holds, so after loading two pages of 10
        // the next call passes offset 20 with limit 10.
        map.put("offset", offset);
        map.put("limit", limit);
        Log.i("jyx",JsonUtil.objectToJson(map));
        HttpRequest.with(RetrofitApi.class)
                .myOrderList(map)
                .enqueue(callback);
    }

    /**
     * 竞价订单列表
     */
    public static void orderDetail(int hunterId,//寻车历史列表中的商户ID
                                   int zzHunterId,//寻车订单主键
                                   int vinId,//车辆标识

                                   Callback<OrderDetailBean> callback) {
        // Builds the same map as hunterDetial's non-history branch, with the same coordinate rule,
        // but posts to orderDetail and yields an OrderDetailBean.
        Double userLat = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlat", "")+"");
        Double userLon = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlng", "")+"");
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        String addressString= PreferencesUtil.get(MyApplication.mContext, "userAddress", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("hunterId", hunterId);
        map.put("vinId", vinId);
        map.put("isAnd", true);
        map.put("lat", userLat);
        map.put("lng", userLon);
        map.put("address", addressString);
        map.put("zzHunterId", zzHunterId);//主键id
        HttpRequest.with(RetrofitApi.class)
                .orderDetail(map)
                .enqueue(callback);
    }

    /**
     * 个人信息 回显
     */
    public static void userMsg(Callback<UserMsgBean> callback) {

        // The profile is requested with the session token alone.
        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        HttpRequest.with(RetrofitApi.class)
                .userMsg(map)
                .enqueue(callback);
    }


    /**
     * 是否可交易
     */
    public static void isMoney(int type,
                               Callback<HunterIsMoneyBean> callback) {
        String tk = PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        // type is forwarded as given; its meanings are decided by the server.
        map.put("type", type);
        HttpRequest.with(RetrofitApi.class)
                .isMoney(map)
                .enqueue(callback);
    }


    /**
     * 修改昵称/头像
     */
    public static void updateInfo(String nickName,
                                  String img,
                                  Callback<ResultBean> callback) {

        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        // The keys differ from the parameter names: nickName goes as "nickname" and img as
        // "avatar", and both keys are put into the map even when an argument is null.
        map.put("nickname", nickName);
        map.put("avatar", img);

        HttpRequest.with(RetrofitApi.class)
                .updateINfo(map)
                .enqueue(callback);
    }

    /**
     * 最新的版本号
     */
    public static void appVersion(Callback<AppVersionBean> callback) {

        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        // source and isAnd are fixed at the integer 1 on every version check; isAnd is a number
        // here while other requests put Boolean true under the same key.
        map.put("source", 1);
        map.put("isAnd", 1);
        HttpRequest.with(RetrofitApi.class)
                .appVersion(map)
                .enqueue(callback);
    }
    /**
     * 车牌照识别
     */
    public static void platOcr(String imgUrl,
                               Callback<PlatOcrBean> callback) {

        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        // The image is passed only as a URL string; no image data travels in this request.
        map.put("imgUrl", imgUrl);

        HttpRequest.with(RetrofitApi.class)
                .platOcr(map)
                .enqueue(callback);
    }
    /**
     * 车辆归属地查询
     */
    public static void platNumberVerify(String numberStr,//数字符串
                                        String typeTextStr,//类型描述
                                        int type,//识别类型 1 车牌号 2车架号
                                        Double similarity,//相似度
                                        String imgUrl,//图片地址


                                        Callback<PlatNumberVerifyBean> callback) {
        // The stored coordinates must parse as numbers, as in the detail calls, but this request
        // names its fields differently: "longitude", "latitude" and "addressStr" instead of "lng",
        // "lat" and "address".
        Double userLat = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlat", "")+"");
        Double userLon = Double.valueOf(PreferencesUtil.get(BaseApplication.getInstance(), "userlng", "")+"");
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        String addressString= PreferencesUtil.get(MyApplication.mContext, "userAddress", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("addressStr", addressString);
        map.put("number", numberStr);
        map.put("longitude", userLon);
        map.put("latitude", userLat);
        map.put("type", type);
        // similarity is a boxed Double and is put into the map even when null.
        map.put("similarity", similarity);
        map.put("imgUrl", imgUrl);
        // clsName is added only for a non-empty description, so when no type text is known the key
        // is absent rather than empty.
        if (!StringUtils.isObjectEmpty(typeTextStr)) {
            map.put("clsName", typeTextStr);
        }
        Log.i("jyx",JsonUtil.objectToJson(map));
        HttpRequest.with(RetrofitApi.class)
                .platNumberVerify(map)
                .enqueue(callback);
    }
    /**
     * 【拍车订单】
     */
    public static void snapOrder(
            String searchKey,//搜索关键字：车牌
            int offset,//分页开始位置
            int limit,//分页大小

            Callback<PlatPhotographBean> callback) {

        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("searchKey", searchKey);
        map.put("offset", offset);
        map.put("limit", limit);
        Log.i("jyx",JsonUtil.objectToJson(map));
        HttpRequest.with(RetrofitApi.class)
                .snapOrder(map)
                .enqueue(callback);
    }

    /**
     * 修改密码
     */
    public static void userUpdatePwd(String oldPwd,
                                     String newPwd,
                                     String confirmNewPwd,
                                     Callback<ResultBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        // The confirmation goes under snake_case "confirm_newPwd" beside camelCase "oldPwd" and
        // "newPwd"; whether the two new passwords match is not checked here.
        map.put("confirm_newPwd", confirmNewPwd);
        HttpRequest.with(RetrofitApi.class)
                .userUpdatePwd(map)
                .enqueue(callback);
    }
    /**
     * 手机验证码
     */
    public static void userVerificationCode(String phone,
                                            Callback<UserPwdBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
            // Only the mobile number is put into the map; no session token is sent.
            map.put("mobile", phone);
        Log.i("jyx",JsonUtil.objectToJson(map));
        HttpRequest.with(RetrofitApi.class)
                .userVerificationCode(map)
                .enqueue(callback);
    }
    /**
     * 验证验证码
     */
    public static void userVerificationMode(String code,
                                            Callback<UserPwdBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The code is sent alone, with no phone number or token beside it.
        map.put("code", code);
        Log.i("jyx",JsonUtil.objectToJson(map));
        HttpRequest.with(RetrofitApi.class)
                .userVerificationMode(map)
                .enqueue(callback);
    }

    /**
     * 校验有无手机号
     */
    public static void checkPhone(String mobile,
                                  Callback<ResultBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // No token is sent; the server checks the number by itself.
        map.put("mobile", mobile);
        Log.i("jyx",JsonUtil.objectToJson(map));
        HttpRequest.with(RetrofitApi.class)
                .checkPhone(map)
                .enqueue(callback);
    }
    /**
     * 忘记密码
     */
    public static void userForgetPwd(String mobile,
                                     String code,
                                     String newPwd,
                                     String confirmNewPwd,

                                     Callback<UserPwdBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        // The reset relies on the mobile number and SMS code, and no token is sent; the
        // confirmation key matches userUpdatePwd's "confirm_newPwd".
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("newPwd", newPwd);
        map.put("confirm_newPwd", confirmNewPwd);
        HttpRequest.with(RetrofitApi.class)
                .userForgetPwd(map)
                .enqueue(callback);
    }

    /**
     * 专员号
     */
    public static void userCommissionerList(Callback<UserCommissionerBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        // The map stays empty, so the list is requested with no parameters.
        HashMap<String, Object> map = new HashMap<>();

        HttpRequest.with(RetrofitApi.class)
                .userCommissionerList(map)
                .enqueue(callback);
    }

    /**
     * 注册
     */
    public static void userRegister(String name,
                                    String phone,
                                    String pic,
                                    String referrer,
                                    String smsCode,
                                    String comNumber,
                                     Callback<UserRegisterBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        // smsCode goes out under "code" and comNumber under "number", and no session token is
        // included.
        map.put("name", name);
        map.put("phone", phone);
        map.put("pic", pic);
        map.put("referrer", referrer);
        map.put("code", smsCode);
        map.put("number", comNumber);

        HttpRequest.with(RetrofitApi.class)
                .userRegister(map)
                .enqueue(callback);
    }
    /**
     * 报告解析-通过车架号或车牌号（确认）查询历史记录
     */
    public static void hunterHoistory(String numStr,
                                   String vinStr,
                                   Callback<HunterHistoryBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);

        // vin takes precedence: with vinStr "ABC" and numStr "X1" only "vin" is sent; "number" is
        // sent only when vinStr is empty, and when both are empty the request carries just the
        // token.
        if (!StringUtils.isObjectEmpty(vinStr)) {
            map.put("vin", vinStr);
        } else if (!StringUtils.isObjectEmpty(numStr)) {
            map.put("number", numStr);
        }
        HttpRequest.with(RetrofitApi.class)
                .hunterHistory(map)
                .enqueue(callback);
    }
    /**
     * 续时
     */
    public static void renewTime(String hunterSn,//竞价订单号
                                     Callback<ResultBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);

        // The order number goes under the all-lowercase key "huntersn" and only when non-empty;
        // otherwise the request carries only the token.
        if (!StringUtils.isObjectEmpty(hunterSn)) {
            map.put("huntersn", hunterSn);
        }
        HttpRequest.with(RetrofitApi.class)
                .renewTime(map)
                .enqueue(callback);
    }

    /**
     * Requests a recharge for the given amount and payment order number; money stays a String, so
     * its format is whatever the caller passes.
     */
    public static void rechargeAmount(String money,
                                      int payType,//2 微信 1 支付宝
                                      String payOrderNo,
                                      Callback<RechargeAmountBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);

        map.put("money", money);
        map.put("payType", payType);
        map.put("payOrderNo", payOrderNo);

        HttpRequest.with(RetrofitApi.class)
                .rechargeAmount(map)
                .enqueue(callback);
    }

    /**
     * 关于
     */
    public static void mineIntro(
                                      Callback<MineAboutBean> callback) {

        // No token or other field is sent; the map is left empty.
        HashMap<String, Object> map = new HashMap<>();
        HttpRequest.with(RetrofitApi.class)
                .mineIntro(map)
                .enqueue(callback);
    }
    /**
     * 联系
     */
    public static void mineContact(
            Callback<MineContactBean> callback) {
        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";

        HashMap<String, Object> map = new HashMap<>();
        // Only the session token is sent to fetch the contact data.
        map.put("tk", tk);
        HttpRequest.with(RetrofitApi.class)
                .mineContact(map)
                .enqueue(callback);
    }

    /**
     * Sends payment order parameters under snake_case keys and without a session token; the amount
     * is a String passed unchanged, so any formatting such as two decimal places is up to the
     * caller.
     */
    public static void aipayParam(
            String totalAmount,
            String subject,
            String body,
            String outTradeNo,
            Callback<PayorderInfoBean> callback) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("total_amount", totalAmount);
        map.put("subject", subject);
        map.put("body", body);
        map.put("out_trade_no", outTradeNo);
        HttpRequest.with(RetrofitApi.class)
                .aipayParam(map)
                .enqueue(callback);
    }


    /**
     * Sends only the token and the amount string; the WechatPayBean result or a failure reaches
     * the callback later.
     */
    public static void wechatPay(
            String money,
            Callback<WechatPayBean> callback) {

        String tk= PreferencesUtil.get(MyApplication.mContext, "userTk", "")+"";
        HashMap<String, Object> map = new HashMap<>();
        map.put("tk", tk);
        map.put("money", money);

        HttpRequest.with(RetrofitApi.class)
                .wechatPay(map)
                .enqueue(callback);
    }

}
