/*
 * Carries two long values read from the JSON keys "count" and "max"; both default to 0 when a key
 * is absent, and no bound between them is enforced.
 */
package cn.com.nd.mzorkbox.pojo;

import com.google.gson.annotations.SerializedName;

public final class Count {
   @SerializedName(value = "count")
   private long count;
   @SerializedName(value = "max")
   private long max;

   public final long getCount() {
      return this.count;
   }

   public final long getMax() {
      return this.max;
   }

   public final void setCount(long count) {
      this.count = count;
   }

   public final void setMax(long max) {
      this.max = max;
   }
}
