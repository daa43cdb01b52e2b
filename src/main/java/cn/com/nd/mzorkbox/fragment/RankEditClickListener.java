package cn.com.nd.mzorkbox.fragment;

import android.view.View;
import android.widget.CheckBox;

final class RankEditClickListener implements View.OnClickListener {

	private final RankEditFragment dialog;

	private RankEditClickListener(RankEditFragment dialog) {
		this.dialog = dialog;
	}

	public static View.OnClickListener create(RankEditFragment dialog) {
		return new RankEditClickListener(dialog);
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a CheckBox, or the cast throws; its state is read after the
		// toggle and passed on as the range switch ValueChangeListener applies (unchecked = index 0).
		ValueChangeListener.create(dialog).onValueChange(null, 0, ((CheckBox) v).isChecked() ? 1 : 0);
	}
}
