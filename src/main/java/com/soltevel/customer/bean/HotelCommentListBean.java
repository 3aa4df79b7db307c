/*
 * Gson model of a hotel's comments reply: a summary of score, commentuser and goodcommentrate,
 * then a wrapper whose comtent list holds each comment with its username, score, content,
 * createTime and reply. Every value is kept as the String the reply sends, so callers parse any
 * numbers themselves. All the types are read-only.
 */
package com.soltevel.customer.bean;

import com.google.gson.annotations.SerializedName;
import com.soltevel.library.net.parse.BaseBean;

import java.util.List;

/**
 * <p>酒店评论列表bean</p>
 */
public class HotelCommentListBean extends BaseBean {
    @SerializedName("result")
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Score and rate are Strings, so a missing value reads as null rather than 0.
         */
        @SerializedName("score")
        private String score;
        @SerializedName("commentuser")
        private String commentuser;
        @SerializedName("goodcommentrate")
        private String goodcommentrate;
        /**
         * The list sits one level down, so reaching it takes getComments().getComtent(), and
         * either step can be null.
         */
        @SerializedName("comments")
        private CommentsEntity comments;

        public String getScore() {
            return score;
        }

        public String getCommentuser() {
            return commentuser;
        }

        public String getGoodcommentrate() {
            return goodcommentrate;
        }

        public CommentsEntity getComments() {
            return comments;
        }

        public static class CommentsEntity {
            /**
             * The key is spelled comtent in the reply and must stay so, or Gson leaves the list
             * null.
             */
            @SerializedName("comtent")
            private List<ComtentEntity> comtent;

            public List<ComtentEntity> getComtent() {
                return comtent;
            }

            public static class ComtentEntity {
                @SerializedName("username")
                private String username;
                @SerializedName("score")
                private String score;
                @SerializedName("content")
                private String content;
                @SerializedName("createTime")
                private String createTime;
                /**
                 * Null when the response carries no reply for this comment.
                 */
                @SerializedName("reply")
                private String reply;

                public String getUsername() {
                    return username;
                }

                public String getScore() {
                    return score;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getReply() {
                    return reply;
                }
            }
        }
    }
}
