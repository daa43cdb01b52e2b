/*
 * Holds fixed integer resource identifiers for a badge widget: one attribute array, the offsets
 * used to read values out of it, and one view id.
 */
package com.nd.badgeview;

public final class BadgeResources {
    /**
     * The Styleable class is used by a theme to specify the attributes it
     * will be using.
     * <p>
     */
    public static final class Styleable{

        /**
         * The BadgeView_* offsets below index into this array by position, so entries must stay in
         * this order; reordering them without updating the offsets would make each offset read a
         * different attribute.
         */
        public static final int[] BadgeView = {
            0x01010095, 0x01010098, 0x0101014f, 0x7f010035, 
            0x7f0100cf, 0x7f0100d0
        };

        /** <p>This symbol is the offset where the <code>text</code>
         *	attribute's value can be found in the <code>BadgeView</code> array.
         */
        public static final int BadgeView_android_text = 2;

        /** <p>This symbol is the offset where the <code>textColor</code>
         *	attribute's value can be found in the <code>BadgeView</code> array.
         */
        public static final int BadgeView_android_textColor = 1;

        /** <p>This symbol is the offset where the <code>textSize</code>
         *	attribute's value can be found in the <code>BadgeView</code> array.
         */
        public static final int BadgeView_android_textSize = 0;

        /** <p>This symbol is the offset where the <code>icon</code>
         *	attribute's value can be found in the <code>BadgeView</code> array.
         */
        public static final int BadgeView_icon = 3;

        /** <p>This symbol is the offset where the <code>iconPadding</code>
         *	attribute's value can be found in the <code>BadgeView</code> array.
         */
        public static final int BadgeView_iconPadding = 5;

        /** <p>This symbol is the offset where the <code>iconSize</code>
         *	attribute's value can be found in the <code>BadgeView</code> array.
         */
        public static final int BadgeView_iconSize = 4;
    }
    
    /**
     * These are compile-time constants, so code compiled against them may inline the values, and
     * changing one means recompiling that code.
     */
    public static final class ViewIds{

        /** widget id
         */
        public static final int view_badge = 0x7f04010f;
    }
}
