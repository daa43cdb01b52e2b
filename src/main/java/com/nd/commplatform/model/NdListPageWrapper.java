/*
 * Caches paged list responses by page index and derives row counts from them. loadPage stores a
 * response as a VALID record under its page index, resets the whole cache when the reported total
 * changes, and notifies a listener; the adapter reads records through pageOf and indexInPage and
 * marks missing pages PENDING while it requests them. Loaded count is valid pages times page size,
 * capped by the total, with -1 meaning the total is not known yet. Subclasses define how a
 * response yields its page index, total, staleness and items.
 */
package com.nd.commplatform.model;

import android.util.SparseArray;
import android.widget.ListView;

public abstract class NdListPageWrapper<K, V > {
    
    /**
     * INVALID records are removed rather than kept; INVALID_PENDING keeps the slot with a cleared
     * key until the adapter requests it again.
     */
    enum RecordState{
        INVALID, //无效数据
        PENDING, //等待数据
        VALID,   //有效数据
        INVALID_PENDING, //等待无效
        INVALID_OPTIMIZE 
    }
    
    public static class PageRecords<K>{
        public RecordState state = RecordState.INVALID;
        public K key;
    }

    /**
     * Limit on valid pages; addRecord reports when it is exceeded, which triggers onPageLoaded.
     */
    private static final int LRU_MAX_COUNT = 10;
    private int pageSize = 10;
    /**
     * Stays -1 until a response sets it; clear resets it to -1.
     */
    private int totalCount = -1;
    /**
     * Number of VALID records, kept in step by addRecord and updateRecordState.
     */
    private int validPageCount = 0;
    private SparseArray<PageRecords<K>> pageRecords = new SparseArray<PageRecords<K>>();
    private OnListPageUpdateListener listener = null;
    
    private PageRecords<K> createRecord(int pageIndex,
        RecordState state, K temp) {
        PageRecords<K> newR = new PageRecords<K>();
        newR.state = state;
        newR.key = temp;
        pageRecords.put(pageIndex, newR);
        return newR;
    }
    
    /**
     * INVALID_PENDING keeps the record but drops its key, INVALID removes it, and other states
     * change nothing. Returns true only when a VALID record lost that state, after lowering
     * validPageCount.
     */
    private boolean updateRecordState(int pageIndex, RecordState newState) {
        PageRecords<K> cur = pageRecords.get(pageIndex);
        if (cur != null) {
            RecordState oldS = cur.state;
            if (newState == RecordState.INVALID_PENDING) {
              cur.key=null;
              cur.state = newState;
            } else if (newState == RecordState.INVALID) {
                pageRecords.remove(pageIndex);
            }
            if (oldS == RecordState.VALID && validPageCount>0) {
                validPageCount--;
            	return true;//页需要计算
            }
        }
        return false; //页不需要计算 
    }

    /**
     * The old record is removed first so a page loaded twice is counted once. Returns true once
     * more than 10 pages are valid.
     */
    private boolean addRecord(int pageIndex, RecordState state, K temp) 
    {
    	updateRecordState(pageIndex, RecordState.INVALID);
    	PageRecords<K> record = createRecord(pageIndex, state, temp);
      
    	if (RecordState.VALID == record.state) {
    		validPageCount++;
        }
    	return validPageCount > LRU_MAX_COUNT;  //超过10页才计算
    }
    
