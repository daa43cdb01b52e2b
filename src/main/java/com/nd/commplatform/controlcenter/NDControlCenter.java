/*
 * Keeps a back stack of content screens for a control-center activity and drives what its panel
 * shows. Each navigation call pushes, pops, replaces or reorders ViewEntry objects on the stack
 * for the current category, then hands the new top to showView. showView posts the actual panel
 * update 10 ms later. Outgoing screens get onInvisibleCallback(0) when they stay on the stack and
 * onInvisibleCallback(1) when they leave it. After destroy() the stacks are null, so every method
 * that null-checks its stack becomes a no-op; destroy() also finishes the activity.
 */
package com.nd.commplatform.controlcenter;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdPlatformPanelHelper;

import java.util.HashMap;
import java.util.Stack;

public class NDControlCenter {

	private static final String TAG = NDControlCenter.class.getSimpleName();
	
	protected Activity activity;
	protected NdPlatformPanelHelper panelHelper;
	
	/**
	 * Cleared and nulled by destroy(); nothing else in this class reads it.
	 */
	protected HashMap<Integer, Integer> selectedViews;
	/**
	 * Per-category stacks; when a category has no entry here, getStack falls back to defaultStack.
	 */
	protected HashMap<Integer, Stack<ViewEntry>> stacksByCategory;
	protected Stack<ViewEntry> defaultStack;
	
	/**
	 * Set by openCategory/openCategoryWithBack and used by every getStack call; -1 until one of
	 * them runs.
	 */
	protected int category = -1;
	
	public NDControlCenter(Activity activity, NdPlatformPanelHelper panelHelper) {
		this.activity = activity;
		this.panelHelper = panelHelper;
		
		selectedViews = new HashMap<Integer, Integer>();
		stacksByCategory = new HashMap<Integer, Stack<ViewEntry>>();
		defaultStack = new Stack<ViewEntry>();
	}
	
	/**
	 * The XOR is true only when the content's stored orientation differs from the current one. The
	 * content returned by setCallbackId(0) gets the old id and the new orientation. If that
	 * content is a different object, the entry is swapped at the same stack index for a copy that
	 * keeps the flags, and the copy is returned. Otherwise the original entry is returned, which
	 * lets callers detect a change by identity.
	 */
	private ViewEntry refreshOrientation(ViewEntry ve) {
		boolean portrait = UtilControlView.isPortrait();
		if (ve.content.getPortrait() ^ portrait) {
			NdFrameInnerContent newc = ve.content.setCallbackId(0);
			newc.setId(ve.content.getId());
			newc.setPortrait(portrait);
			if (newc != ve.content) {
				Stack<ViewEntry> stack = getStack(category);
				int pos = stack.indexOf(ve);
				if (-1 != pos) {
					stack.remove(pos);
					ViewEntry newve = new ViewEntry(ve.id, newc);
					newve.flags = ve.flags;
					stack.add(pos, newve);
					ve = newve;
				}
			}
		}
		return ve;
	}
	
	/**
	 * Only acts when result 1 is present. Result 3 is removed in both branches, but the toast is
	 * dismissed only when result 1 is 0 and no result 3 exists.
	 */
	private void checkProcessResult() {
		if (NDProcessResult.hasResult(1)) {
			if (NDProcessResult.getResult(1) != 0
					|| NDProcessResult.hasResult(3)) {
				NDProcessResult.removeResult(3);
			} else {
				HttpToast.dismissToast(getActivity());
				NDProcessResult.removeResult(3);
			}
		}
	}
	
	/**
	 * Linear scan from the bottom, so the lowest entry with a matching id wins when ids repeat.
	 */
	public ViewEntry findView(int id){
		Stack<ViewEntry> stack = getStack(category);
		if(stack != null){
			int count = stack.size();
			for (int i = 0; i < count; i ++) {
				if (stack.elementAt(i).getId() == id) {
					return stack.elementAt(i);
				}
			}
			return null;
		}else{
			return null;
		}
	}
	
	public NdPlatformPanelHelper getPanelHelper() {
		return (panelHelper);
	}
	
    public void openCategory(int category, int viewId) {
    	this.category = category;
        replaceStack(viewId);
    }
    
    public void openCategoryWithBack(int category, int viewId, boolean goBack) {
    	this.category = category;
        navigateTo(viewId, goBack);
    }
    
