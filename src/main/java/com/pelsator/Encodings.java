/*
 * Holds one shared UTF-8 Charset, so readers need no lookup by name.
 */
package com.pelsator;

import java.nio.charset.Charset;

/** Character sets used to read trace files. */
public final class Encodings {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    private Encodings() {
    }
}
