/*
 * Collects a backend base address and the relative request paths for it as public static final
 * String constants, grouped by area: login and password, registration and phone checks, orders,
 * vehicle recovery jobs and their history, payment, file upload, feedback and the user profile.
 * HOST is read from the zhaozhao.host system property once, when the class is first initialized,
 * and falls back to the built-in default when the property is absent. A later change to that
 * property does not change HOST. Every path starts with open/ and has no leading slash, while the
 * default host ends with one.
 */
package com.solmelix.zhaozhaowang.common;

/**
 * Joining HOST and a path by plain concatenation puts exactly one slash between them only when the
 * host ends in a slash, so a host given through the property needs that trailing slash as well.
 * LOGIN_UPDATE_PWD and USER_UPDATE_PWD hold the same path, open/user/updatePwd, so either gives
 * the same request target. The path constants, unlike HOST, are compile-time constants. Other
 * classes therefore copy their text when they are compiled and must be rebuilt after a value here
 * changes.
 */
public class CommondCode {

    /*Host*/
    public static final String HOST = System.getProperty("zhaozhao.host", "https://www.app-backend.example/");

    //---------------------------------------通用---------------------------------------
    //登录
    public static final String LOGIN_USER_LOGIN = "open/user/onelogin";
    //退出
    public static final String LOGIN_LOGOUT = "open/user/logout";
    //修改密码
    public static final String LOGIN_UPDATE_PWD = "open/user/updatePwd";
    //用户注册
    public static final String USER_REGISTER = "open/user/Register";
    //检测手机号是否可用， 存在才能找回密码
    public static final String CHECK_PHONE = "open/user/VerificationMobel";
    //发送手机验证码
    public static final String USER_VERIFICATION_CODE = "open/user/VerificationCode";
    //校验验证手机验证码
    public static final String USER_VERIFICATION_MODE = "open/user/VerificationMode";
    //通过登录密码去校验新的密码
    public static final String USER_UPDATE_PWD = "open/user/updatePwd";
    //忘记密码确认修改
    public static final String USER_FORGET_PWD = "open/user/forgetPwd";
    //用户获取个人信息
    public static final String USER_MY_MES = "open/user/myMsg";
    //前期注册图片上传
    public static final String REGISTER_UPLOAD_IMG = "open/file/recupload";
    //平台下单
    public static final String PLAT_SNAP_ORDER = "open/order/snapOrder";
    //根据订单ID去获取订单的细节
    public static final String ORDER_ORDER_DETAIL = "open/order/detail";
    //根据订单类型去获取不用的列表
    public static final String ORDER_ORDER_MY_ORDER = "open/order/orderCondition";
    //校验图片
    public static final String PLAT_HUNTER_ALI_OCR = "open/hunter/aliOcr";
    //平台填信息
    public static final String PLAT_HUNTER_NUMBER_VERIFY = "open/hunter/numberVerify";
    //根据条件返回用户需要找回的车辆
    public static final String HUNTER_HUNTER_LIST = "open/hunter/list";
    //根据金额去免费创建订单
    public static final String ORDER_ORDER_CREAT_ORDER = "open/order/oneCreateOrder";
    //移动端添加人脸后调用
    public static final String HUNTER_IS_MONEY = "open/hunter/money";
    //抢单
    public static final String HUNTER_HUNTER_GRAD = "open/hunter/grad";
    //一次性扣金额并且判断是否余额够
    public static final String HUNTER_HUNTER_KOUACCOUNT = "open/hunter/kouAccount";
    //取消抢的功能
    public static final String HUNTER_HUNTER_GIVEUP_HUNTER = "open/hunter/giveUpHunter";
    //查看取回人的信息
    public static final String HUNTER_HUNTER_GET_THEHUNTER = "open/hunter/getTheHunter";
    //用户的累计抢车接口历史数据
    public static final String HUNTER_HUNTER_HISTORYLIST = "open/hunter/historyList";
    //查看单个找回的车是谁抢走
    public static final String HUNTER_HUNTER_ONEMYHUNTER = "open/hunter/oneMyHunter";
    //用户的累计抢车接口历史数据
    public static final String HUNTER_HUNTER_HISGRAD = "open/hunter/historyGrab";
    //历史单  查看单个车辆信息
    public static final String HUNTER_HUNTER_HISDETAIL = "open/hunter/historyDetails";
    //单个车辆的详情
    public static final String HUNTER_HUNTER_DETAIL = "open/hunter/oneDetail";
    //历史确定提交信息
    public static final String HUNTER_HISTORY = "open/hunter/history";
    //历史单认证上传的图片名称返回插入数据库
    public static final String FILE_HISUPLOAD = "open/hunter/historyUploadImg";
    //单笔提现
    public static final String AIPAY_RECHARGEAMOUNT = "open/user/rechargeAmount";
    //支付宝支付参数
    public static final String AIPAY_PARAM = "open/aliPay/aiPayParam";
    //用户列表
    public static final String USER_COMMISSIONER_LIST = "open/user/list";
    //版本
    public static final String APPVERSION_VERSION = "open/appVersion/version";
    //微信支付统一下单
    public static final String WECHATPAY = "open/weChatPay/unifiedorder";
    //时间循环判断
    public static final String RENEW_TIME = "open/hunter/renewTime";
    //文件上传
    public static final String FILE_UPLOAD = "open/file/upload";
    //用户意见反馈
    public static final String OPEN_FEEDBACK_FEEDBACK = "open/feedback/feedback";
    //用户意见反馈-上传图片
    public static final String OPEN_FEEDBACK_UPLOAD = "open/feedback/upload";


    //用户数据更新
    public static final String USER_USER_UPDATE_INFO = "open/user/updateInfo";
    //注册后调用的得到别名
    public static final String USER_USER_SET_ALIASBYREGID = "open/user/setAliasByRegId";
    //动态配置文件
    public static final String MINE_INTRO = "open/user/intro";
    //得到客服信息
    public static final String MINE_CUSTOMER = "open/user/myCustomerService";
}
