/*
 * Pairs a long id with a text label from the JSON keys "id" and "text". The text stays null until
 * it is set or parsed; in that state getText throws UninitializedPropertyAccessException, and
 * setText refuses null.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DraftType {
   @SerializedName(
      value = "id"
   )
   private long id;
   @SerializedName(
      value = "text"
   )
   public String text;

   public final long getId() {
      return this.id;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final String getText() {
      String text = this.text;
      if(this.text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("text");
      }

      return text;
   }

   public final void setText(String text) {
      Intrinsics.checkParameterIsNotNull(text, "<set-?>");
      this.text = text;
   }
}
