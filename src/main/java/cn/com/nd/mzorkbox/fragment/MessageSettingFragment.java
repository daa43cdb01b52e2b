/*
 * Shows one switch row per MessageSetting stored in Realm. The live query is created in onCreate.
 * Each onViewCreated attaches a change listener that rebuilds the rows, renders what is already
 * stored, and fetches settings from the server, whose result is written into Realm and so triggers
 * a re-render. Flipping a switch sends that single option to the server; on success the new value
 * is saved to Realm, and on failure the switch is flipped back. The switch is also put in
 * switchList, so the change event caused by the revert does not send a new request. onDestroyView
 * removes the listener and empties the view cache.
 */
package cn.com.nd.mzorkbox.fragment;

import cn.com.nd.mzorkbox.R;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.data.Stopwatch;
import cn.com.nd.mzorkbox.entity.MessageSetting;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;
import cn.com.nd.mzorkbox.pojo.MessageOption;

import io.reactivex.Observable;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 消息设置
 */
public final class MessageSettingFragment extends RealmFragment {
    public static final Companion Companion = new Companion();
    /**
     * Id-to-view lookup cache for the current view hierarchy, emptied in onDestroyView.
     */
    private HashMap viewCache;
    /** Switches reset after a failed save; their next change event is ignored. */
    private List<SwitchCompat> switchList;
    /**
     * Live query over every stored MessageSetting. It is built in onCreate, so it survives view
     * recreation. A change listener is attached to it in each onViewCreated and removed in each
     * onDestroyView.
     */
    private RealmResults<MessageSetting> results;

    private final View createDivider() {
        View view = new View(getContext());
        // The -1 width is MATCH_PARENT, so the divider spans the row and is one pixel tall.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        view.setBackgroundResource(cn.com.nd.mzorkbox.R.color.text_yellow_dark);
        return view;
    }

