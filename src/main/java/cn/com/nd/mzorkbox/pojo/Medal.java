/*
 * Holds one medal's id, type id, icon URL, name, description and deadline, filled by Gson from
 * JSON keys and passed between Android components as a Parcelable. Every field is a nullable
 * object type starting at null. writeToParcel and the Parcel constructor must handle the six
 * fields in the same order, since a Parcel stores values by position, not by name.
 */
package cn.com.nd.mzorkbox.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Medal implements Parcelable {
   @SerializedName("id")
   private Integer id = (Integer)null;
   @SerializedName("typeId")
   private Integer typeId = (Integer)null;
   @SerializedName("icon")
   private String iconUrl = (String)null;
   @SerializedName("name")
   private String name = (String)null;
   @SerializedName("descp")
   private String description = (String)null;
   @SerializedName("expired")
   private Long deadline = (Long)null;
   /**
    * Android finds this static field by name to rebuild Medal objects from a Parcel; newArray
    * returns an array of nulls.
    */
   public static final Parcelable.Creator<Medal> CREATOR = new Parcelable.Creator<Medal>() {
      @Override
      public Medal createFromParcel(Parcel var1) {
         return new Medal(var1);
      }

      @Override
      public final Medal[] newArray(int var1) {
         return new Medal[var1];
      }
   };

   public Integer getId() {
      return this.id;
   }

   public Integer getTypeId() {
      return this.typeId;
   }

   public String getIconUrl() {
      return this.iconUrl;
   }

   public String getName() {
      return this.name;
   }

   public String getDescription() {
      return this.description;
   }

   public Long getDeadline() {
      return this.deadline;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Unlike writeInt, writeValue writes a type tag, so a null id survives the round trip as
      // null.
      dest.writeValue(this.id);
      dest.writeValue(this.typeId);
      dest.writeString(this.iconUrl);
      dest.writeString(this.name);
      dest.writeString(this.description);
      dest.writeValue(this.deadline);
   }

   public Medal() {
   }

   protected Medal(Parcel in) {
      this.id = (Integer)in.readValue((ClassLoader)Integer.class.getClassLoader());
      this.typeId = (Integer)in.readValue((ClassLoader)Integer.class.getClassLoader());
      this.iconUrl = in.readString();
      this.name = in.readString();
      this.description = in.readString();
      this.deadline = (Long)in.readValue((ClassLoader)Long.class.getClassLoader());
   }
}
