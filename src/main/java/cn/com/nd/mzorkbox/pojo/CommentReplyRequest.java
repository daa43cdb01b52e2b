/*
 * Holds an immutable set of values for replying to a comment: an int type plus four strings, all
 * fixed at construction and exposed only through getters. Because the constructor rejects null for
 * each string, every string getter returns non-null.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

public final class CommentReplyRequest {
   private final int type;

   private final String targetId;
   private final String replyId;
   private final String toUser;
   private final String content;

   public final String getContent() {
      return this.content;
   }

   public final String getReplyId() {
      return this.replyId;
   }

   public final String getTargetId() {
      return this.targetId;
   }

   public final String getToUser() {
      return this.toUser;
   }

   public final int getType() {
      return this.type;
   }

   public CommentReplyRequest(int type,
           String targetId,
           String replyId,
           String toUser,
           String content) {
      super();
      // Each string is checked before any field is assigned, so a null for any of them throws and
      // no half-built object is returned.
      Intrinsics.checkParameterIsNotNull(targetId, "targetId");
      Intrinsics.checkParameterIsNotNull(replyId, "replyId");
      Intrinsics.checkParameterIsNotNull(toUser, "toUser");
      Intrinsics.checkParameterIsNotNull(content, "content");
      this.type = type;
      this.targetId = targetId;
      this.replyId = replyId;
      this.toUser = toUser;
      this.content = content;
   }
}
