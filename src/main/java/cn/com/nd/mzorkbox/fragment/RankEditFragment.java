/*
 * Shows a non-cancelable dialog for editing one rank entry, chosen by the id in its arguments. It
 * reads the entry's section and item from a Realm opened with RealmManager's static config, and
 * any saved RankData from the default Realm. It then picks its controls from the item type bits:
 * bit 1 shows a seek bar over the item's from..to range, bit 2 shows a number picker over the
 * item's options, and type 5 adds a tip. Saved values are parsed back into the controls through
 * RankCalculator. OK formats the current control values with it and posts a RankDataEvent on the
 * EventBus before closing. Both Realms stay open from onCreate to onDestroy, because the item read
 * in onCreateView is still used by the listeners.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankOption;
import cn.com.nd.mzorkbox.entity.RankSection;
import cn.com.nd.mzorkbox.event.RankDataEvent;
import cn.com.nd.mzorkbox.repository2.RealmManager;
import cn.com.nd.mzorkbox.data.RankCalculator;

import io.realm.Realm;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RankEditFragment extends DialogFragment {
    private Realm userRealm;
    private Realm realm;
    private long rankId;
    /**
     * Package-visible so the plus, minus and value-change listeners in this package can drive
     * these views.
     */
    AppCompatSeekBar rangeSeekBar;
    ViewGroup rangeLayout;
    NumberPicker optionPicker;
    private TextView titleView;
    private TextView progressView;
    private TextView tipView;
    private TextView minView;
    private TextView maxView;
    private View okButton;
    private View cancelButton;


    public static RankEditFragment newInstance(long rankId) {
        Bundle args = new Bundle();
        args.putLong("id", rankId);
        RankEditFragment fragment = new RankEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userRealm holds sections and items, while the default Realm holds saved RankData; each
        // is queried separately in onCreateView.
        userRealm = Realm.getInstance(RealmManager.getStaticConfig());
        realm = Realm.getDefaultInstance();
        this.setStyle(STYLE_NO_TITLE, 0);
        rankId = getArguments().getLong("id");
        // Only the OK and cancel buttons close the dialog.
        this.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Section and item are used without null checks, so an id must have both in userRealm;
        // RankData may be absent.
        RankSection section = userRealm.where(RankSection.class).equalTo("id", rankId).findFirst();
        RankItem item = userRealm.where(RankItem.class).equalTo("id", rankId).findFirst();
        RankData data = realm.where(RankData.class).equalTo("id", rankId).findFirst();
        View view = inflater.inflate(R.layout.fragment_edit_rank, container, false);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        optionPicker = (NumberPicker) view.findViewById(R.id.np_option);
        rangeLayout = (LinearLayout) view.findViewById(R.id.ll_range);
        okButton = view.findViewById(R.id.tv_ok);
        cancelButton = view.findViewById(R.id.tv_cancel);
        maxView = (TextView) view.findViewById(R.id.tv_max);
        minView = (TextView) view.findViewById(R.id.tv_min);
        rangeSeekBar = (AppCompatSeekBar) view.findViewById(R.id.sb_range);
        progressView = (TextView) view.findViewById(R.id.tv_progress);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        titleView.setText(section.getText());
        if ((item.getType() & 1) == 0) {
            rangeLayout.setVisibility(View.GONE);
        }
        if ((item.getType() & 2) == 0) {
            optionPicker.setVisibility(View.GONE);
        }
        if (item.getType() != 5) {
            tipView.setVisibility(View.GONE);
        }
        if ((item.getType() & 1) != 0) {
            minView.setText(item.getFrom().toString() + "  -");
            maxView.setText("+  " + item.getTo().toString());
            // Seek bar progress is an offset from the lower bound: from 10 and to 15 give max 5,
            // and progress 3 shows 13.
            rangeSeekBar.setMax(item.getTo() - item.getFrom());
            minView.setOnClickListener(MinusClickListener.create(this));
            maxView.setOnClickListener(PlusClickListener.create(this));
            rangeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // from + progress is added as integers before the empty string turns the sum
                    // into text.
                    progressView.setText(item.getFrom() + seekBar.getProgress() + "");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
        if ((item.getType() & 2) != 0) {
            String[] options = new String[item.getOptions().size()];
            for (int i = 0; i < options.length; i++) {
                options[i] = item.getOptions().get(i).getText();
            }
            optionPicker.setMinValue(0);
            // Picker values are indexes into options, which OptionFormatter turns back into text.
            optionPicker.setMaxValue(options.length - 1);
            optionPicker.setFormatter(OptionFormatter.create(options));
            // Calls NumberPicker's hidden changeValueByOne(true) via reflection
            try {
                Method method = optionPicker.getClass().getDeclaredMethod("changeValueByOne", new Class[]{boolean.class});
                method.setAccessible(true);
                method.invoke(optionPicker, true);
            } catch (NoSuchMethodException e) {
                // Reflection failures are only logged, so the dialog still builds if the method is
                // missing.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            optionPicker.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            optionPicker.setWrapSelectorWheel(false);
        }
        if (item.getType() == 5) {
            tipView.setText(String.format("小贴士：%s达到%d星额外增加%d战斗力", section.getText(), item.getTo(), item.getConstant()));
        }
        // Defaults before any saved data: the range at its lower bound and the first option.
        rangeSeekBar.setProgress(0);
        optionPicker.setValue(0);
        if (data != null) {
            RankCalculator calculator = RankCalculator.INSTANCE;
            // Values come back in the same order OK writes them, range first and then option,
            // which is why type 3 reads values[0] and values[1].
            Integer[] values = calculator.parseValues(item, data);
            switch (item.getType()) {
                case 1:
                    // Only types 1, 2, 3 and 5 restore saved values; any other type keeps the
                    // defaults.
                    rangeSeekBar.setProgress(values[0]);
                    progressView.setText(item.getFrom() + rangeSeekBar.getProgress() + "");
                    break;
                case 2:
                    optionPicker.setValue(values[0]);
                    break;
                case 3:
                    rangeSeekBar.setProgress(values[0]);
                    progressView.setText(item.getFrom() + rangeSeekBar.getProgress() + "");
                    optionPicker.setValue(values[1]);
                    break;
                case 5:
                    rangeSeekBar.setProgress(values[0]);
                    break;
            }
        }
        if (item.getType() == 3) {
            // For type 3, the range row is hidden while option 0 is chosen; ValueChangeListener
            // keeps this in step as the option changes.
            if (optionPicker.getValue() == 0) {
                rangeLayout.setVisibility(View.GONE);
            }
            optionPicker.setOnValueChangedListener(ValueChangeListener.create(this));
        }
        // Edits go into a new RankData instance, built either from the saved one or from the item
        // id.
        RankData rankData = data == null ? new RankData(item.getId()) : new RankData(data);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> values = new ArrayList<>();
                if ((item.getType() & 1) != 0) {
                    values.add(Integer.valueOf(rangeSeekBar.getProgress()));
                }
                if ((item.getType() & 2) != 0) {
                    values.add(Integer.valueOf(optionPicker.getValue()));
                }
                // For a type 3 item with progress 2 and option 1, values is [2, 1], and
                // RankCalculator formats them into the stored value.
                rankData.setValue(RankCalculator.INSTANCE.formatValues(values.toArray(new Integer[0])));
                EventBus.INSTANCE.post(new RankDataEvent(rankData));
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        userRealm.close();
        realm.close();
        getArguments().putLong("id", rankId);
        super.onDestroy();
    }
}
