package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 游戏分类
 */
public class CategoryBean implements Serializable {
}
