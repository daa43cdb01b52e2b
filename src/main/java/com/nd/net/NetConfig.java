/*
 * Package-wide connect and read timeout defaults, each 10000, kept as mutable statics.
 */
package com.nd.net;

public class NetConfig {
	protected static int connectTimeout = 10000;
	protected static int readTimeout = 10000;
}