    //加载页
    public final int loadPage(int ret, K pageData) {
    	// A nonzero ret is an error; then a response with a null item list drops that page's
    	// record, so the adapter's next draw finds none and requests it again.
    	boolean optimize = (0 != ret);
    	int lastPage = -1;
    	int totalPage = -1;
      
    	if (pageData != null) 
    	{
    		lastPage = getLastPageIndex(pageData);
    		if (lastPage >= 0) 
    		{
    			if(optimize && isStale(pageData)) //只有在出错的情况下，无效的数据才不进行缓存
    			{
    				updateRecordState(lastPage, RecordState.INVALID);
    			}
    			else
    			{
    				totalPage = getTotalPages(pageData);
    				if(totalPage<0)
    					totalPage = 0;
    				boolean p = false;
    				boolean t = false;
    				// A first response (total -1) or a changed total discards every cached page
    				// before storing this one. E.g. total -1 and a response with total 25: cache
    				// cleared, totalCount 25, page 0 valid, loaded count 10, listener told the
    				// total changed.
    				if (totalPage != totalCount) {
    					clear();
    					totalCount = totalPage;
    					p = true;
    					t = addRecord(lastPage, RecordState.VALID, pageData);
    				} else {
    					t = addRecord(lastPage, RecordState.VALID, pageData);
    				}
    				if (listener != null) {
    					//界面事件布局
        				if(t){
    						listener.onPageLoaded(lastPage);//有需要显示的页面回调
    					}
    					listener.onDataChanged(getLoadedCount(), p);
    				}
    			}
	        }
    	}
    	// Returns -1 when the response was null, had a negative page index or was dropped as
    	// stale.
    	return totalPage;
    	
    }

    protected abstract int getTotalPages(K key); 

    public abstract V getItem(K key, int i);
        
    public final void clear(){
        pageRecords.clear();
        totalCount = -1;
        validPageCount = 0;
    }

    /**
     * Overwrites any record for that page with a key-less PENDING one; the adapter calls it only
     * when no record exists.
     */
    public final void markPending(int pageIndex){
        createRecord(pageIndex, RecordState.PENDING, null);
    }


    public final int getTotalCount()
    {
    	return totalCount;
    }

    /**
     * Null unless the page's record is VALID; the subclass decides what an out-of-range slot
     * returns.
     */
    public final V getItemAt(int position){
        int pageIndex=pageOf(position);
        int index=indexInPage(position);
        V ret = null;
        if (pageIndex >=0 && index>=0) 
        {
            PageRecords<K> cur = pageRecords.get(pageIndex);
            if (cur != null && cur.state == RecordState.VALID) {
                ret = getItem(cur.key, index);
            }
        }
        return ret;
    }

    public final void attachListView(int page, ListView listView){
    }

    public final void setListener(OnListPageUpdateListener listener){
    	this.listener = listener;
    }
    
    /**
     * E.g. 3 valid pages with total 25 gives 30, capped to 25; with total -1 the cap gives -1,
     * which is raised to 0.
     */
    public final int getLoadedCount() {
        int c = validPageCount*pageSize;
        if (c > totalCount) {
            //修正数值
            c = totalCount;
        }
        if (c < 0) {
            c = 0;
        }
        return c;
    }
    
    public final PageRecords<K> getRecord(int pageIndex)
    {
        return pageRecords.get(pageIndex);
    }
    
  //计算page所在的位置
    public final int pageOf(int position){
        // E.g. position 25 with page size 10 is page 2.
        if(position < 0)
          return -1;
        else
          return position / pageSize;
    }
    
    /**
     * E.g. 20 loaded of 25 gives page 2. It counts pages, not which ones, so it equals the next
     * index only while valid pages run from 0 without gaps.
     */
    public final int getNextPage() {
        return isAllLoaded() ? -1 : getLoadedCount() / pageSize;
    }

    /**
     * With total -1 this is false, because the loaded count is never below 0.
     */
    public final boolean isAllLoaded() {
        return getLoadedCount() == totalCount;
    }
    
    //计算在具体页中的位置
    /**
     * 计算index在页内的索引
     * @param index eg. 100
     * @return eg. 0
     */
    public final int indexInPage(int index){
    	if (index < 0) {
            return -1;
        } else {
            return index % pageSize;
        }
    }
    
    public final int getPageSize()
    {
    	return pageSize;
    }
    
    
    protected abstract boolean isStale(K desc);
    
    protected abstract int getLastPageIndex(K desc); 

    protected interface OnListPageUpdateListener {
        void onDataChanged(int loadedCount, boolean totalCountChanged);
        
        void onPageLoaded(int pageIndex);
    }
}
