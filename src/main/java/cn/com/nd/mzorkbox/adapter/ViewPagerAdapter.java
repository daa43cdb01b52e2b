package cn.com.nd.mzorkbox.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** 以View列表为页面的PagerAdapter.
 */
public final class ViewPagerAdapter extends PagerAdapter {
    /**
     * The pages live for the adapter's lifetime; destroyItem only detaches them.
     */
    private final List<View> views;

    /** 构造方法.
     *
     * @param viewList View列表
     */
    public ViewPagerAdapter(@NonNull List<? extends View> viewList) {
        // The unchecked cast is harmless because the list is only read, never added to.
        views = (List<View>) viewList;
    }

    /** Create the page for the given position. The adapter is responsible
     * for adding the view to the container given here.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view must not already have a parent when it is added here.
        final View view = views.get(position);
        container.addView(view);
        return view;
    }

    /** Remove a page for the given position. The adapter is responsible
     * for removing the view from its container.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    /** Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    /** Return the number of views available.  */
    @Override
    public int getCount() {
        return views.size();
    }
}
