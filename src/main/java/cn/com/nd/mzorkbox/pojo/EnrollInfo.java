/*
 * Builds an immutable set of profile values step by step and exposes them as public final fields,
 * which Gson writes under their SerializedName keys. The only constructor is private, so instances
 * come only from Builder.build(), which copies whatever the builder currently holds. Every value
 * is an object type and none is checked, so any field not given to the builder is null.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnrollInfo {
   @SerializedName(
      value = "nickName"
   )
   public final String nickName;
   /**
    * Boolean rather than boolean, so a gender that was never given stays null instead of
    * defaulting to false; with Gson's default settings, a null field is left out of the JSON.
    */
   @SerializedName(
      value = "isMan"
   )
   public final Boolean gender;
   @SerializedName(
      value = "province"
   )
   public final String province;
   @SerializedName(
      value = "city"
   )
   public final String city;
   /**
    * The Java name differs from the JSON key: roleName is written as "gameNickName", and area,
    * server, phone, qq, job and motto likewise go out under the keys in their annotations.
    */
   @SerializedName(
      value = "gameNickName"
   )
   public final String roleName;
   @SerializedName(
      value = "gameAreaName"
   )
   public final String area;
   @SerializedName(
      value = "gameServerName"
   )
   public final String server;
   @SerializedName(
      value = "phoneNumber"
   )
   public final String phone;
   @SerializedName(
      value = "qqNumber"
   )
   public final String qq;
   @SerializedName(
      value = "occupation"
   )
   public final String job;
   @SerializedName(
      value = "gameOccupation"
   )
   public final String gameOccupation;
   @SerializedName(
      value = "birthday"
   )
   public final String birthday;
   @SerializedName(
      value = "constellation"
   )
   public final String constellation;
   @SerializedName(
      value = "height"
   )
   public final Integer height;
   @SerializedName(
      value = "gameAge"
   )
   public final Integer gameAge;
   @SerializedName(
      value = "hobby"
   )
   public final String hobby;
   @SerializedName(
      value = "sendWord"
   )
   public final String motto;
   /**
    * Holds the same List reference the builder held; the list is not copied, so later changes to
    * it show through this field.
    */
   @SerializedName(
      value = "photos"
   )
   public final List<String> photos;

   /**
    * Assigns each field from the builder's field of the same name; a field added to both classes
    * must also be copied here, or it stays null.
    */
   private EnrollInfo(EnrollInfo.Builder builder) {
      this.nickName = builder.nickName;
      this.gender = builder.gender;
      this.province = builder.province;
      this.city = builder.city;
      this.roleName = builder.roleName;
      this.area = builder.area;
      this.server = builder.server;
      this.phone = builder.phone;
      this.qq = builder.qq;
      this.job = builder.job;
      this.gameOccupation = builder.gameOccupation;
      this.birthday = builder.birthday;
      this.constellation = builder.constellation;
      this.height = builder.height;
      this.gameAge = builder.gameAge;
      this.hobby = builder.hobby;
      this.motto = builder.motto;
      this.photos = builder.photos;
   }

   /**
    * Mutable collector for EnrollInfo values. Each setter-style method stores its argument and
    * returns this builder so calls can be chained; calling one twice keeps the last value.
    */
   public static final class Builder {
      private String birthday;
      private String constellation;
      private Integer height;
      private Integer gameAge;
      private String hobby;
      private String motto;
      private List<String> photos;
      private String nickName;
      private Boolean gender;
      private String province;
      private String city;
      private String roleName;
      private String area;
      private String server;
      private String phone;
      private String qq;
      private String job;
      private String gameOccupation;

      public final EnrollInfo.Builder nickName(String value) {
         this.nickName = value;
         return this;
      }

      public final EnrollInfo.Builder gender(Boolean value) {
         this.gender = value;
         return this;
      }

      public final EnrollInfo.Builder province(String value) {
         this.province = value;
         return this;
      }

      public final EnrollInfo.Builder city(String value) {
         this.city = value;
         return this;
      }

      public final EnrollInfo.Builder roleName(String value) {
         this.roleName = value;
         return this;
      }

      public final EnrollInfo.Builder area(String value) {
         this.area = value;
         return this;
      }

      public final EnrollInfo.Builder server(String value) {
         this.server = value;
         return this;
      }

      public final EnrollInfo.Builder phone(String value) {
         this.phone = value;
         return this;
      }

      public final EnrollInfo.Builder qq(String value) {
         this.qq = value;
         return this;
      }

      public final EnrollInfo.Builder job(String value) {
         this.job = value;
         return this;
      }

      public final EnrollInfo.Builder gameOccupation(String value) {
         this.gameOccupation = value;
         return this;
      }

      public final EnrollInfo.Builder birthday(String value) {
         this.birthday = value;
         return this;
      }

      public final EnrollInfo.Builder constellation(String value) {
         this.constellation = value;
         return this;
      }

      public final EnrollInfo.Builder height(Integer value) {
         this.height = value;
         return this;
      }

      public final EnrollInfo.Builder gameAge(Integer value) {
         this.gameAge = value;
         return this;
      }

      public final EnrollInfo.Builder hobby(String value) {
         this.hobby = value;
         return this;
      }

      public final EnrollInfo.Builder motto(String value) {
         this.motto = value;
         return this;
      }

      public final EnrollInfo.Builder photos(List<String> value) {
         this.photos = value;
         return this;
      }

      /**
       * Each call makes a new EnrollInfo from the current values, so one builder can produce
       * several instances, all sharing the same photos list object. For example,
       * nickName("a").build() followed by nickName("b").build() yields two objects whose nickName
       * fields are "a" and "b".
       */
      public final EnrollInfo build() {
         return new EnrollInfo(this);
      }
   }
}
