/*
 * Static entry point that routes navigation requests to the single registered NDControlCenter. It
 * also holds a map of ContentMessage objects keyed by message type for screens to read. When no
 * control center is registered, the start methods launch an activity carrying "intent_category"
 * and "intent_view" extras. Otherwise they call the center directly. Messages are stored before
 * navigating so the target screen can fetch them with getMessage. setControlCenter(null) drops
 * every stored message.
 */
package com.nd.commplatform.controlcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;

import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.activity.SNSLoginActivity;

import java.util.HashMap;
import java.util.Stack;

public class UtilControlView {
	private static final String TAG = UtilControlView.class.getSimpleName();
	
	/**
	 * Null until setControlCenter registers one; most methods silently do nothing while it is
	 * null.
	 */
	protected static NDControlCenter controlCenter;
	/**
	 * Created lazily by putMessage; one message per type, so a newer message replaces the older
	 * one.
	 */
	protected static HashMap<Integer, ContentMessage> messages;
	
	
	public static Intent getIntent2()
	{
		return (controlCenter == null ? null : controlCenter.getActivity().getIntent());
	}
	
	public static void removeView(int viewId)
	{
		if(controlCenter != null)
		{
			controlCenter.takeView(viewId);
		}
	}
	
    public static void showInCenter(int category, int viewId, ContentMessage msg) {
    	Log.d(TAG, "sControlCenter:"+controlCenter);
        if (controlCenter != null) {
        	hideKeyboard();
            putMessage(msg);
            controlCenter.openCategory(category, viewId);
        }
    }
    
    public static void showCategory(int viewId, ContentMessage msg) {
        if (controlCenter != null) {
            hideKeyboard();
            putMessage(msg);
            controlCenter.goTo(viewId);
        }
    }
    
    /**
     * The category argument is passed to navigateTo as the view id.
     */
    public static void showInCenterWithBack(int category, boolean goBack, ContentMessage msg) {
        if (controlCenter != null) {
        	hideKeyboard();
            putMessage(msg);
            controlCenter.navigateTo(category, goBack);
        }
    }    
    
    public static void startControlCenter(Context context, int category, int viewId, ContentMessage msg) {
    	startControlCenterInternal(context, category, viewId, msg, null);
    }
    
