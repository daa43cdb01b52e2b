/*
 * Carries a single name fixed at construction; null is accepted.
 */
package cn.com.nd.mzorkbox.pojo;

public class EditNameRequest {
   public final String name;

   public EditNameRequest(String name) {
      this.name = name;
   }
}
