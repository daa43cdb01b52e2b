/*
 * Tests the star enrollment form, shown by posting a NavigateEvent that carries a new
 * EnrollFragment on the app's EventBus. The test waits for the form's load request, submits the
 * empty form and checks that nothing was sent. It then fills fifteen LinearRow fields, pairing ids
 * and values by index, and submits again. It waits until the user's enroll record on the server
 * holds the nickname, and expects the page to return to MainFragment with exactly one edit
 * request.
 */
package cn.com.nd.mzorkbox.fragment;

import android.view.View;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.google.gson.JsonObject;
import com.nd.linearrow.LinearRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static cn.com.nd.mzorkbox.AppFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The star enrollment form. Nothing in the app opens it, so it is shown as the program shows a page, by a NavigateEvent. */
@RunWith(RobolectricTestRunner.class)
public class EnrollFragmentTest {
    /** Job 63: an incomplete form sends nothing; the filled form is stored by the server. */
    @Test
    public void enrollFormIsSubmitted() throws Exception {
        AppFixture app = AppFixture.start();
        JsonObject me = app.server.user(app.platform.accounts.values().iterator().next().uin);
        EventBus.INSTANCE.post(new NavigateEvent(EnrollFragment.Companion.newInstance()));
        View v = app.shown(EnrollFragment.class).getView();
        // The form's single api/star load is awaited before any tap.
        waitFor(() -> app.server.requests("api/star").size() == 1);
        v.findViewById(R.id.submit).performClick();
        // The empty submit must send no edit request.
        assertTrue(app.server.requests("api/star/edit").isEmpty());
        int[] ids = {R.id.lr_server, R.id.lr_occupation, R.id.lr_game_age, R.id.lr_hometown, R.id.lr_gender, R.id.lr_birthday,
                R.id.lr_constellation, R.id.lr_height, R.id.lr_job, R.id.lr_role, R.id.lr_nickname, R.id.lr_phone, R.id.lr_qq,
                R.id.lr_hobby, R.id.lr_motto};
        String[] values = {"电信区-龙城", "战士", "3", "福建-福州", "男", "1995-1-1", "白羊座", "175", "学生", "龙之魂", "阿龙",
                "13800138000", "12345", "旅行", "加油"};
        // ids and values pair by index, so both arrays must keep the same length and order.
        for (int i = 0; i < ids.length; i++) ((LinearRow) v.findViewById(ids[i])).setContent(values[i]);
        v.findViewById(R.id.submit).performClick();
        // The server writes on its own thread, so its record is read under the server's lock; the
        // wait ends once the nickname 阿龙 appears.
        String sent = waitFor(() -> { synchronized (app.server) { String e = me.get("enroll").toString(); return e.contains("阿龙") ? e : null; } });
        assertTrue(sent.contains("13800138000"));
        // A successful submit leaves the form and shows MainFragment again.
        app.shown(MainFragment.class);
        assertEquals(1, app.server.requests("api/star/edit").size());
    }
}