    /**
     * Copies data so its extras travel with the launch. The target here is the login activity,
     * unlike startControlCenterInternal. FLAG_ACTIVITY_NEW_TASK is needed because context need not
     * be an Activity.
     */
    public static void startControlCenterWithIntent(Context context, int category, int viewId, ContentMessage msg, Intent data) {
        if (controlCenter == null) {
            putMessage(msg);
            Intent intent = data != null
                            ? new Intent(data)
                            : new Intent();
            intent.setClass(context, SNSLoginActivity.class);
            intent.putExtra("intent_category", category);
            intent.putExtra("intent_view", viewId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            showInCenter(category, viewId, msg);
        }
    }

    /**
     * An empty stack for the category means a fresh start via replaceStack; otherwise navigateTo
     * keeps the existing history.
     */
    public static void startControlCenterOrShow(Context context, int category, int viewId, boolean goBack, ContentMessage msg) {
        if (controlCenter == null) {
            putMessage(msg);
            Intent intent = new Intent();
            intent.setClass(context, SNSControlCenterActivity.class);
            intent.putExtra("intent_category", category);
            intent.putExtra("intent_view", viewId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Stack<ViewEntry> stack = controlCenter.getStack(category);
            if (stack == null || stack.isEmpty()) {
                showInCenter(category, viewId, msg);
            } else {
                putMessage(msg);
                controlCenter.openCategoryWithBack(category, viewId, goBack);
            }
        }
    }

    public static void startControlCenterFromIntent(Context context, Intent msg, int category, int viewId) {
    	startControlCenterInternal(context, category, viewId, null, msg);
    }
    
    /**
     * A null login is sent as an empty string so the extra is always a String.
     */
    public static void startLogin(Context context, boolean finishWhenCancel, String login){
        Intent intent = new Intent();
        intent.setClass(context, SNSLoginActivity.class);
        intent.putExtra("intent_category", -1);
        intent.putExtra("intent_view", 1004);
        intent.putExtra("intent_control_center", finishWhenCancel);
        intent.putExtra("intent_account", (login == null ? "" : login));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
	}

    public static void showPreview(ContentMessage msg) {
    	Log.d("PanelKit", "showPreView");
    	if (controlCenter == null) {
    		Log.d("PanelKit", "sControlCenter is null");
    	} else { 
    		hideKeyboard();
           putMessage(msg);
           controlCenter.goBack();
    	}
    }
	
	/**
	 * Clearing on null stops messages from one control-center session reaching the next.
	 */
	public static void setControlCenter(NDControlCenter cc) {
		controlCenter = cc;
		if(cc == null && messages != null)
		{
			messages.clear();
			messages = null;
		}
	}
	
	/**
	 * The logged-in state is captured before the login screen opens. refresh runs only if the
	 * result changes it, with result 0 counted as logged in.
	 */
	public static void loginAndShow(final boolean finishWhenCancel){
        final boolean loggedIn = NdCommplatformSdk.getInstance().isLoggedIn();
		NdMiscCallbackListener.setLoginProcessListener(new NdMiscCallbackListener.OnLoginProcessListener(){
			@Override
			public void onLoginResult(int result) {
				boolean newLogin = result == 0;
				if (loggedIn != newLogin) {
					refresh(newLogin);
				}
			}
		});
		UtilControlView.startLogin(getActivity(), finishWhenCancel, "");
	}
	
	public static Activity getActivity() {
		return (controlCenter == null ? null : controlCenter.getActivity());
	}
	
	public static ContentMessage getMessage(int id) {
		return messages == null ? null : messages.get(id);
	}
	
    /**
     * A replaced message is not released, unlike in removeMessage and discardMessage. The msg
     * argument is returned unchanged, including null.
     */
    public static ContentMessage putMessage(ContentMessage msg) {
        if (msg != null) {
        	if(messages == null)
        	{
        		messages = new HashMap<Integer, ContentMessage>();
        	}
            messages.put(msg.getMessageType(), msg);
        }
        return msg;
    }
    
    public static void popUntilCategory(int viewId, ContentMessage msg) {
        if (controlCenter != null) {
            hideKeyboard();
            putMessage(msg);
            controlCenter.popUntil(viewId);
        }
    }
	
    private static void startControlCenterInternal(Context context, int category, int viewId, ContentMessage msg, Intent data) {
        if (controlCenter == null) {
            putMessage(msg);
            Intent intent = data != null
                            ? new Intent(data)
                            : new Intent();
            intent.setClass(context, SNSControlCenterActivity.class);
            intent.putExtra("intent_category", category);
            intent.putExtra("intent_view", viewId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            showInCenter(category, viewId, msg);
        }
    }
    
    public static void refresh(boolean isLogin) {
        if (controlCenter != null) {
            controlCenter.refreshView(isLogin);
        }
    }
    
    /**
     * Releases the stored message before removing it and returns the released instance, or null if
     * none is stored.
     */
    public static ContentMessage removeMessage(int id) {
    	if (messages == null) {
    		return null;
    	}
    	ContentMessage old = messages.get(id);
    	if (old != null) {
    		old.release();
    	}
    	return messages.remove(id);
    }
    
    public static void removeOtherViews() {
        if (controlCenter != null) {
            controlCenter.removeOtherViews();
        }
    }
    
    /**
     * Removes by msg's type, so it releases whatever message of that type is stored, even if it is
     * not msg itself.
     */
    public static void discardMessage(ContentMessage msg) {
        if (messages != null) {
        	if(messages.get(msg.getMessageType()) != null)
        	{
        		messages.get(msg.getMessageType()).release();
        	}
            messages.remove(msg.getMessageType());
        }
    }
    
    public static void destroy() {
    	if(controlCenter != null)
    	{
    		controlCenter.destroy();
    	}
    }
    
    public static void hideKeyboard() {
        if (controlCenter != null) {
            ((InputMethodManager) controlCenter.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            controlCenter.getPanelHelper().getRootView().getWindowToken(),
                            0);
        }
    }
    
    /**
     * Defaults to portrait when no center is registered. A square display counts as landscape,
     * because height must exceed width.
     */
    public static boolean isPortrait() {
        boolean pt = true;
        if (controlCenter != null) {
            Display dp = controlCenter.getActivity().getWindow().getWindowManager().getDefaultDisplay();
            pt = dp.getHeight() > dp.getWidth();
        }
        return pt;
    }	
}
