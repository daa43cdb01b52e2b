/*
 * Holds four ints fixed at construction and readable through getters. A second constructor takes a
 * bit mask and a DefaultConstructorMarker and uses them to fill in a default for badgeColumn.
 */
package cn.com.nd.mzorkbox.pojo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Me {
   private final int icon;
   private final int name;
   private final int type;
   private final int badgeColumn;

   public final int getIcon() {
      return this.icon;
   }

   public final int getName() {
      return this.name;
   }

   public final int getType() {
      return this.type;
   }

   public final int getBadgeColumn() {
      return this.badgeColumn;
   }

   public Me(int icon, int name, int type, int badgeColumn) {
      this.icon = icon;
      this.name = name;
      this.type = type;
      this.badgeColumn = badgeColumn;
   }

   // Uses 0 for badgeColumn when bit 8 of mask is set
   public Me(int icon, int name, int type, int badgeColumn, int mask, DefaultConstructorMarker marker) {
      // For example, mask 8 or 12 turns a badgeColumn of 5 into 0, while mask 0 or 7 passes 5
      // through; the marker argument is not read.
      this(icon, name, type, (mask & 8) != 0 ? 0 : badgeColumn);
   }
}
