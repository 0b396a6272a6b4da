/*
 * Serves only as a container for the nested ListBean, which is one review. A ListBean holds the
 * reviewer's id and nickname, a flag for whether the name is shown, the text, the creation time in
 * seconds and a three-level score. Pages of ListBean entries travel in ManitoDiscussBeanList.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 技能评论
 */
public class ManitoDiscussBean implements Serializable {
    /**
     * 一条评论
     */
    public static class ListBean implements Serializable {
        /** 1显示昵称 其他匿名 */
        private int anonymousFlag;
        /**
         * nickName is stored separately from anonymousFlag, and nothing here blanks it. Hiding the
         * name depends on the reader checking the flag first.
         */
        private String nickName;
        private String userId;
        private String content;
        /** 秒 */
        private long created;
        /** 0好评 1中评 2差评 */
        private int score;

        public int getAnonymousFlag() {
            return anonymousFlag;
        }

        public void setAnonymousFlag(int anonymousFlag) {
            this.anonymousFlag = anonymousFlag;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        /**
         * 0 is the best rating, so a higher number means a worse review.
         */
        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
