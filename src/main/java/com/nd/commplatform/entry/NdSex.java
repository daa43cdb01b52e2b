/*
 * Three sex values. NULL is the first constant, with ordinal 0, and is a different thing from a
 * Java null reference.
 */
package com.nd.commplatform.entry;

public enum NdSex {
	NULL, Male, Female
}
