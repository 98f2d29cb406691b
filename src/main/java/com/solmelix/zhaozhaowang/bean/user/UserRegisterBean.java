package com.solmelix.zhaozhaowang.bean.user;

import com.solmelix.zhaozhaowang.bean.base.BaseBean;

/**
 * 注册
 */
public class UserRegisterBean extends BaseBean {
}
