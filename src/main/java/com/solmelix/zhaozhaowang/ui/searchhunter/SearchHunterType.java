/*
 * Integer codes 400 to 407 passed as the "searchHunterType" extra to SearchHunterActivity. Each
 * code from 401 picks one list, adapter and request, and 400 means none was chosen.
 */
package com.solmelix.zhaozhaowang.ui.searchhunter;

/**
 * 搜索悬赏刷新界面类型
 */
public class SearchHunterType {
    public static final int SEARCH_DEFAULT = 400;//默认
    public static final int SEARCH_ALL_HUNTER = 401;//搜索全部发布的悬赏
    public static final int SEARCH_MY_HUNTER = 402;//搜索自己发布的悬赏
    public static final int SEARCH_MY_ORDER_REVIEW = 403;//搜索自己要审核的订单
    public static final int SEARCH_MY_ORDER_CLOSE = 404;//搜索自己关闭的订单
    public static final int SEARCH_HIS_DEFAULT = 405;//默认历史悬赏
    public static final int SEARCH_HIS_MY_HUNTER = 406;//自己的历史悬赏
    public static final int SEARCH_HIS_MY_ORDER_REVIEW = 407;//自己的历史接单
}
