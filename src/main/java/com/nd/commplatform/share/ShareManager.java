/*
 * Declares a share manager class that has no fields or methods.
 */
package com.nd.commplatform.share;

public class ShareManager
{
}
