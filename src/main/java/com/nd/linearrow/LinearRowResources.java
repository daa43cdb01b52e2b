/*
 * Gathers the app's generated R ids for the LinearRow widget in one place, so widget code refers
 * to these constants instead of the app's R class.
 */
package com.nd.linearrow;

import cn.com.nd.mzorkbox.R;

/** The resources of {@link LinearRow}: layout linear_row and the LinearRow attributes. */
public final class LinearRowResources {

	public static final class Styleable {
		/**
		 * The other Styleable fields are indexes into this array, used with the TypedArray that
		 * obtainStyledAttributes returns.
		 */
		public static final int[] LinearRow = R.styleable.LinearRow;
		public static final int LinearRow_name = R.styleable.LinearRow_name;
		public static final int LinearRow_hint = R.styleable.LinearRow_hint;
		public static final int LinearRow_editable = R.styleable.LinearRow_editable;
		public static final int LinearRow_inputType = R.styleable.LinearRow_inputType;
	}

	public static final class Layouts {
		public static final int linear_row = R.layout.linear_row;
	}
}