    /**
     * Four cases. If the view is absent, it is created and pushed. If the found entry is sticky, a
     * fresh instance is pushed. If the view is already on top, it is replaced only when its flags
     * include DIFFERENT. Otherwise the old entry is moved to the top. With goBack the outgoing top
     * stays beneath, otherwise it is popped. For example, [A,B] plus new C gives [A,C] (B notified
     * with 1) or, with goBack, [A,B,C] (B notified with 0).
     */
    public void navigateTo(int viewId, boolean goBack) {
		Stack<ViewEntry> stack = getStack(category);
        if (stack == null) {
            return;
        }
        ViewEntry ve = findView(viewId);
        if (ve == null) {
			ViewEntry oldve = null;
			int ivcallbackid = -1;
			ve = createView(viewId);
			if (ve != null) {
				if (!stack.isEmpty()) {
				    if (goBack) {
	                    oldve = stack.peek();
	                } else {
	                    oldve = stack.pop();
	                }
					ivcallbackid = oldve.getId();
					oldve.getContent().onInvisibleCallback(goBack ? 0 : 1);
				}
				stack.push(ve);
				showView(ve, ivcallbackid, true, 0);
			}
        } else if ((ve.getFlags() & ViewEntry.VE_FLAG_STICKY) != 0) {
            ViewEntry oldve = null;
            if (goBack) {
                oldve = stack.peek();
            } else {
                oldve = stack.pop();
            }
            int ivcallbackid = oldve.getId();
            oldve.getContent().onInvisibleCallback(goBack ? 0 : 1);
            ve = createView(viewId);
            stack.push(ve);
            showView(ve, ivcallbackid, true, 0);
		} else if (viewId == stack.peek().getId()) {
			if ((ve.getFlags() & ViewEntry.VE_FLAG_DIFFERENT) != 0) {
				ve = createView(viewId);
				ViewEntry oldve = stack.pop();
				oldve.getContent().onInvisibleCallback(1);
				stack.push(ve);
	            showView(ve, -1, true, 0);
			}
        } else {
			// takeView removes the existing entry, so pushing it again moves it rather than
			// duplicating it.
			ve = takeView(viewId);
			if ((ve.getFlags() & ViewEntry.VE_FLAG_DIFFERENT) != 0) {
				ve = createView(viewId);
			}
			ViewEntry oldve = null;
			int ivcallbackid = -1;
			if (!stack.isEmpty()) {
                if (goBack) {
                    oldve = stack.peek();
                } else {
                    oldve = stack.pop();
                }
				ivcallbackid = oldve.getId();
				oldve.getContent().onInvisibleCallback(goBack ? 0 : 1);
			}
			stack.push(ve);
			showView(ve, ivcallbackid, (ve.getFlags() & ViewEntry.VE_FLAG_DIFFERENT) != 0, 0);
        }
    }
    
    /**
     * Only the top entry is re-laid out, and it is redrawn without animation only when
     * refreshOrientation produced a new entry. newConfig is never read, which is why refreshView
     * can pass null.
     */
    public void onConfigurationChanged(Configuration newConfig) {
		Stack<ViewEntry> stack = getStack(category);
		if (stack != null && stack.size() > 0) {
			ViewEntry ve = stack.peek();
			ViewEntry newve = refreshOrientation(ve);
			if (newve != ve) {
				showView(newve, -1, false, 0);
			}
		}
    }
    
    protected void showView(final ViewEntry ve, final int callbackId, final boolean animated,
    		final int idFrame) {
    	Log.d(TAG,"showView->");
        if (UtilControlView.getActivity() == null 
        		|| panelHelper == null
        		|| panelHelper.getRootView() == null
        		|| ve == null
        		|| ve.getContent() == null) {
            return;
        }
        // The runnable re-checks the activity because destroy() may run during the 10 ms delay.
        panelHelper.getRootView().postDelayed(new Runnable() {
            
            @Override
            public void run() {
                if (UtilControlView.getActivity() == null) {
                    return;
                }
                panelHelper.showContent(ve.getContent(), animated, callbackId);
                Stack<ViewEntry> stack = getStack(category);
                if (stack == null) {
                }
            }
        }, 10);
    }
    
    public void refreshView(boolean isLogin) {
        onConfigurationChanged(null);
    }
    
    public Activity getActivity() {
        return activity;
    }
    
	/**
	 * When the id is on top, the entry is returned and popView(false) shows the one below. For a
	 * single-entry stack popView removes nothing, so the entry is returned while still stacked.
	 * Deeper matches are removed silently, with no callback or redraw.
	 */
	public ViewEntry takeView(int id) {
		Stack<ViewEntry> stack = getStack(category);
		ViewEntry old = null;
		if (stack == null) {
		} else {
			if (stack.isEmpty() || stack.peek().getId() != id) {
				int count = stack.size();
				for (int i = 0; i < count; i ++) {
					if (stack.elementAt(i).getId() == id) {
						old = stack.remove(i);
						break;
					}
				}
			} else {
				old = stack.peek();
				popView(false);
			}
		}
		return (old);
	}
    