    private final View createSettingView(final MessageSetting messageSetting) {
        // The settings container is passed only to get layout params; attachToRoot is false, so
        // renderSettings adds the row itself.
        final View inflate = LayoutInflater.from(getContext()).inflate(cn.com.nd.mzorkbox.R.layout.item_message_setting, (LinearLayout) findCachedView(R.id.ll_settings), false);
        ((AppCompatTextView) inflate.findViewById(R.id.tv_title)).setText((CharSequence) messageSetting.getName());
        ((AppCompatTextView) inflate.findViewById(R.id.tv_content)).setText((CharSequence) messageSetting.getDescription());
        ((SwitchCompat) inflate.findViewById(R.id.switchCompat)).setChecked(messageSetting.getOption());
        ((SwitchCompat) inflate.findViewById(R.id.switchCompat)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                SwitchCompat view = (SwitchCompat) inflate.findViewById(R.id.switchCompat);
                MessageSettingFragment.this.handleSwitchChange(view, messageSetting);
            }
        });
        return inflate;
    }

    private final void handleSwitchChange(final SwitchCompat switchCompat, final MessageSetting messageSetting) {
        // This consumes the single event caused by a revert. For example, the user turns a switch
        // on and the save fails. onError adds the switch here and sets it off, and the listener
        // then lands in this branch: it removes the switch and sends nothing.
        if (switchList.contains(switchCompat)) {
            switchList.remove(switchCompat);
            return;
        }
        MessageOption messageOption = new MessageOption();
        messageOption.setId(messageSetting.getId());
        messageOption.setOption(switchCompat.isChecked());
        // The request carries a list holding only the option that just changed.
        List arrayList = new ArrayList();
        arrayList.add(messageOption);
        Observable saveSetting = ApiHolder.service.setSettings(arrayList);
        Function1<Throwable, Unit> onFailure = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                onError(th);
                return Unit.INSTANCE;
            }

            public final void onError(final Throwable th) {
                // Revert the switch; the resulting change event is skipped
                MessageSettingFragment.this.switchList.add(switchCompat);
                // This must come after the add above, because setChecked runs the change listener
                // synchronously and that listener checks switchList.
                switchCompat.setChecked(!switchCompat.isChecked());
                // The 0 is Toast.LENGTH_SHORT.
                Toast.makeText(MessageSettingFragment.this.getContext(), th.getMessage(), 0).show();
            }
        };
        Function1<Object, Unit> onSuccess = new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                saveSetting(obj);
                return Unit.INSTANCE;
            }

            public final void saveSetting(Object obj) {
                MessageSettingFragment.this.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public final void execute(Realm realm) {
                        // The switch's state at the moment of success is written back. The commit
                        // notifies the results listener, which rebuilds all rows.
                        messageSetting.setOption(switchCompat.isChecked());
                    }
                });
            }
        };
        ObservableExtensionsKt.subscribeResult(saveSetting, onFailure, onSuccess);
    }

    private final void loadSettings() {
        // Starts the "messageSettings" timing. The stop call with the same key in onSettingsLoaded
        // ends it, and the elapsed value is logged.
        Stopwatch.instance.lap("messageSettings");
        Function1<List<? extends MessageSetting>, Unit> onLoaded = new Function1<List<? extends MessageSetting>, Unit>() {
            @Override
            public Unit invoke(List<? extends MessageSetting> list) {
                onSettingsLoaded(list);
                return Unit.INSTANCE;
            }

            public final void onSettingsLoaded(final List<? extends MessageSetting> list) {
                DebugLog.instance.info("messageSettings", String.valueOf(Stopwatch.instance.stop("messageSettings")));
                MessageSettingFragment.this.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public final void execute(Realm realm) {
                        // Inserts new rows and overwrites existing ones by primary key. The commit
                        // fires the results listener, which renders the server's list.
                        realm.copyToRealmOrUpdate((Collection) list);
                    }
                });
            }
        };
        // Mask 1: default error handler
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.getSettings(), null, onLoaded, 1, null);
    }

    /**
     * Rebuilds the whole list: it clears the container, then adds a row and a divider for each
     * setting in query order. When the results are empty, nothing is cleared and earlier rows
     * stay.
     */
    private final void renderSettings() {
        if (results.size() > 0) {
            ((LinearLayout) findCachedView(R.id.ll_settings)).removeAllViews();
            for (MessageSetting messageSetting : results) {
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_settings);
                linearLayout.addView(createSettingView(messageSetting));
                ((LinearLayout) findCachedView(R.id.ll_settings)).addView(createDivider());
            }
        }
    }

    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Uses the same lazy lookup as MessageBoardFragment: a miss with no root view returns null
        // uncached, and a missing id is stored as null and searched again on each call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                viewCache.put(i, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        switchList = new ArrayList();
        results = getRealm().where(MessageSetting.class).findAll();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        return layoutInflater.inflate(cn.com.nd.mzorkbox.R.layout.fragment_message_setting, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated adds a new listener each time the view is built. Removing it here keeps
        // listeners from stacking up and rendering into a destroyed view.
        results.removeAllChangeListeners();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AppCompatTextView) findCachedView(R.id.tv_title)).setText("消息开关");
        ((TextView) findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back label hands navigation to the activity's normal back handling.
                MessageSettingFragment.this.getActivity().onBackPressed();
            }
        });
        // The listener is registered before the fetch, so the Realm write in loadSettings reaches
        // the screen.
        results.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<MessageSetting>>() {
            @Override
            public final void onChange(RealmResults<MessageSetting> settings, OrderedCollectionChangeSet changeSet) {
                MessageSettingFragment.this.renderSettings();
            }
        });
        // Rows already stored are shown at once; loadSettings then refreshes them from the server.
        renderSettings();
        loadSettings();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument bundle is empty; this fragment reads no arguments.
         */
        public final MessageSettingFragment newInstance() {
            Bundle args = new Bundle();
            MessageSettingFragment fragment = new MessageSettingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
