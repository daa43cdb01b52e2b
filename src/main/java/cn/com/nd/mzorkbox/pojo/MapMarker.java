/*
 * Describes one map point parsed from JSON: latitude and longitude as doubles, a long number, int
 * type and age values, and five strings. The string fields come in two kinds. headIcon has plain
 * accessors that allow null. The id, isMan, nickName, province and city fields have getters that
 * throw UninitializedPropertyAccessException while null and setters that refuse null.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MapMarker {
   @SerializedName(
      value = "province"
   )
   public String province;
   @SerializedName(
      value = "city"
   )
   public String city;
   @SerializedName(
      value = "headIcon"
   )
   private String headIcon;
   /**
    * Double read from "latitude"; it is 0.0 when the key is absent, and no range check is done.
    */
   @SerializedName(
      value = "latitude"
   )
   private double latitude;
   @SerializedName(
      value = "number"
   )
   private long number;
   @SerializedName(
      value = "type"
   )
   private int type;
   /**
    * Read from "longitude"; like latitude it defaults to 0.0, so a marker missing both keys sits
    * at 0.0, 0.0.
    */
   @SerializedName(
      value = "longitude"
   )
   private double longitude;
   @SerializedName(
      value = "age"
   )
   private int age;
   @SerializedName(
      value = "id"
   )
   public String id;
   /**
    * A String, not a Boolean, so whatever the JSON carries under "isMan" is kept as text; a JSON
    * boolean true arrives here as the string "true".
    */
   @SerializedName(
      value = "isMan"
   )
   public String isMan;
   @SerializedName(
      value = "nickName"
   )
   public String nickName;

   /**
    * Returns null when no head icon was given, unlike the guarded string getters below.
    */
   public final String getHeadIcon() {
      return this.headIcon;
   }

   public final void setHeadIcon(String headIcon) {
      this.headIcon = headIcon;
   }

   public final double getLatitude() {
      return this.latitude;
   }

   public final void setLatitude(double latitude) {
      this.latitude = latitude;
   }

   public final long getNumber() {
      return this.number;
   }

   public final void setNumber(long number) {
      this.number = number;
   }

   public final int getType() {
      return this.type;
   }

   public final void setType(int type) {
      this.type = type;
   }

   public final double getLongitude() {
      return this.longitude;
   }

   public final void setLongitude(double longitude) {
      this.longitude = longitude;
   }

   public final int getAge() {
      return this.age;
   }

   public final void setAge(int age) {
      this.age = age;
   }

   /**
    * Throws if the JSON lacked "id", so a marker without an id fails here rather than yielding
    * null.
    */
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

   /**
    * The accessor pair is isMan and setMan; the getter still returns the String field and throws
    * while it is null.
    */
   public final String isMan() {
      String isMan = this.isMan;
      if(this.isMan == null) {
         Intrinsics.throwUninitializedPropertyAccessException("isMan");
      }

      return isMan;
   }

   public final void setMan(String isMan) {
      Intrinsics.checkParameterIsNotNull(isMan, "<set-?>");
      this.isMan = isMan;
   }

   public final String getNickName() {
      String nickName = this.nickName;
      if(this.nickName == null) {
         Intrinsics.throwUninitializedPropertyAccessException("nickName");
      }

      return nickName;
   }

   public final void setNickName(String nickName) {
      Intrinsics.checkParameterIsNotNull(nickName, "<set-?>");
      this.nickName = nickName;
   }

   public final String getProvince() {
      String province = this.province;
      if(this.province == null) {
         Intrinsics.throwUninitializedPropertyAccessException("province");
      }

      return province;
   }

   public final void setProvince(String province) {
      Intrinsics.checkParameterIsNotNull(province, "<set-?>");
      this.province = province;
   }

   public final String getCity() {
      String city = this.city;
      if(this.city == null) {
         Intrinsics.throwUninitializedPropertyAccessException("city");
      }

      return city;
   }

   public final void setCity(String city) {
      Intrinsics.checkParameterIsNotNull(city, "<set-?>");
      this.city = city;
   }
}
