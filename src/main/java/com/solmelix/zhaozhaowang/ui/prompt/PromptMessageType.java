/*
 * Int codes that PromptMessageActivity reads from its intent extra to pick its message.
 */
package com.solmelix.zhaozhaowang.ui.prompt;

public class PromptMessageType {
    /* 默认 */
    public static final int TYPE_DEFAULT = 300;
    /* 上报上传 */
    public static final int TYPE_CREATE_ORDER_SUCCEED = 301;
}
