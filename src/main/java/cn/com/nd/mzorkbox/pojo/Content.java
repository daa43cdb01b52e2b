/*
 * Maps a JSON object onto long counters, boolean flags and two strings, each field bound to its
 * JSON key through Gson's SerializedName. The numeric and boolean fields start at 0 and false and
 * accept any value. The summary and subject fields start null and are guarded: their setters
 * refuse null, and their getters throw until a non-null value is stored.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Content {
   /**
    * Read from and written to the JSON key "hnum"; Gson fills the field directly, not through
    * setVisit.
    */
   @SerializedName(
      value = "hnum"
   )
   private long visit;
   @SerializedName(
      value = "isComment"
   )
   private boolean comment;
   @SerializedName(
      value = "num"
   )
   private long votes;
   @SerializedName(
      value = "fnum"
   )
   private long stars;
   @SerializedName(
      value = "hasthumbup"
   )
   private boolean vote;
   @SerializedName(
      value = "cnum"
   )
   private long comments;
   @SerializedName(
      value = "hasfavorited"
   )
   private boolean star;
   /**
    * Public so Gson can set it; a JSON body without "summary" leaves it null, and getSummary then
    * throws instead of returning null.
    */
   @SerializedName(
      value = "summary"
   )
   public String summary;
   @SerializedName(
      value = "subject"
   )
   public String subject;

   public final long getVisit() {
      return this.visit;
   }

   public final void setVisit(long visit) {
      this.visit = visit;
   }

   public final boolean getComment() {
      return this.comment;
   }

   public final void setComment(boolean comment) {
      this.comment = comment;
   }

   public final long getVotes() {
      return this.votes;
   }

   public final void setVotes(long votes) {
      this.votes = votes;
   }

   public final long getStars() {
      return this.stars;
   }

   public final void setStars(long stars) {
      this.stars = stars;
   }

   public final boolean getVote() {
      return this.vote;
   }

   public final void setVote(boolean vote) {
      this.vote = vote;
   }

   public final long getComments() {
      return this.comments;
   }

   public final void setComments(long comments) {
      this.comments = comments;
   }

   public final boolean getStar() {
      return this.star;
   }

   public final void setStar(boolean star) {
      this.star = star;
   }

   public final String getSummary() {
      // The local copy is returned only after the null check on the field passes; a missing value
      // throws UninitializedPropertyAccessException naming "summary".
      String summary = this.summary;
      if(this.summary == null) {
         Intrinsics.throwUninitializedPropertyAccessException("summary");
      }

      return summary;
   }

   public final void setSummary(String summary) {
      Intrinsics.checkParameterIsNotNull(summary, "<set-?>");
      this.summary = summary;
   }

   public final String getSubject() {
      String subject = this.subject;
      if(this.subject == null) {
         Intrinsics.throwUninitializedPropertyAccessException("subject");
      }

      return subject;
   }

   public final void setSubject(String subject) {
      Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
      this.subject = subject;
   }
}
