package cn.com.nd.mzorkbox.data;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.com.nd.mzorkbox.base.BaseDialogFragment;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 对话框队列：同一类只入队一次，按顺序逐个显示
 */
public final class FragmentQueue {
    private final FragmentActivity activity;
    private final Queue<BaseDialogFragment> queue;

    public FragmentQueue(FragmentActivity activity) {
        this.activity = activity;
        this.queue = (Queue) new LinkedList();
    }

    private void showFragment(BaseDialogFragment f) {
        FragmentManager fm = this.activity.getSupportFragmentManager();
        // The class name is used as the fragment tag.
        String name = f.getClass().getName();
        f.show(fm, name);
    }

    /**
     * Call this when the dialog now showing is closed. The head of the queue is that dialog, so it
     * is removed and the next one is shown. On an empty queue nothing happens.
     */
    public final void showNext() {
        this.queue.poll();
        BaseDialogFragment f = (BaseDialogFragment) this.queue.peek();
        if (f != null) {
            this.showFragment(f);
        }
    }

    public final void enqueue(BaseDialogFragment f) {
        Queue this_ = this.queue;
        Iterable iterable = this_;
        boolean hasSame = false;

        // Duplicates are found by exact class, not by instance, so a second dialog of the same
        // class is dropped.
        for (Object element : iterable) {
            if (((BaseDialogFragment) element).getClass().equals(f.getClass())) {
                hasSame = true;
                break;
            }
        }
        if (!hasSame) {
            this.queue.add(f);
        }
        // A size of one means nothing else is waiting, so the dialog is shown at once. Otherwise
        // showNext reaches it later.
        if (this.queue.size() == 1) {
            this.showFragment(f);
        }
    }
}
