/*
 * Defines fixed string keys that name values passed between screens. They cover order tab
 * position, photo and prompt types, a web page address and download flag, and search type. They
 * also cover vehicle, job, order and history IDs, phone edit values and a map position. Sender and
 * reader must use the same constant, because keys match only on exact, case-sensitive text.
 */
package com.solmelix.zhaozhaowang.common;

/**
 * All seventeen keys are distinct. IsDownLoad is the only one starting with a capital letter, so a
 * hand-typed lower camel case version would not match it.
 */
public class IntentExtraCode {

    //------------------------订单类型TAB的position值-----------------------
    public static final String ORDER_TAB_POSITION = "orderTabPosition";

    //-------------------------拍照类型--------------------------------
    public static final String PHOTOGRAPH_TYPE = "photographType";

    //-------------------------提示信息框类型--------------------------
    public static final String PROMPT_MESSAGE_TYPE = "promptMessageType";

    //---------------------------WebView链接地址--------------------------
    public static final String WEB_VIEW_PATH = "webViewPath";
    //下载路径
    public static final String WEB_VIEW_IS_DOWN_LAOD = "IsDownLoad";

    //----------------------------找车类型(找回/放款AA/放款BB)-----------------
    public static final String SEARCH_HUNTER_TYPE = "searchHunterType";

    //-----------------------------车辆信息ID(VIN ID)-----------------------
    public static final String VIN_ID = "vinId";

    //-----------------------------抢的ID-----------------------
    public static final String HUNTER_ID = "hunterId";

    //-----------------------------是否抢的-----------------------
    public static final String IS_GRAD = "isGrad";

    //----------------------------订单ID----------------------------------
    public static final String ORDER_ID = "orderId";

    //----------------------------修改手机号码------------------------------
    public static final String EDIT_PHONE = "editPhone";

    //----------------------------修改手机验证码------------------------------
    public static final String EDIT_CODE = "editCode";

    //-----------------------------历史确定的ID-----------------------
    public static final String ZZ_HUNTER_HIS_ID = "zzhunterHistoryId";

    //-----------------------------找回人集团的ID-----------------------
    public static final String ZZ_HUNTER_ID = "zzHunterId";


    //---------------------------------------地图-----------------------------
    //mapLat,mapLng,mapAddress
    public static final String MAP_LAT = "mapLat";
    /**
     * MAP_LAT, MAP_LNG and MAP_ADDRESS form one set, listed together in the comment above, that
     * describes a single map position.
     */
    public static final String MAP_LNG = "mapLng";
    public static final String MAP_ADDRESS = "mapAddress";

}
