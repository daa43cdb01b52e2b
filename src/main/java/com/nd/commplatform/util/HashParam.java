package com.nd.commplatform.util;

import java.util.HashMap;

/**
 * The parameters of one platform request (name to value), as HttpRequest.buildBody takes them.
 */
public class HashParam extends HashMap<String, String> {
}
