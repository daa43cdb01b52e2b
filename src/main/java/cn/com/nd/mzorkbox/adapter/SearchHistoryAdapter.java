package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.entity.SearchHistory;

import io.realm.Realm;
import io.realm.RealmResults;

/** 搜索历史列表adapter.
 */
@SuppressWarnings("WeakerAccess")
public final class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	implements View.OnClickListener {
	/**
	 * At most 6 history rows are shown below the header.
	 */
	private static int maxCount = 6;
	private static int typeHeader = 1;
	private static int typeHistory = 2;
	private static int typeEmpty = 3;
	public static final Companion Companion = new Companion();
	private final RealmResults<SearchHistory> dataset;

	/** 构造方法.
	 *
	 * @param dataset List
	 */
	public SearchHistoryAdapter(@NonNull RealmResults<SearchHistory> dataset) {
		this.dataset = dataset;
	}


	@Override
	public int getItemCount() {
		// One extra row holds the header, or the empty message. For example, 10 entries give 1 + 6
		// = 7 rows, and 0 entries give 1 row.
		return 1 + Math.min(dataset.size(), Companion.getMaxCount());
	}

	@Override
	public int getItemViewType(int position) {
		// With no history, the single row is the empty message. Otherwise row 0 is the header and
		// the rest are history entries.
		return dataset.isEmpty() ? Companion.typeEmptyOf(Companion) : position == 0 ? Companion.typeHeaderOf(Companion) : Companion.typeHistoryOf(Companion);
	}

	/** Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
	 * an item.
	 *
	 * @param parent The ViewGroup into which the new View will be added after it is bound to
	 *               an adapter position.
	 * @param viewType The view type of the new View.
	 * @return A new ViewHolder that holds a View of the given view type.
	 * @see #getItemViewType(int)
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final Context context = parent.getContext();
		if (viewType == Companion.typeHeaderOf(Companion)) {
			final TextView view = new TextView(context);
			final int height = context.getResources().getDimensionPixelSize(R.dimen.const_32dp);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			view.setText("搜索历史");
			view.setPadding(context.getResources().getDimensionPixelSize(R.dimen.const_8dp),0,0,0);
			view.setGravity(Gravity.CENTER_VERTICAL);
			view.setTextColor(context.getResources().getColor(R.color.white));
			view.setBackgroundColor(context.getResources().getColor(R.color.gray_dark));
			return new HeaderHolder(view);
		} else if (viewType == Companion.typeHistoryOf(Companion)) {
			final View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
			return new HistoryHolder(view);
		} else if (viewType == Companion.typeEmptyOf(Companion)) {
			final TextView view = new TextView(context);
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setGravity(Gravity.CENTER);
			view.setText("无搜索历史");
			return new EmptyHolder(view);
		} else {
			// Unreachable for the three types produced by getItemViewType.
			return null;
		}
	}

	/** Called by RecyclerView to display the data at the specified position.
	 *
	 * @param holder The ViewHolder which should be updated to represent the contents of the
	 *               item at the given position in the data set.
	 * @param position The position of the item within the adapter's data set.
	 */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HistoryHolder) {
			// The header sits at position 0, so row n shows entry n - 1.
			final SearchHistory history = dataset.get(position - 1);
			((HistoryHolder) holder).getContentView().setText(history.getText());
			((HistoryHolder) holder).getContentView().setOnClickListener(new SearchClickListener(history));
			((HistoryHolder) holder).getDeleteView().setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// This Realm instance is opened only to run the write and is closed in
					// finally, even if the transaction throws.
					final Realm realm = Realm.getDefaultInstance();
					try {
						// dataset must belong to the default Realm on this thread, because
						// deleteFromRealm needs that Realm's write transaction.
						realm.executeTransaction(new Realm.Transaction() {
							@Override
							public final void execute(@NotNull Realm realm) {
								// The index is looked up at click time because earlier deletions
								// shift positions after binding.
								final int indexOf = dataset.indexOf(history);
								dataset.deleteFromRealm(indexOf);
								// Row count is capped and the header may turn into the empty
								// message, so the whole list is refreshed.
								SearchHistoryAdapter.this.notifyDataSetChanged();
							}
						});
					} finally {
						realm.close();
					}
				}
			});
		}
	}

	/** Called when a view created by this adapter has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(@NotNull View v) {
		if (!(v instanceof ImageView)) {
		}
	}

	/** Header的ViewHolder
	 */
	public static final class HeaderHolder extends RecyclerView.ViewHolder {
		public HeaderHolder(@NotNull View itemView) {
			super(itemView);
		}
	}

	/** 搜索历史项目的ViewHolder
	 */
	public static final class HistoryHolder extends RecyclerView.ViewHolder {
		@NotNull
		private final TextView contentView;
		@NotNull
		private final TextView deleteView;

		@NotNull
		public final TextView getContentView() {
			return this.contentView;
		}

		@NotNull
		public final TextView getDeleteView() {
			return this.deleteView;
		}

		public HistoryHolder(@NotNull View itemView) {
			super(itemView);
			final View content = itemView.findViewById(R.id.tv_content);
			this.contentView = (AppCompatTextView) content;
			final View delete = itemView.findViewById(R.id.tv_delete);
			this.deleteView = (AppCompatTextView) delete;
		}
	}

	/** 无记录的ViewHolder
	 */
	public static final class EmptyHolder extends RecyclerView.ViewHolder {
		public EmptyHolder(@NotNull View itemView) {
			super(itemView);
		}
	}

	/**
	 * Gives shared access to the size limit and view-type constants. The static *Of helpers read
	 * them through a Companion instance.
	 */
	public static final class Companion {
		private Companion() {
		}

		public final int getMaxCount() {
			return SearchHistoryAdapter.maxCount;
		}

		private final int getTypeHeader() {
			return SearchHistoryAdapter.typeHeader;
		}

		public static final int typeHeaderOf(SearchHistoryAdapter.Companion companion) {
			return companion.getTypeHeader();
		}

		private final int getTypeHistory() {
			return SearchHistoryAdapter.typeHistory;
		}

		public static final int typeHistoryOf(SearchHistoryAdapter.Companion companion) {
			return companion.getTypeHistory();
		}

		private final int getTypeEmpty() {
			return SearchHistoryAdapter.typeEmpty;
		}

		public static final int typeEmptyOf(SearchHistoryAdapter.Companion companion) {
			return companion.getTypeEmpty();
		}
	}
}
