/*
 * Represents one node of a tree parsed from JSON: a long id, a name from the key "text", and a
 * list of child nodes of the same type from "children".
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GameServer {
   @SerializedName(
      value = "id"
   )
   private long id;
   @SerializedName(
      value = "text"
   )
   public String name;
   @SerializedName(
      value = "children"
   )
   public List<GameServer> children;

   public final long getId() {
      return this.id;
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

   /**
    * A node whose JSON has no "children" key keeps a null list, and this getter throws for it
    * rather than returning an empty list, so code walking the tree must handle that case.
    */
   public final List<GameServer> getChildren() {
      List<GameServer> children = this.children;
      if(this.children == null) {
         Intrinsics.throwUninitializedPropertyAccessException("children");
      }

      return children;
   }

   public final void setChildren(List<GameServer> children) {
      Intrinsics.checkParameterIsNotNull(children, "<set-?>");
      this.children = children;
   }
}
