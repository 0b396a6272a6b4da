/*
 * Marker type for the personal-introduction response, declaring only serialVersionUID.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 个人介绍（user_base_info，带userId）的返回，调用方不读取其中的字段。
 */
public class PersonalIntroduBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
