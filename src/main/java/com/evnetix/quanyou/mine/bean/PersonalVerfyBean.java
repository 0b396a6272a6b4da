/*
 * Carries no fields; only its serial version is fixed.
 */
package com.evnetix.quanyou.mine.bean;

import java.io.Serializable;

/**
 * 个人资料编辑页面的传入信息
 */
public class PersonalVerfyBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
