/*
 * Drives a paged ListView. init wires the list, a view wrapper that inflates and binds rows and
 * requests pages, and a page wrapper that caches responses and calls back here. reload clears the
 * cache, adds the empty view and requests page 0; each response must come back through
 * onRequestResult, which shows an error toast, attaches header and footer, stores the page and
 * refreshes the empty view and footer. Rows whose page is not cached show a loading state and
 * request that page, and scrolling to the end clicks the footer to fetch the next page.
 */
package com.nd.commplatform.model;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.util.HttpToast;

public class NdListAdapter<K, V > implements View.OnClickListener, NdListPageWrapper.OnListPageUpdateListener {
  //状态变量 
  private Context context;
  private View emptyView;
  private View footerView;
  private View headerView;
  private boolean choiceEnabled = false;
  private boolean itemClickable = true;
  /**
   * True from a footer-triggered request until onRequestResult, so repeated footer clicks or
   * scroll events do not request the next page twice.
   */
  private boolean loadingMore = false;
  /**
   * Tracks whether footerView is currently in the list, because updateFooter removes it when no
   * more data exists and initFooter adds it back.
   */
  private boolean footerAttached = false;
  private ListView listView;
  //wrapper
  private NdListPageWrapper<K, V> pageWrapper;
  private NdListViewHeaderWrapper headerWrapper;
  private NdListViewWrapper<V> viewWrapper;
  private NdListViewChoiceMode<V> choiceMode;
  /**
   * Created once, on the first onDataChanged, and set on the list then; later changes only notify
   * it.
   */
  private ArrayAdapter<V> adapter;
  

  /**
   * The row count comes from the page wrapper rather than the ArrayAdapter's own list, which stays
   * empty; getView reads each item from the cached pages.
   */
  class PageItemAdapter extends ArrayAdapter<V> {

    public PageItemAdapter(Context context, int resource,
        int textViewResourceId) {
      super(context, resource, textViewResourceId);
    }

    @Override
    public int getCount() {
      // Whole valid pages times page size, capped by the total; e.g. 3 pages of 10 with a total of
      // 25 gives 25 rows.
      int d = 0;
      if (pageWrapper != null) {
        d = pageWrapper.getLoadedCount();
        if (d <= 0) {
          d = 0;
        }
      }
      return d;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      View mainView;
      NdListItemHolder holder;
      CheckableItemView container;
      if (convertView == null) {
        //错开创建组件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        
        //先添加自己的view
        mainView = viewWrapper.createItemView(inflater);
        mainView.setFocusable(false);
        holder = viewWrapper.createItemHolder(mainView);
        holder.setClickable(false);
        mainView.setTag(holder);
        container = new CheckableItemView(listView.getContext());
        container.setFocusable(false);
        container.addView(mainView,
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
      } else {
        // Recycled rows are always containers built above, with the item view as child 0.
        container = (CheckableItemView) convertView;
        mainView = container.getChildAt(0);
        holder = (NdListItemHolder) mainView.getTag();
      }
      // Position, clickability, visibility and listener are reset on every pass because the
      // container may come from a row that was rendered and clickable.
      holder.setPosition(position);
      holder.setClickable(false);
      mainView.setVisibility(View.VISIBLE);
      mainView.setOnClickListener(null);
      //能渲染的情况下 系统绘制的时候不能再传递 点击事件
      boolean resultNull = false;
      mainView.setClickable(false);
      int pageIndex = pageWrapper.pageOf(position);
      if (pageIndex >= 0) {
        NdListPageWrapper.PageRecords<K> records = pageWrapper.getRecord(pageIndex);
        // E.g. position 25 with page size 10 is page 2, slot 5. A missing record is marked PENDING
        // before requesting, so the other rows of the same page only show loading instead of
        // requesting it again.
        if (records == null) {
          resultNull = true;
          pageWrapper.markPending(pageIndex);
          viewWrapper.requestPage(pageIndex);
          viewWrapper.showItemLoading(holder);
        } else if (NdListPageWrapper.RecordState.PENDING == records.state) {
          resultNull = true;
          //更新等待
          viewWrapper.showItemLoading(holder);
        } else if (NdListPageWrapper.RecordState.INVALID_PENDING == records.state) {
          //改为反回等待,重新发起请求
          resultNull = true;
          viewWrapper.requestPage(pageIndex);
          viewWrapper.showItemLoading(holder);
          records.state = NdListPageWrapper.RecordState.PENDING;
        } else if (NdListPageWrapper.RecordState.VALID == records.state) {
          //有效状态才能加载
          int index = pageWrapper.indexInPage(position);
          V ob = pageWrapper.getItem(records.key, index);
          if (ob != null) {
            //渲染item
            holder.setClickable(true);
            viewWrapper.bindItem(holder, ob);
            // itemClickable decides whether rendered rows forward clicks to onClick; rows in any
            // other state never get the listener.
            if (itemClickable) {
              mainView.setOnClickListener(NdListAdapter.this);
            }
          } else {
            //数据异常
            mainView.setVisibility(View.GONE);
            // The page is cached but has no item at this slot, so the row is hidden and left
            // non-clickable.
            resultNull = true;
            viewWrapper.showItemLoading(holder);
            Log.d("NdListAdapter<K, V>",
                "getView-sever no full page " + String.valueOf(position));
          }
        } else {
          // Remaining states draw nothing and only count as not rendered.
          resultNull = true;
        }
      } else {
        resultNull = true;
      }
      //choice item
      if (choiceMode != null
          && mainView instanceof Checkable) {
        // Only rows that actually show an item can be checked, and only while choiceEnabled is
        // set.
        boolean checked = (!resultNull && choiceEnabled);
        choiceMode.setItemChecked(mainView, checked);
      }
      return container;
    }
  }

