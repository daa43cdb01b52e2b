/*
 * Lets the user verify a phone number to claim a gift: it fetches the current bind status, then
 * either locks the form or enables requesting an SMS code and submitting phone plus code.
 * Requesting a code starts a countdown on a main-thread Handler kept in the handler field. That
 * field is shared by the click listener, the countdown callback, the request's error callback and
 * onDestroy, and any of them may cancel its pending messages. Network calls go through ApiClient
 * and are composed with lifecycle bindings from the base fragment. Views come from findCachedView,
 * a per-id lookup cache cleared in onDestroyView.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.api.ApiClient;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.repository.MemberRepository;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.BindPhoneRequest;
import cn.com.nd.mzorkbox.pojo.BindPhoneStatus;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneFragment
  extends BaseFragment
{
  public static final Companion Companion = new Companion();
  /**
   * Drives the resend countdown; replaced on each code request and null until the first one.
   */
  private Handler handler;
  private HashMap viewCache;
  
  public BindPhoneFragment()
  {
    setPageName("BindPhoneFragment");
  }
  
  /**
   * Runs only once the status request succeeds, since the listeners set below depend on whether
   * the number was already verified.
   */
  private final void bindStatus(final BindPhoneStatus status)
  {
    // The gift icon URL comes from the status; tapping it shows the status tips as a short toast.
    Glide.with(getContext()).load(status.icon).into((ImageView)findCachedView(R.id.iv_gift));
    ((ImageView)findCachedView(R.id.iv_gift)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        Toast.makeText(BindPhoneFragment.this.getContext(), status.tips, 0).show();
      }
    });
    ((TextView)findCachedView(R.id.tv_info)).setText(status.description);
    // The status is compared as a boxed Integer, so a null status falls through to the editable
    // branch.
    if (Intrinsics.areEqual(status.status, Integer.valueOf(2)))
    {
      // Already verified this month: lock the form.
      ((CardView)findCachedView(R.id.cv_bind)).setCardBackgroundColor(0xFF999999);
      ((Button)findCachedView(R.id.btn_bind)).setText("本月已验证");
      ((Button)findCachedView(R.id.btn_get_code)).setEnabled(false);
      ((Button)findCachedView(R.id.btn_bind)).setEnabled(false);
      ((EditText)findCachedView(R.id.et_code)).setEnabled(false);
      ((EditText)findCachedView(R.id.et_phone)).setEnabled(false);
    }
    else
    {
      ((Button)findCachedView(R.id.btn_get_code)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          final String phone = ((EditText)BindPhoneFragment.this.findCachedView(R.id.et_phone)).getText().toString();
          // A number must be exactly 11 characters; anything else, including empty, only shows a
          // hint and leaves the button enabled.
          if (phone.length() != 11)
          {
            Toast.makeText(BindPhoneFragment.this.getContext(), R.string.tip_phone_number, 0).show();
          }
          else
          {
            ((Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code)).setEnabled(false);
            // Cancels any countdown still running from an earlier request so two handlers never
            // tick the same button.
            Handler localHandler = handler;
            if (localHandler != null) {
              localHandler.removeCallbacksAndMessages(null);
            }
            // Counts the resend delay down once per second; message.what holds the seconds left.
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
            {
              @Override
              public boolean handleMessage(Message message)
              {
                // Starting from 120 the button reads 120, 119 … 1 seconds, one step per second,
                // and on message 0 it is re-enabled with the resend label, about two minutes after
                // the click.
                if (message.what > 0)
                {
                  Button localButton = (Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code);
                  // The lookup can be null if the fragment's view is gone while a tick is still
                  // queued.
                  if (localButton != null) {
                    localButton.setText(message.what + "秒后可以重新发送");
                  }
                  Handler localHandler = handler;
                  if (localHandler != null) {
                    localHandler.sendEmptyMessageDelayed(message.what - 1, 1000L);
                  }
                }
                else
                {
                  Button localButton = (Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code);
                  if (localButton != null) {
                    localButton.setEnabled(true);
                  }
                  Button localButton1 = (Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code);
                  if (localButton1 != null) {
                    localButton1.setText("重新发送");
                  }
                }
                return true;
              }
            });
            Handler localHandler1 = handler;
            if (localHandler1 != null) {
              // Starts the countdown immediately, before the captcha request returns, with 120
              // seconds as the first message.
              localHandler1.sendEmptyMessage(120);
            }
            // Disposed at DESTROY_VIEW, so neither callback runs against views of a destroyed
            // layout.
            ObservableExtensionsKt.subscribeAll(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().captcha(phone).compose(BindPhoneFragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))), new Function1<Object, Unit>()
            {
              @Override
              public Unit invoke(Object it)
              {
                Button localButton = (Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code);
                if (localButton != null) {
                  // On success the button stays disabled; the running countdown is what enables it
                  // again.
                  localButton.setEnabled(false);
                }
                return Unit.INSTANCE;
              }
            }, new Function1<Throwable, Unit>()
            {
              @Override
              public Unit invoke(Throwable it)
              {
                // On failure the countdown is stopped and the button restored at once, so the user
                // can retry without waiting.
                Handler localHandler = handler;
                if (localHandler != null) {
                  localHandler.removeCallbacksAndMessages(null);
                }
                Button localButton = (Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code);
                if (localButton != null) {
                  localButton.setEnabled(true);
                }
                Button localButton1 = (Button)BindPhoneFragment.this.findCachedView(R.id.btn_get_code);
                if (localButton1 != null) {
                  localButton1.setText("重新发送");
                }
                return Unit.INSTANCE;
              }
            }, null, 4, null);
          }
        }
      });
      ((Button)findCachedView(R.id.btn_bind)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          final String phone = ((EditText)BindPhoneFragment.this.findCachedView(R.id.et_phone)).getText().toString();
          // Same 11-character check as the code button, then the code must be exactly 6 characters
          // before any request is sent.
          if (phone.length() != 11)
          {
            Toast.makeText(BindPhoneFragment.this.getContext(), R.string.tip_phone_number, 0).show();
          }
          else
          {
            String code = ((EditText)BindPhoneFragment.this.findCachedView(R.id.et_code)).getText().toString();
            if (code.length() != 6)
            {
              Toast.makeText(BindPhoneFragment.this.getContext(), R.string.tip_verification_code, 0).show();
            }
            else
            {
              // Analytics event for the bind button, sent only once both fields pass validation.
              StatService.onEvent(BindPhoneFragment.this.getContext(), "500014", "手机验证礼包-按钮");
              ObservableExtensionsKt.subscribeAll(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().bindPhone(new BindPhoneRequest(code, phone)).compose(BindPhoneFragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))), new Function1<Boolean, Unit>()
              {
                @Override
                public Unit invoke(Boolean succeeded)
                {
                  boolean z = succeeded.booleanValue();
                  // Both outcomes close the page; only a true result stores the new number in the
                  // shared member info.
                  Toast.makeText(BindPhoneFragment.this.getContext(), z ? R.string.tip_bind_succeed : R.string.tip_bind_fail, 0).show();
                  if (z) {
                    MemberRepository.INSTANCE.getMemberInfo().setPhoneNumber(phone);
                  }
                  BindPhoneFragment.this.getActivity().onBackPressed();
                  return Unit.INSTANCE;
                }
              }, null, null, 6, null);
            }
          }
        }
      });
    }
  }
  
  @Override
  public View findCachedView(int paramInt)
  {
    // Same memoizing lookup as the other fragments: null before a view exists, otherwise the first
    // lookup per id is kept until clearViewCache.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View localView2 = (View)viewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView2 = getView();
      if (localView2 == null) {
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      viewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  @Override
  public void clearViewCache()
  {
    if (viewCache != null) {
      viewCache.clear();
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return paramLayoutInflater.inflate(R.layout.fragment_bind_phone, paramViewGroup, false);
  }
  
  @Override
  public void onDestroy()
  {
    // Drops queued ticks so the countdown callback cannot run after the fragment is destroyed.
    Handler localHandler = handler;
    if (localHandler != null) {
      localHandler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears cached Views so a recreated layout is looked up afresh.
    clearViewCache();
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    ((TextView)findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        BindPhoneFragment.this.getActivity().onBackPressed();
      }
    });
    ((AppCompatTextView)findCachedView(R.id.tv_title)).setText(R.string.me_bind_phone);
    // This request decides which branch of bindStatus sets up the form; until it arrives no click
    // listeners are set here on the form buttons.
    ObservableExtensionsKt.subscribeAll(ObservableExtensionsKt.unpackResponse(ApiClient.instance.getService().getBindStatus().compose(bindToLifecycle())), new Function1<BindPhoneStatus, Unit>()
    {
      @Override
      public Unit invoke(BindPhoneStatus it)
      {
        BindPhoneFragment.this.bindStatus(it);
        return Unit.INSTANCE;
      }
    }, null, null, 6, null);
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public final BindPhoneFragment newInstance()
    {
      BindPhoneFragment localBindPhoneFragment = new BindPhoneFragment();
      localBindPhoneFragment.setArguments(new Bundle());
      return localBindPhoneFragment;
    }
  }
}
