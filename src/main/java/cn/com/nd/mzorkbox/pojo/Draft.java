/*
 * Holds a long type, a title read from the JSON key "subject" and a paragraph list read from the
 * key "Steps". Gson matches keys case-sensitively, so a lowercase "steps" would not bind.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Draft {
   @SerializedName(
      value = "type"
   )
   private long type;
   @SerializedName(
      value = "subject"
   )
   private String title;
   @SerializedName(
      value = "Steps"
   )
   public List<Paragraph> paragraphs;

   public final List<Paragraph> getParagraphs() {
      List<Paragraph> paragraphs = this.paragraphs;
      if(this.paragraphs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("paragraphs");
      }

      return paragraphs;
   }

   public final void setParagraphs(List<Paragraph> paragraphs) {
      Intrinsics.checkParameterIsNotNull(paragraphs, "<set-?>");
      this.paragraphs = paragraphs;
   }

   /**
    * Unlike getParagraphs, this getter has no null guard and returns null when no subject was set
    * or parsed.
    */
   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final long getType() {
      return this.type;
   }

   public final void setType(long type) {
      this.type = type;
   }
}