  /**
   * Row container that keeps its own checked flag and passes it to every Checkable child, so
   * ListView choice state reaches the item view inside.
   */
  private final class CheckableItemView extends RelativeLayout 
      implements Checkable {
    private boolean checked = false;

    public CheckableItemView(Context context) {
      super(context);
    }

    @Override
    public boolean isChecked() {
      return checked;
    }

    @Override
    public void setChecked(boolean checked) {
      this.checked = checked;
      int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        View child = getChildAt(i);
        if (child instanceof Checkable) {
          ((Checkable) child).setChecked(this.checked);
        }
      }
    }

    @Override
    public void toggle() {
      setChecked(!checked);
    }
  }

  /**
   * When the last visible row reaches the end of the list and the footer is attached with more
   * data left, the footer's click handler runs, so load-on-scroll shares the manual click's
   * loadingMore guard. totalItemCount includes header and footer rows. Each reload sets this
   * listener again, replacing the previous one.
   */
  private void bindScrollListener()
  {
	  listView.setOnScrollListener(new AbsListView.OnScrollListener() {  
			  
		            @Override  
		            public void onScrollStateChanged(AbsListView view, int scrollState) { 
		            }  
		  
		            @Override  
		            public void onScroll(AbsListView view, int firstVisibleItem,  
		                    int visibleItemCount, int totalItemCount) {  
		            	if(totalItemCount!=0 && (firstVisibleItem + visibleItemCount)>=totalItemCount)
		            	{
		            		if(null!=footerView)
		            		{
		            			if(!footerAttached)
		            				return;
		            			if(hasMore())
		            			{
		            				footerView.performClick();
		            			}
		            		}
		            	}
		          
		            }  
		          
		        });
  }
   
  /**
   * The footer text depends on this flag, so it is refreshed at once.
   */
  private void setLoading(boolean value){
    loadingMore = value;
    updateFooter();
  }
  
