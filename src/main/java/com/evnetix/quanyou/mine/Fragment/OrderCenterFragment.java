package com.evnetix.quanyou.mine.Fragment;

/**
 * 订单中心
 */
public class OrderCenterFragment {

}
