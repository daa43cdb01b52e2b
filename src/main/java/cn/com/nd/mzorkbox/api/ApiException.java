/*
 * Unchecked exception that keeps a server code and message exactly as given, either may be null.
 * Because the superclass gets no message, Throwable's getMessage stays null; read the message
 * through getErrorMessage instead.
 */
package cn.com.nd.mzorkbox.api;

public final class ApiException extends RuntimeException {

    private final Integer code;
    private final String message;

    public ApiException(Integer num, String str) {
        this.code = num;
        this.message = str;

    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getErrorMessage() {
        return this.message;
    }


}
