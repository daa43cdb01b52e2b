/*
 * Feeds a RecyclerView with recommendation rows, and shows one full-size text row in place of the
 * list while results are pending or empty. All state lives in one list field: null means loading,
 * empty means nothing was found, and anything else means normal rows. setData fills or extends
 * that list and clear resets it to null. getItemCount, getItemViewType and onCreateViewHolder all
 * read that field to decide which of the three row kinds to produce.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.RecommendContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RecommendAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds private accessors for the three view-type codes. The codes themselves are set in the
   * static block below.
   */
  public static final ViewTypes Companion;
  private static int TYPE_LOADING;
  private static int TYPE_ITEM;
  private static int TYPE_EMPTY;
  
  private java.util.List<RecommendContent> recommendations;
  
  // A single placeholder row (loading or empty message) is shown while there is no data.
  @Override
  public int getItemCount() {
    return this.recommendations == null || this.recommendations.isEmpty() ? 1 : this.recommendations.size();
  }
  
  @Override
  public int getItemViewType(final int n) {
    int type;
    // Every position gets the same type because the state is decided by the list as a whole. With
    // 3 items, positions 0 to 2 are all item rows. With no list, the single position 0 is the
    // loading row.
    if (this.recommendations == null) {
      type = Companion.loadingType();
    } else if (this.recommendations.isEmpty()) {
      type = Companion.emptyType();
    } else {
      type = Companion.itemType();
    }

    return type;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
    Context context = viewGroup.getContext();
    RecyclerView.ViewHolder holder = null;
    if (n == Companion.itemType()) {
      // Item rows reuse the content holder defined in RecommendAdapter, and onBindViewHolder fills
      // it.
      holder = (RecyclerView.ViewHolder)(new RecommendAdapter.RecommendContentHolder(LayoutInflater.from(context).inflate(R.layout.item_common, viewGroup, false)));
    } else if (n == Companion.emptyType()) {
      TextView textView = new TextView(context);
      // Both placeholder texts fill the list, since -1 is MATCH_PARENT in each direction, and are
      // centred, since 17 is Gravity.CENTER.
      textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      textView.setGravity(17);
      textView.setText((CharSequence)"\u672a\u627e\u5230\u76f8\u5173\u5185\u5bb9");
      holder = (RecyclerView.ViewHolder)(new MessageHolder((View)textView));
    } else if (n == Companion.loadingType()) {
      TextView textView = new TextView(context);
      textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      textView.setGravity(17);
      textView.setText((CharSequence)"\u6B63\u5728\u641C\u7D22...");
      holder = (RecyclerView.ViewHolder)(new MessageHolder((View)textView));
    }

    // Stays null for any type code outside the three known ones.
    return holder;
  }
  
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder w, final int n) {
    // Placeholder rows get their fixed text when they are created, so only content holders need
    // data here. The index n is valid because item rows exist only while the list holds items.
    if (w instanceof RecommendAdapter.RecommendContentHolder) {
      List items = this.recommendations;
      ((RecommendAdapter.RecommendContentHolder)w).bind((RecommendContent)items.get(n));
    }

  }
  
  /**
   * A null list counts as empty. The first call after construction or clear() builds a new list
   * and redraws everything, which also drops the placeholder row. Later calls append and report
   * only the new range, or redraw everything while nothing was held yet: 3 held plus 2 given
   * notifies an insert at 3 of 2 items. Elements are
   * copied in, so later changes to the given list are not seen.
   */
  public final void setData(final List<? extends RecommendContent> list) {
    List items = list;
    if (list == null) {
      items = (List)(new ArrayList());
    }

    if (this.recommendations == null) {
      this.recommendations = (List)(new ArrayList());
      List current = this.recommendations;
      current.addAll((Collection)items);
      this.notifyDataSetChanged();
    } else {
      List current = this.recommendations;
      int start = current.size();
      current.addAll((Collection)items);
      if (start == 0) {
        this.notifyDataSetChanged();
      } else {
        this.notifyItemRangeInserted(start, items.size());
      }
    }
  }
  
  /**
   * Going back to null brings back the loading row and makes the next setData build a new list
   * from scratch.
   */
  public final void clear() {
    this.recommendations = (List)null;
    this.notifyDataSetChanged();
  }
  
  static {
    TYPE_LOADING = 1;
    TYPE_ITEM = 2;
    TYPE_EMPTY = 3;
    Companion = new ViewTypes();
    TYPE_LOADING = 1;
    TYPE_ITEM = 2;
    TYPE_EMPTY = 3;
  }
  
  /**
   * Only RecommendAdapter2 can call these private accessors, which return the static codes.
   */
  public static final class ViewTypes {
    private final int loadingType() {
      return TYPE_LOADING;
    }
    
    private final int itemType() {
      return TYPE_ITEM;
    }
    
    private final int emptyType() {
      return TYPE_EMPTY;
    }
    
    private ViewTypes() {}
  }
  
  /**
   * Bare holder for the loading and empty text rows.
   */
  public static final class MessageHolder extends RecyclerView.ViewHolder {
    public MessageHolder(final View view) {
      super(view);
    }
  }
}
