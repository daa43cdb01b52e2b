/*
 * Turns a notification-like object into an in-app action. route takes the event code and target
 * fields from whichever of six data types it receives and passes them to dispatch, which switches
 * on the code. Most codes build a fragment and post it in a NavigateEvent on EventBus, 102 opens
 * the URL through StartupHelper, and 190 to 194 post an OptionalIntPairEvent. Codes not listed in
 * the switch, null data and objects of any other type do nothing.
 */
package cn.com.nd.mzorkbox.data;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.event.OptionalIntPairEvent;
import cn.com.nd.mzorkbox.event.RangeEvent;
import cn.com.nd.mzorkbox.event.StateEvent;
import cn.com.nd.mzorkbox.fragment.AccountFragment;
import cn.com.nd.mzorkbox.fragment.ActivityReminderListFragment;
import cn.com.nd.mzorkbox.fragment.BindPhoneFragment;
import cn.com.nd.mzorkbox.fragment.BookFragment;
import cn.com.nd.mzorkbox.fragment.BroadcastListFragment;
import cn.com.nd.mzorkbox.fragment.DetailFragment;
import cn.com.nd.mzorkbox.fragment.FriendFragment;
import cn.com.nd.mzorkbox.fragment.MapFragment;
import cn.com.nd.mzorkbox.fragment.MedalFragment;
import cn.com.nd.mzorkbox.fragment.MessageBoardFragment;
import cn.com.nd.mzorkbox.fragment.MessageListFragment;
import cn.com.nd.mzorkbox.fragment.MyCollectionFragment;
import cn.com.nd.mzorkbox.fragment.PlayerInfoFragment;
import cn.com.nd.mzorkbox.fragment.PointsMallFragment;
import cn.com.nd.mzorkbox.fragment.ShareGiftFragment;
import cn.com.nd.mzorkbox.fragment.WebFragment;
import cn.com.nd.mzorkbox.entity.Broadcast;
import cn.com.nd.mzorkbox.entity.Message;
import cn.com.nd.mzorkbox.entity.RecommendButton;
import cn.com.nd.mzorkbox.pojo.MyMedal;
import cn.com.nd.mzorkbox.pojo.PushData;
import cn.com.nd.mzorkbox.pojo.Task;
import cn.com.nd.mzorkbox.rx.EventBus;

import com.nd.commplatform.NdCommplatformSdk;

public final class PushRouter {

    private PushRouter() {
        instance = this;
    }

    static { new PushRouter(); }

    /**
     * Set by the private constructor when the class loads; the field has no initializer, which
     * would otherwise overwrite it after the static block.
     */
    public static PushRouter instance;

