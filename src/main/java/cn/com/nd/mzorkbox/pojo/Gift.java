/*
 * Describes one entry parsed from JSON: four strings (id, name, icon, and description from
 * "descp"), a removal flag from "rem", an int maxNum and a long version from "ver". Each string
 * getter throws UninitializedPropertyAccessException while its field is null, and each string
 * setter refuses null. The flag and the numbers have plain accessors and default to false and 0
 * when their keys are missing.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Gift {
   @SerializedName(value = "descp")
   public String description;
   @SerializedName(value = "icon")
   public String icon;
   @SerializedName(value = "id")
   public String id;
   /**
    * The Java name is remove and the JSON key is "rem"; the value is false when the key is absent.
    */
   @SerializedName(value = "rem")
   private boolean remove;
   @SerializedName(value = "name")
   public String name;
   @SerializedName(value = "maxNum")
   private int maxNum;
   /**
    * Long read from "ver"; no ordering or range is enforced on it.
    */
   @SerializedName(value = "ver")
   private long version;

   /**
    * Throws on a null field instead of returning it, so a Gift parsed without "descp" fails here
    * on first access.
    */
   public final String getDescription() {
      String description = this.description;
      if(this.description == null) {
         Intrinsics.throwUninitializedPropertyAccessException("description");
      }

      return description;
   }

   public final void setDescription(String description) {
      Intrinsics.checkParameterIsNotNull(description, "<set-?>");
      this.description = description;
   }

   public final String getIcon() {
      String icon = this.icon;
      if(this.icon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("icon");
      }

      return icon;
   }

   public final void setIcon(String icon) {
      Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
      this.icon = icon;
   }

   public final String getId() {
      String id = this.id;
      if(this.id == null) {
         Intrinsics.throwUninitializedPropertyAccessException("id");
      }

      return id;
   }

   public final void setId(String id) {
      Intrinsics.checkParameterIsNotNull(id, "<set-?>");
      this.id = id;
   }

   public final boolean getRemove() {
      return this.remove;
   }

   public final void setRemove(boolean remove) {
      this.remove = remove;
   }

   public final String getName() {
      String name = this.name;
      if(this.name == null) {
         Intrinsics.throwUninitializedPropertyAccessException("name");
      }

      return name;
   }

   public final void setName(String name) {
      Intrinsics.checkParameterIsNotNull(name, "<set-?>");
      this.name = name;
   }

   public final int getMaxNum() {
      return this.maxNum;
   }

   public final void setMaxNum(int maxNum) {
      this.maxNum = maxNum;
   }

   public final long getVersion() {
      return this.version;
   }

   public final void setVersion(long version) {
      this.version = version;
   }
}
