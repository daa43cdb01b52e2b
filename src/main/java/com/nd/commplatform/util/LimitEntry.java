/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.nd.commplatform.util;

public class LimitEntry {
}