    /**
     * Each argument is read only by some codes: categoryType only by 101, targetId by 101 and 130,
     * from only by 100, url by 100, 101 and 102, and context by 102 and 145. The other cases
     * ignore them, so an unused field passed as null is never read.
     */
    private void dispatch(Context context, int eventType, int categoryType, String targetId, String from, String url) {
        switch (eventType) {
            case 100: {
                // route fills from with the source's subject or name, or with the app name when
                // the source type has neither.
                Fragment fragment = WebFragment.FACTORY.create(from, url);
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 101: {
                // Only case that reads categoryType, combined here with targetId and url to build
                // the detail fragment.
                Fragment fragment = DetailFragment.Companion.newInstance(categoryType, targetId, url, true);
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 102: {
                // Posts no event; the URL is handed to StartupHelper together with the caller's
                // context.
                StartupHelper.openUrl(context, url);
                break;
            }
            case 110: {
                Fragment fragment = BookFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 120: {
                Fragment fragment = FriendFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 121: {
                // Same fragment as 120 but created with the NEW_FRIENDS constant from
                // FriendFragment's companion.
                Fragment fragment = FriendFragment.Companion.newInstance(FriendFragment.Companion.getNEW_FRIENDS());
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 130: {
                Fragment fragment = PlayerInfoFragment.Factory.newInstance(targetId);
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 140: {
                Fragment fragment = PointsMallFragment.Companion.newInstance(1);
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 141: {
                Fragment fragment = AccountFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 142: {
                Fragment fragment = MedalFragment.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 143: {
                Fragment fragment = MyCollectionFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 144: {
                Fragment fragment = BroadcastListFragment.Factory.create();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 145: {
                // Needs a usable context to resolve the title resource, which is paired with the
                // system message type.
                Fragment fragment = MessageListFragment.Companion.newInstance(Message.Companion.getTYPE_SYSTEM(), context.getString(R.string.title_system_message));
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 150: {
                // The login token is read from the SDK singleton at dispatch time, not taken from
                // the routed data.
                Fragment fragment = MessageBoardFragment.Companion.newInstance(NdCommplatformSdk.getInstance().getLoginToken());
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 160: {
                Fragment fragment = MapFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 170: {
                Fragment fragment = ActivityReminderListFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 180: {
                Fragment fragment = ShareGiftFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            case 190: {
                // Codes 190 to 194 post an OptionalIntPairEvent instead of navigating. 190, 192,
                // 193 and 194 pair the first range kind with a different state getter.
                Integer range = RangeEvent.COMPANION.getKindFirst();
                Integer state = StateEvent.COMPANION.getStateFour();
                EventBus.INSTANCE.post(new OptionalIntPairEvent(range, state));
                break;
            }
            case 191: {
                // 191 is the only one using the second range kind, and it sends no state.
                Integer range = RangeEvent.COMPANION.getKindSecond();
                // Uses a four-argument constructor, unlike the two-argument one in codes 190 and
                // 192 to 194.
                EventBus.INSTANCE.post(new OptionalIntPairEvent(range, null, 2, null));
                break;
            }
            case 192: {
                Integer range = RangeEvent.COMPANION.getKindFirst();
                Integer state = StateEvent.COMPANION.getStateTwo();
                EventBus.INSTANCE.post(new OptionalIntPairEvent(range, state));
                break;
            }
            case 193: {
                Integer range = RangeEvent.COMPANION.getKindFirst();
                Integer state = StateEvent.COMPANION.getStateThree();
                EventBus.INSTANCE.post(new OptionalIntPairEvent(range, state));
                break;
            }
            case 194: {
                Integer range = RangeEvent.COMPANION.getKindFirst();
                Integer state = StateEvent.COMPANION.getStateOne();
                EventBus.INSTANCE.post(new OptionalIntPairEvent(range, state));
                break;
            }
            case 200: {
                Fragment fragment = BindPhoneFragment.Companion.newInstance();
                EventBus.INSTANCE.post(new NavigateEvent(fragment));
                break;
            }
            // Unknown codes fall through silently, so a source with an unrecognised event type
            // produces no navigation and no error.
            default:
                break;
        }
    }

    /**
     * Only the first matching instanceof branch runs; each maps its type's own getters onto
     * dispatch's six arguments. Null or unrecognised data returns without any effect.
     */
    public final void route(Context context, Object data) {
        if (data != null) {
            if (data instanceof PushData) {
                PushData it = (PushData) data;
                // PushData supplies no subject, so the app name from resources is passed as from;
                // context must therefore be non-null here.
                dispatch(context, it.getType(), it.getCType(), it.getId(), context.getString(R.string.app_name), it.getUrl());
            } else if (data instanceof Broadcast) {
                Broadcast it = (Broadcast) data;
                // Broadcast and Message use the same getter names, so both map event type, target
                // type, target id, subject and href identically.
                dispatch(context, it.getEventType(), it.getTargetType(), it.getTargetId(), it.getSubject(), it.getHref());
            } else if (data instanceof Message) {
                Message it = (Message) data;
                dispatch(context, it.getEventType(), it.getTargetType(), it.getTargetId(), it.getSubject(), it.getHref());
            } else if (data instanceof RecommendButton) {
                RecommendButton it = (RecommendButton) data;
                // For a RecommendButton, its button type is what selects the switch case.
                dispatch(context, it.getButtonType(), it.getCategoryType(), it.getTargetId(), it.getSubject(), it.getUrl());
            } else if (data instanceof MyMedal) {
                MyMedal it = (MyMedal) data;
                // Like PushData, a medal passes the app name as from, and its URL comes from
                // getTargetUrl.
                dispatch(context, it.getEventType(), it.getCategoryType(), it.getTargetId(), context.getString(R.string.app_name), it.getTargetUrl());
            } else if (data instanceof Task) {
                Task it = (Task) data;
                // A task supplies its name as from.
                dispatch(context, it.getEventType(), it.getCategoryType(), it.getTargetId(), it.getName(), it.getUrl());
            }
        }
    }
}
