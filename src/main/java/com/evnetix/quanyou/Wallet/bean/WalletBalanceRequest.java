package com.evnetix.quanyou.Wallet.bean;

import com.evnetix.quanyou.https.BaseRequest;

/**
 * 余额明细的请求：字段名即参数名，只发送非空的 String 字段
 */
public class WalletBalanceRequest extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String page;//页码，从1开始
    private String pageSize;//每页条数

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
