package cn.com.nd.mzorkbox.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmeDebugTest {
    static void dump(View v, String ind) {
        System.out.println("DBG " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void debug() throws Exception {
        AppFixture app = AppFixture.start();
        app.main.getView().findViewById(R.id.iv_drawer).performClick();
        AppFixture.waitFor(() -> { Thread.sleep(500); return true; });
        RecyclerView rv = app.main.getView().findViewById(R.id.rv_me);
        System.out.println("DBG count " + rv.getAdapter().getItemCount() + " " + com.nd.commplatform.NdCommplatformSdk.getInstance().getLoginStatus() + " " + com.nd.commplatform.NdCommplatform.getInstance().getLoginStatus());
        dump(rv, "");
    }
}
