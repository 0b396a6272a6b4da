/*
 * Serves as the base for a home list row and holds the page number the client last loaded for it.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 首页列表中一行的数据，page为该行当前的页码（客户端记录）
 */
public class HomeBean implements Serializable {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
