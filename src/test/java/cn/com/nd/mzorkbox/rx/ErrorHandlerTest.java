/*
 * Feeds ErrorHandler two failures directly and checks what the user sees. An ApiException with
 * code 102 brings up a dialog that cannot be cancelled and asks to log in again. A
 * ConnectException brings up the network toast. AppFixture.start runs first, so there is a running
 * app to show both.
 */
package cn.com.nd.mzorkbox.rx;

import android.app.Dialog;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.api.ApiException;

import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    /**
     * Jobs 5 and 11: a request failing with a lost session (102) asks, not to be dismissed, to log in again; one that
     * cannot reach the server shows the network toast.
     */
    @Test
    public void lostSessionAsksToLogInAgainAndNoConnectionShowsNetworkToast() throws Exception {
        AppFixture.start();
        ErrorHandler.create().accept(new ApiException(102, "unauthorized"));
        // Polls until the newest dialog is showing the expected message, returning it then and
        // null otherwise. contentEquals compares the CharSequence from getText without converting
        // it.
        Dialog d = AppFixture.waitFor(() -> {
            Dialog l = ShadowDialog.getLatestDialog();
            TextView msg = l != null && l.isShowing() ? l.findViewById(android.R.id.message) : null;
            return msg != null && "未授权，请重新登录".contentEquals(msg.getText()) ? l : null;
        });
        // The user cannot dismiss this dialog with back or a tap outside it.
        assertFalse(shadowOf(d).isCancelable());
        ErrorHandler.create().accept(new ConnectException("refused"));
        AppFixture.waitFor(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
    }
}
