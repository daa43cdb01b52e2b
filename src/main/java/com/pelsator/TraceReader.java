/*
 * Wraps a byte stream in a buffered reader with the given charset, and turns end of input into an
 * exception, so callers loop until it is thrown.
 */
package com.pelsator;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/** Reads a trace file line by line; the end of the stream is an EOFException. */
public class TraceReader {
    private final BufferedReader reader;

    public TraceReader(InputStream in, Charset charset) {
        this.reader = new BufferedReader(new InputStreamReader(in, charset));
    }

    public String readLine() throws IOException {
        String line = reader.readLine();
        // An empty line is still returned as ""; only the end of the stream throws.
        if (line == null) {
            throw new EOFException();
        }
        return line;
    }

    public void close() throws IOException {
        // Closing the reader also closes the wrapped InputStream.
        reader.close();
    }
}
