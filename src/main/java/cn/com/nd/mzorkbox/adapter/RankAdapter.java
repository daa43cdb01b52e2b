/*
 * Shows rank sections and their items as one flat RecyclerView list: the constructor flattens each
 * section followed by its children into rows, rows without children render as item rows and the
 * rest as bold title rows. Item rows read their RankItem from itemRealm and their RankData from
 * dataRealm by the section id, fill name, value and score text through RankCalculator, and
 * subscribe to matching RankDataEvent posts so RankSyncConsumer can save and redisplay new data.
 * All subscriptions sit in one CompositeDisposable, and dispose stops them together.
 */
package cn.com.nd.mzorkbox.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.RankCalculator;
import cn.com.nd.mzorkbox.entity.RankData;
import cn.com.nd.mzorkbox.entity.RankItem;
import cn.com.nd.mzorkbox.entity.RankSection;
import cn.com.nd.mzorkbox.event.RankDataEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 段位列表adapter.
 */
@SuppressWarnings({"SynchronizeOnLocalVariableOrMethodParameter","WeakerAccess"})
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Disposable {
	// Flat list in display order; for example sections A with children a1, a2 and B with child b1
	// give A, a1, a2, B, b1.
	private final List<RankSection> rows = new ArrayList<>();
	final Realm itemRealm;
	// Package-private so RankSyncConsumer can query and write rank data when an update arrives.
	final Realm dataRealm;
	private final CompositeDisposable disposables;
	// Package-private because RankItemClickListener calls it with the clicked item's id.
	final OnItemClickListener itemClickListener;

	/** 构造方法.
	 *
	 * @param sections sections
	 */
	public RankAdapter(List<RankSection> sections, Realm itemRealm, Realm dataRealm, OnItemClickListener clickListener) {
		// Only one level is flattened: a child's own children are not added as rows.
		for (RankSection section : sections) {
			rows.add(section);
			rows.addAll(section.getChildren());
		}
		this.itemRealm = itemRealm;
		this.dataRealm = dataRealm;
		this.disposables = new CompositeDisposable();
		this.itemClickListener = clickListener;
	}

	@Override
	public int getItemCount() {
		return rows.size();
	}

	@Override
	public int getItemViewType(int position) {
		// A row with no children is type 2 (item row); one with children is type 1 (title row), so
		// a section with an empty child list is drawn as an item row.
		return (rows.get(position).getChildren().size() == 0) ? 2 : 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Only title rows use this fixed height; item rows take theirs from the item_rank layout.
		final int height = parent.getContext().getResources().getDimensionPixelSize(R.dimen.const_32dp);
		switch (viewType) {
		case 1:
			// Title rows are built in code rather than inflated, so all their styling is set here.
			final TextView titleView = new TextView(parent.getContext());
			titleView.setPadding(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.const_4dp), 0, 0, 0);
			titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			titleView.setBackgroundColor(0xFFF1DCBD);
			titleView.setTextColor(0xFF9F8560);
			viewHolder = new SectionHolder(titleView);
			break;
		case 2:
			final View itemView = inflater.inflate(R.layout.item_rank, parent, false);
			viewHolder = new ItemHolder(itemView);
			break;
		// getItemViewType returns only 1 or 2, so this branch and its null result are not reached.
		default:
			break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final RankSection section = rows.get(position);
		if (holder instanceof ItemHolder) {
			// Both lookups key on the section id; findFirst yields null when nothing matches, and
			// data is handed to RankCalculator as found.
			final RankItem item = itemRealm.where(RankItem.class).equalTo("id", section.getId()).findFirst();
			final RankData data = dataRealm.where(RankData.class).equalTo("id", section.getId()).findFirst();
			final ItemHolder itemHolder = (ItemHolder) holder;
			//noinspection ConstantConditions
			itemHolder.nameView.setText(section.getText());
			// Type 4 items hide the value line, although its text is still set below.
			if (item.getType() == 4) {
				itemHolder.valueView.setVisibility(View.GONE);
			} else {
				itemHolder.valueView.setVisibility(View.VISIBLE);
			}
			itemHolder.nameView.setText(section.getText());
			itemHolder.valueView.setText(TextUtils.join(" + ", RankCalculator.INSTANCE.describeValues(item, data)));
			itemHolder.rankView.setText(RankCalculator.INSTANCE.scoreText(item, data));
			// Each bind adds a new subscription to disposables, and every one stays active until
			// dispose is called.
			disposables.add(EventBus.INSTANCE.ofType(RankDataEvent.class)
				// 过滤掉不匹配的item数据
				.filter(ItemIdPredicate.create(item))
				.subscribe(RankSyncConsumer.create(this, section, holder, item, itemHolder)));
			holder.itemView.setOnClickListener(RankItemClickListener.create(this, item));
		} else {
			((SectionHolder) holder).titleView.setText(section.getText());
		}
	}

	@Override
	public void dispose() {
		// After this, CompositeDisposable disposes at once any subscription a later bind adds.
		disposables.dispose();
	}

	@Override
	public boolean isDisposed() {
		return disposables.isDisposed();
	}

	// Fields are package-private so RankSyncConsumer can rewrite the value and score text when new
	// data arrives.
	public static class ItemHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		TextView valueView;
		TextView rankView;

		public ItemHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.tv_name);
			valueView = itemView.findViewById(R.id.tv_value);
			rankView = itemView.findViewById(R.id.tv_rank);
		}
	}

	public static class SectionHolder extends RecyclerView.ViewHolder {
		TextView titleView;

		public SectionHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView;
		}
	}

	// Receives the RankItem id of a clicked item row; title rows get no click listener.
	public interface OnItemClickListener {
		void onItemClick(long id);
	}
}
