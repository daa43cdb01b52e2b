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
        try { Object r = cn.com.nd.mzorkbox.loader.ObservableExtensionsKt.unpackResponse(cn.com.nd.mzorkbox.api.ApiHolder.service.getUserLevel()).blockingFirst(); System.out.println("DBG level " + r); } catch (Throwable t) { System.out.println("DBG levelerr " + t); t.printStackTrace(System.out); }
        try { Object r = cn.com.nd.mzorkbox.loader.ObservableExtensionsKt.unpackResponse(cn.com.nd.mzorkbox.api.ApiHolder.service.getLevelTaskList()).blockingFirst(); System.out.println("DBG tasks " + r); } catch (Throwable t) { System.out.println("DBG taskerr " + t); t.printStackTrace(System.out); }
        System.out.println("DBG " + app.server.requests());
    }
}