  /**
   * With a total of 0 the empty view is updated with the result code; with an unknown total of -1
   * (no page stored) it is updated only on an error code; any positive total leaves it alone.
   */
  private void updateEmptyView(int ret)
  {
    if(viewWrapper != null && emptyView != null)
    {
    	int total = pageWrapper.getTotalCount();
    	if(total==0)
    		viewWrapper.updateEmptyView(emptyView, ret);
    	else if(0!=ret&&-1==total)
    		viewWrapper.updateEmptyView(emptyView, ret);
    }
  }

  /**
   * Creates the header at most once. It is added to the list only while the list has no adapter,
   * since older Android versions reject addHeaderView after setAdapter; passing false keeps the
   * header row unselectable.
   */
  private void addHeaderView() {
	if(null!=headerWrapper && null==headerView)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  	headerView=headerWrapper.createHeaderView(inflater);
	        if(null==listView.getAdapter()  && null!=headerView)
	        	listView.addHeaderView(headerView,null,false);
	}
  }

  /**
   * The first call creates, adds and wires the footer; later calls only put it back if
   * updateFooter removed it. A footer click requests the next page unless a load is running or
   * getNextPage returns -1 because all pages are loaded.
   */
  private void initFooter() {
    if (footerView == null) {
      LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      
      footerView = viewWrapper.createFooterView(inflater);
      listView.addFooterView(footerView);
	      
      footerView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!loadingMore) {
            int page = pageWrapper.getNextPage();
            if (page >= 0) {
              viewWrapper.requestPage(page);
              setLoading(true);
            }
          }
        }

      });
      footerAttached = true;
    }
    if (!footerAttached) {
      listView.addFooterView(footerView);
      footerAttached = true;
    }
  }

  /**
   * Resets the empty view only while the total is unknown, that is before any page has been stored
   * since the last clear.
   */
  private void showEmptyView() {
    if (viewWrapper != null && emptyView!=null && -1 == pageWrapper.getTotalCount()) {
      viewWrapper.resetEmptyView(emptyView);
    }
  }

  /**
   * Removes the footer once hasMore is false; otherwise refreshes its text from the loaded and
   * total counts, e.g. 10 of 25 while loading.
   */
  private void updateFooter() {
    boolean more = hasMore();
    if (footerAttached && !more) {
      listView.removeFooterView(footerView);
      footerAttached = false;
    }
    if (footerAttached && more) {
      //显示加载文字
      int p = pageWrapper.getLoadedCount();
      int t = pageWrapper.getTotalCount();
      viewWrapper.updateFooterView(footerView, p, t, loadingMore);
    }
    
  }

  private void resetPages() {
	    //清理缓存
	    pageWrapper.clear();
  }
 
  /**
   * Returns the cached adapter if there is one. With a header present, isEmpty is forced false so
   * the ListView keeps showing the header instead of switching to the empty view.
   */
  private ArrayAdapter<V> createAdapter()
  {
	  if(null!=adapter)
		  return adapter;
	  if(null!=headerView)
	  {
		  adapter = new PageItemAdapter(context, 0, 0)
		  {
			  @Override
			  public boolean isEmpty()
			  {
				return false;
			  }
		  };
	  }
	  else
		  adapter = new PageItemAdapter(context, 0, 0);
	  return adapter;
  }
  
  //-------------------------------------------------------------------------外部接口实现---------------------------------------------------------------------//
  
  //刷新列表
  public void refresh(){
    // After reload the cache is cleared and the total is -1, so the following calls reset the
    // empty view, leave an attached footer in place because hasMore is true, and redraw the rows.
    reload();
    showEmptyView();
    updateFooter();
    notifyDataChanged();
  }
  
  //OnListPageUpdateListener 接口方法调用
  @Override
  public void onPageLoaded(int pageNumber) {
    if (pageWrapper != null && listView != null) {
      pageWrapper.attachListView(pageNumber, listView);
    }
  }

  //OnListPageUpdateListener 接口调用
  @Override
  public void onDataChanged(int count, boolean allContents) {
    //用adapter填充
    if (listView != null) {
      // The adapter is set only once data first arrives, so the header and footer added earlier
      // are already in the list when it is set.
      if (adapter == null) {
        adapter = createAdapter();
        listView.setAdapter(adapter);
      } else {
        notifyDataChanged();
      }
    }
  }
  
  

  //------------------------------------------------------------------------public func---------------------------------------------------------------//
  public void init(
      Context context,
      ListView listView,
      NdListViewWrapper<V>viewWrapper,
      NdListPageWrapper<K, V> pageWrapper)
  {
    // Must run before reload or onRequestResult; registering as listener is what lets loadPage
    // call onDataChanged and onPageLoaded here.
    this.context = context;
    this.listView = listView;
    this.viewWrapper = viewWrapper;
    this.pageWrapper= pageWrapper; 
    
    this.pageWrapper.setListener(this);
    addHeaderView();
  }
  
  /**
   * Must be called with each response to a requestPage call. Header and footer are attached before
   * loadPage may set the adapter, and setLoading(false) runs last so the footer reflects the new
   * counts.
   */
  public final void onRequestResult(NdCallbackListener<?> listener, int ret, K pageResponse){
    if (ret != 0 && context !=null) {
      //弹出错误提示
    	HttpToast.showErrorToast(listener, context, ret);
    }
    addHeaderView();
    initFooter();
    //填充列表数据
    if(null != pageWrapper)
    	pageWrapper.loadPage(ret, pageResponse);
    
    //控制emptyview
    updateEmptyView(ret);
    setLoading(false);
  }
  
  public void setHeaderWrapper(NdListViewHeaderWrapper headerWrapper) {
	this.headerWrapper = headerWrapper;
  }
  
  //因为有些list不需要设置emptyview 所以也就懒加载
  public final void addEmptyView() {
	// The list's parent must be a ViewGroup, since the wrapper is added to it; ListView then shows
	// the wrapper only while the adapter reports empty.
	if(null == emptyView)
	{
		//初始化缺省页面 只初始化一次
	    LayoutInflater inflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    
	    emptyView = viewWrapper.createEmptyView(inflater);
	    if (emptyView != null) {
	      showEmptyView();
	      
	      //以下是在原有的布局基础上加载一层relativelayout 包装一层 
	      RelativeLayout emptyViewLayout = new RelativeLayout(listView.getContext()); 
		  emptyViewLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		  emptyViewLayout.setVisibility(View.GONE);
		  RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		  emptyView.setLayoutParams(lp2);
		  emptyViewLayout.addView(emptyView);
		  ((ViewGroup)(listView.getParent())).addView(emptyViewLayout);
		  listView.setEmptyView(emptyViewLayout);
	    }
	}
  }
    
  /**
   * Sets the scroll listener, clears the cache, adds the empty view, then requests page 0; that
   * page arrives later through onRequestResult.
   */
  public final void  reload()
  {
	  bindScrollListener();
	  resetPages();
	  addEmptyView();
	  viewWrapper.requestPage(0);
  }
  
  public final void notifyDataChanged(){
    if (listView != null && adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * True while the total is unknown (-1) or the loaded count differs from it; e.g. 20 of 25 gives
   * true, 25 of 25 gives false. Without a page wrapper it is false.
   */
  protected final boolean hasMore() {
    if (pageWrapper != null) {
      int p = pageWrapper.getLoadedCount();
      int t = pageWrapper.getTotalCount();
      return (t == -1 || p != t);
    }
    return false;
  }

  @Override
  public void onClick(View v) {
    // The tag is the row's holder set in getView. Clicks on rows whose holder is not clickable
    // (loading or missing data) are dropped, and the item is read again by position.
    Object h = v.getTag();
    NdListItemHolder holder = (NdListItemHolder) h;
    if (holder != null) {
      if (!holder.isClickable()) {
        //忽略pending状态的按钮事件
        return;
      }
      V mo = pageWrapper.getItemAt(holder.getPosition());
      if (mo != null) {
        //有事件传下来 并且 不为空
        viewWrapper.onItemClick(mo, holder);
      }
    }
  }
}
