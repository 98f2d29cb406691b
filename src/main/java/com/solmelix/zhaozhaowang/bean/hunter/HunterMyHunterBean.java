package com.solmelix.zhaozhaowang.bean.hunter;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 我的猎团
 */
public class HunterMyHunterBean extends BaseBean {
}
