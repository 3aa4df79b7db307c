package com.soltevel.customer.bean;

import com.soltevel.library.net.parse.BaseBean;

/**
 * <p>只带状态和消息的通用应答</p>
 */
public class CommonBean extends BaseBean {
}
