/*
 * Describes one inventory entry parsed from JSON: six strings (id, subject, itemType, itemPath,
 * itemIcon, href), an int price, long itemId, time and version values, and a removal flag. Each
 * string getter throws UninitializedPropertyAccessException while its field is null, and each
 * string setter refuses null. The numeric and boolean fields take any value and default to 0 or
 * false when their JSON keys are missing.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class InventoryItem {
   /**
    * Public so Gson can set it even though the setter guards it; because it is public, code can
    * also store null here directly, which the getter then reports by throwing.
    */
   @SerializedName(value = "id")
   public String id;
   @SerializedName(value = "subject")
   public String subject;
   @SerializedName(value = "itemType")
   public String itemType;
   @SerializedName(value = "itemPath")
   public String itemPath;
   @SerializedName(value = "itemIcon")
   public String itemIcon;
   /**
    * An int, so Gson rejects a JSON number outside the int range instead of storing it.
    */
   @SerializedName(value = "itemPrice")
   private int itemPrice;
   /**
    * A long numeric id, separate from the string id field; the two are read from different keys,
    * "itemId" and "id".
    */
   @SerializedName(value = "itemId")
   private long itemId;
   /**
    * Read from "rem"; stays false if the key is absent.
    */
   @SerializedName(value = "rem")
   private boolean removed;
   @SerializedName(value = "href")
   public String href;
   /**
    * Long value read from "time"; no unit or range is checked here.
    */
   @SerializedName(value = "time")
   private long time;
   @SerializedName(value = "ver")
   private long version;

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

   public final String getItemType() {
      String itemType = this.itemType;
      if(this.itemType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemType");
      }

      return itemType;
   }

   public final void setItemType(String itemType) {
      Intrinsics.checkParameterIsNotNull(itemType, "<set-?>");
      this.itemType = itemType;
   }

   public final String getItemPath() {
      String itemPath = this.itemPath;
      if(this.itemPath == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemPath");
      }

      return itemPath;
   }

   public final void setItemPath(String itemPath) {
      Intrinsics.checkParameterIsNotNull(itemPath, "<set-?>");
      this.itemPath = itemPath;
   }

   public final String getItemIcon() {
      String itemIcon = this.itemIcon;
      if(this.itemIcon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemIcon");
      }

      return itemIcon;
   }

   public final void setItemIcon(String itemIcon) {
      Intrinsics.checkParameterIsNotNull(itemIcon, "<set-?>");
      this.itemIcon = itemIcon;
   }

   public final int getItemPrice() {
      return this.itemPrice;
   }

   public final void setItemPrice(int itemPrice) {
      this.itemPrice = itemPrice;
   }

   public final long getItemId() {
      return this.itemId;
   }

   public final void setItemId(long itemId) {
      this.itemId = itemId;
   }

   public final boolean getRemoved() {
      return this.removed;
   }

   public final void setRemoved(boolean removed) {
      this.removed = removed;
   }

   public final String getHref() {
      String href = this.href;
      if(this.href == null) {
         Intrinsics.throwUninitializedPropertyAccessException("href");
      }

      return href;
   }

   public final void setHref(String href) {
      Intrinsics.checkParameterIsNotNull(href, "<set-?>");
      this.href = href;
   }

   public final long getTime() {
      return this.time;
   }

   public final void setTime(long time) {
      this.time = time;
   }

   public final long getVersion() {
      return this.version;
   }

   public final void setVersion(long version) {
      this.version = version;
   }

   /**
    * Throws for an item parsed without a "subject" key, so call it only on items known to carry
    * one.
    */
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
