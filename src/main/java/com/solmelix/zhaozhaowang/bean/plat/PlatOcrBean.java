package com.solmelix.zhaozhaowang.bean.plat;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 车牌识别
 */
public class PlatOcrBean extends BaseBean {
}
