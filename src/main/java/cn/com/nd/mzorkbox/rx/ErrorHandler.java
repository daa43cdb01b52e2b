/*
 * Consumes errors from reactive streams. Each error first goes to an optional delegate, and then
 * API error codes and network failures are mapped to user feedback. Some codes become
 * TextFlagEvent posts on EventBus. Other codes and network exceptions become toasts run through a
 * static Handler, so setHandler must be called before such an error arrives.
 */
package cn.com.nd.mzorkbox.rx;

import android.os.Handler;

import cn.com.nd.mzorkbox.api.ApiException;
import cn.com.nd.mzorkbox.event.TextFlagEvent;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    /**
     * Shared by every instance and replaced by each setHandler call.
     */
    private static Handler handler;

    private io.reactivex.functions.Consumer<Throwable> delegate;

    public ErrorHandler() {
    }

    public static ErrorHandler create() {
        return new ErrorHandler();
    }

    public static ErrorHandler create(io.reactivex.functions.Consumer<Throwable> delegate) {
        final ErrorHandler handler = new ErrorHandler();
        handler.delegate = delegate;
        return handler;
    }

    public static void setHandler(Handler handler) {
        ErrorHandler.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) {
        // An exception from the delegate is printed and swallowed, so the default handling below
        // still runs.
        if (delegate != null) {
            try {
                delegate.accept(throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            switch (ae.getCode()) {
                // Code 500 produces no feedback at all.
                case 500:
                    break;
                case 102:
                    EventBus.INSTANCE.post(new TextFlagEvent("未授权，请重新登录", true));
                    break;
                case 101:
                    EventBus.INSTANCE.post(new TextFlagEvent("session校验失败，请重新登录", true));
                    break;
                case 11:
                    EventBus.INSTANCE.post(new TextFlagEvent(ae.getErrorMessage(), true));
                    break;
                default:
                    // Any code not listed above toasts the exception's error message through a new
                    // ServerErrorTask.
                    handler.post(ServerErrorTask.create(ae));
                    break;
            }
        } else if (!(throwable instanceof JsonSyntaxException) && (throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectException ||
                throwable instanceof UnknownHostException)) {

            // Timeouts, refused connections and unknown hosts share one reusable toast task; any
            // other non-API error gets no feedback.
            handler.post(NetworkErrorTask.getInstance());

        }
    }

}
