/*
 * Marker type for the follow and unfollow responses, declaring only serialVersionUID.
 */
package com.evnetix.quanyou.info.bean;

import java.io.Serializable;

/**
 * 关注/取消关注（attention_add、attention_delete）的返回，调用方不读取其中的字段。
 */
public class AttentionBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