    /**
     * A stack of one is never emptied; goBack then finishes via destroy() instead. If the revealed
     * entry is DIFFERENT, it is rebuilt and shown animated. The callback id is the popped view's
     * id.
     */
    public void popView(boolean finish) {
        Stack<ViewEntry> stack = getStack(category);
        if (stack == null) return;
        if (stack.size() <= 1) {
            if (finish) {
            	destroy();
            }
            return;
        }
        ViewEntry ve = stack.pop();
        int ivcallbackid = ve.getId();
        ve.getContent().onInvisibleCallback(1);
        ve = stack.peek();
        boolean needanim = false;
        if ((ve.getFlags() & ViewEntry.VE_FLAG_DIFFERENT) != 0) {
            stack.pop();
            stack.push(createView(ve.getId()));
            ve = stack.peek();
            needanim = true;
        }
        showView(refreshOrientation(ve), ivcallbackid, needanim, 0);
    }
	
	public NdFrameInnerContent getCurrentContent() {
		Stack<ViewEntry> stack = getStack(category);
		return (stack == null ? null : (stack.isEmpty() ? null : stack.peek().getContent()));
	}
    
    /**
     * Creates the new view first, so a failed creation leaves the stack intact. Every old entry
     * gets onInvisibleCallback(1), and the callback id ends up as the bottom entry's id.
     */
    public void replaceStack(int viewId) {
        Stack<ViewEntry> stack = getStack(category);
        if (stack == null) {
            return;
        }
        ViewEntry oldve = null;
		int ivcallbackid = -1;
        ViewEntry ve = createView(viewId);
        if (ve == null) {
            return;
        }
        while (!stack.isEmpty()) {
            oldve = stack.pop();
            ivcallbackid = oldve.getId();
            oldve.getContent().onInvisibleCallback(1);
        }
        stack.clear();
        stack.push(ve);
        showView(ve, ivcallbackid, true, 0);
    }
    
    /**
     * Keeps every entry whose id equals the top's, so duplicates of the top survive. No callbacks
     * are sent and nothing is redrawn.
     */
    public void removeOtherViews() {
        Stack<ViewEntry> stack = getStack(category);
        if (stack == null) {
            return;
        }
        if(stack.size()<=1){
            return;
        }
        ViewEntry topve = stack.peek();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if(stack.elementAt(i).getId() != topve.getId()){
                stack.remove(i);
            }
        }
    }
    
    public void goTo(int viewId) {
        navigateTo(viewId, true);
    }
    
    public void goBack() {
        popView(true);
    }
    
    /**
     * The callback id is that of the original top. For [A,B,C] with popUntil(A), C and B are
     * popped and A is shown with callback id C. If the id is absent, the stack empties and
     * replaceStack builds the view fresh.
     */
    public void popUntil(int viewId) {
        Stack<ViewEntry> stack = getStack(category);
        if (stack == null) return;
        ViewEntry ve;
        int ivcallbackid = -1;
        while (!stack.isEmpty()) {
            ve = stack.peek();
            if (ivcallbackid == -1) {
                ivcallbackid = ve.getId();
            }
            if (ve.getId() == viewId) {
                break;
            } else {
                stack.pop().getContent().onInvisibleCallback(1);
            }
        }
        if (stack.isEmpty()) {
            replaceStack(viewId);
            return;
        }
        ve = stack.peek();
        boolean needanim = false;
        if ((ve.getFlags() & ViewEntry.VE_FLAG_DIFFERENT) != 0) {
            stack.pop();
            stack.push(createView(ve.getId()));
            ve = stack.peek();
            needanim = true;
        }
        showView(refreshOrientation(ve), ivcallbackid, needanim, 0);
    }
    
    protected Stack<ViewEntry> getStack(int category) {
        return (stacksByCategory == null
        		? defaultStack
        		: stacksByCategory.get(category) == null
        		? defaultStack
        		: stacksByCategory.get(category));
   }
    
    /**
     * Stacks are nulled before the activity finishes. Later calls see a null stack from getStack
     * and return early.
     */
    public void destroy()
    {
    	if(selectedViews != null)
    	{
    		selectedViews.clear();
    	}
    	selectedViews = null;
    	
    	if(stacksByCategory != null)
    	{
    		stacksByCategory.clear();
    	}
    	stacksByCategory = null;
    	
    	if(defaultStack != null)
    	{
    		defaultStack.clear();
    	}
    	defaultStack = null;
    	
    	checkProcessResult();
    	NDProcessResult.current = null;
    	
    	InternalPayProcess.clearPending();
    	
    	activity.finish();
    }

	/**
	 * Returns null when ContentCreator cannot build content for the id; callers check for this
	 * before pushing.
	 */
	protected ViewEntry createView(int id) {
		NdFrameInnerContent ndcc = ContentCreator.createContent(activity, id);
		return (ndcc == null ? null : new ViewEntry(id, ndcc));
	}
	
}
