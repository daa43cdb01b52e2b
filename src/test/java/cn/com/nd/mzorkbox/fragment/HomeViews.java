/*
 * Helpers the home tests use to act as a user. text walks the view tree depth-first for a shown
 * TextView with an exact text, and waitText polls that with AppFixture.waitFor, because content
 * arrives asynchronously. homeTab and tapTab build on text to select tabs by their shown labels.
 * pull sends a real touch gesture and then calls the refresh listener itself.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.AppFixture;
import cn.com.nd.mzorkbox.R;

import java.lang.reflect.Field;

/** What a user sees and touches on the home screens: views by their text, sub-tab pages, a pull to refresh. */
final class HomeViews {
    /**
     * Only static helpers exist; the private constructor prevents instances.
     */
    private HomeViews() {
    }

    /** The shown view under root whose text is text, or null. */
    static View text(View root, String text) {
        // A view that is not shown, or has a hidden ancestor, never matches, and neither does
        // anything beneath it.
        if (root == null || !root.isShown()) return null;
        // Matching is exact on the whole text, so "维护" does not match "停服维护公告".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // The walk runs depth-first in child order and the first match wins, so of two equal
        // labels the earlier one in the tree is returned.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = text(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Waits until a view with that text shows under the fragment's view. */
    static View waitText(Fragment f, String text) throws Exception {
        // f.getView() is read on every poll, so the wait also covers a fragment whose view is not
        // created yet, since a null root returns null.
        return AppFixture.waitFor(() -> text(f.getView(), text));
    }

    /** Selects home sub-tab i as a user taps it, and returns its page once shown. */
    static <T extends Fragment> T homeTab(AppFixture app, int i, Class<T> type) throws Exception {
        // HomeFragment must already be added under the tag "HomeFragment" in the main fragment's
        // child manager.
        HomeFragment home = (HomeFragment) app.main.getChildFragmentManager().findFragmentByTag("HomeFragment");
        android.support.design.widget.TabLayout tl = home.getView().findViewById(R.id.tl_home);
        // The tab is tapped by the label read from index i, so selection takes the same click path
        // a user's would.
        tapTab(tl, String.valueOf(tl.getTabAt(i).getText()));
        ViewPager vp = home.getView().findViewById(R.id.vp_home);
        return AppFixture.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.isResumed() && vp.getCurrentItem() == i) return type.cast(f);
            return null;
        });
    }

    /** Taps the tab of the strip that shows that name, as a user does. */
    static void tapTab(android.support.design.widget.TabLayout tl, String name) throws Exception {
        View tab = AppFixture.waitFor(() -> text(tl, name));
        while (tab.getParent() != tl.getChildAt(0)) tab = (View) tab.getParent();
        // The climb stops at the child of the tab strip, the strip being the TabLayout's first
        // child. The click therefore reaches the tab view, which selects the tab.
        tab.performClick();
    }

    /**
     * A finger drag from top to bottom over a SwipeRefreshLayout: the spinner shows and, as its animation ends on a
     * device, the layout calls its refresh listener. Robolectric never delivers that animation end, so the listener
     * the layout holds is called here once the gesture has put it into refreshing.
     */
    static void pull(View v) throws Exception {
        // Every event shares the down time t, so together they form one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // There are 50 moves, from y 20 to 1000 in steps of 20, each timed y milliseconds after
        // the down.
        for (int y = 20; y <= 1000; y += 20) v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Calling the listener without a started refresh would hide a failed gesture, so the
        // helper fails here instead.
        if (!((SwipeRefreshLayout) v).isRefreshing()) throw new AssertionError("the pull did not start a refresh");
        // mListener is a private field read by reflection; if the field were renamed,
        // getDeclaredField would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
    }
}
