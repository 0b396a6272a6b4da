package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 支付宝支付信息
 */
public class AliPayBean implements Serializable {
}
