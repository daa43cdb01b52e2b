/*
 * Decides from the layout manager's scroll position when to ask for more items, and calls
 * loadMoreAction at most once each time the item count grows. Callers run scrollAction to trigger
 * a check. The loading flag blocks further requests until the item count rises above
 * lastItemCount.
 */
package cn.com.nd.mzorkbox.repository2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LoadMoreScrollListener {
  /**
   * Measured in items; the grid constructor scales it, e.g. 5 becomes 15 when layoutManager.getSpanCount()
   * returns 3.
   */
  private int threshold = 5;
  private int lastItemCount = 0;

  /**
   * Starts true so nothing is requested before the first items arrive.
   */
  private boolean loading = true;

  private final io.reactivex.functions.Action loadMoreAction;
  public final io.reactivex.functions.Action scrollAction;

  private RecyclerView.LayoutManager layoutManager;

  public LoadMoreScrollListener(GridLayoutManager layoutManager, io.reactivex.functions.Action loadMoreAction) {
    this.layoutManager = layoutManager;
    threshold *= layoutManager.getSpanCount();
    this.scrollAction = GridScrollAction.create(this);
    this.loadMoreAction = loadMoreAction;
  }

  public LoadMoreScrollListener(LinearLayoutManager layoutManager, io.reactivex.functions.Action loadMoreAction) {
    this.layoutManager = layoutManager;
    this.scrollAction = LinearScrollAction.create(this);
    this.loadMoreAction = loadMoreAction;
  }

  final void checkScroll() {
    int lastVisibleItem;
    int maxSize = 0;
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      int[] lastPositions = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions((int[])null);
      for (int i = 0; i < lastPositions.length; i++) {
        if (i == 0) {
          maxSize = lastPositions[i];
        } else {
          if (lastPositions[i] > maxSize) {
            maxSize = lastPositions[i];
          }
        }
      }
      lastVisibleItem = maxSize;
    } else {
      // Both constructors store a LinearLayoutManager or its subclass GridLayoutManager, so this
      // cast holds.
      LinearLayoutManager llm = (LinearLayoutManager)layoutManager;
      lastVisibleItem = llm.findLastVisibleItemPosition();
    }

    int totalItemCount = layoutManager.getItemCount();

    // A shrinking count lowers the baseline; at zero, requests wait until items arrive again.
    if (totalItemCount < lastItemCount) {
      lastItemCount = totalItemCount;
      if (totalItemCount == 0) {
        loading = true;
      }
    }
    // New items end the pending load: for example, 20 items against 0 on the first check clears
    // loading and records 20.
    if (loading && (totalItemCount > lastItemCount)) {
      loading = false;
      lastItemCount = totalItemCount;
    }

    // Requests more items once the last visible item comes within the threshold of the end.
    if (!loading && (lastVisibleItem + threshold > totalItemCount)) {
      try {
        loadMoreAction.run();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Set even when the action throws, so a failed request blocks further calls until the item
      // count grows.
      loading = true;
    }
  }
}
