/*
 * Holds four string identifiers that Gson binds to the JSON keys clientId, msgId, imei and
 * apnToken. Nothing is validated: every setter accepts null, and a field whose key is missing
 * stays null, so callers must check each getter's result.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public final class Device {
   @SerializedName(value = "clientId")
   private String clientId;
   @SerializedName(value = "msgId")
   private String msgId;
   @SerializedName(value = "imei")
   private String imei;
   @SerializedName(value = "apnToken")
   private String apnToken;

   public final String getApnToken() {
      return this.apnToken;
   }

   public final String getClientId() {
      return this.clientId;
   }

   public final String getImei() {
      return this.imei;
   }

   public final String getMsgId() {
      return this.msgId;
   }

   public final void setApnToken(String apnToken) {
      this.apnToken = apnToken;
   }

   public final void setClientId(String clientId) {
      this.clientId = clientId;
   }

   public final void setImei(String imei) {
      this.imei = imei;
   }

   public final void setMsgId(String msgId) {
      this.msgId = msgId;
   }
}
