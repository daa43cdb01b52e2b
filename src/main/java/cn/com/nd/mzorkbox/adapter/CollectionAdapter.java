/*
 * Shows saved collection entries from a Realm query in a RecyclerView, one item_common row each.
 * The adapter hands each row its Collection and itself. The row wires a tap to the entry's detail
 * screen and a long press to a delete dialog. That delete path reaches back through the static
 * getRealm and getRefresh accessors to remove the Realm object and to ask the owner, through
 * RefreshListener, to reload the list.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.data.RelativeTime;
import cn.com.nd.mzorkbox.entity.Collection;

import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmResults;

public final class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {
    public static final class CollectionViewHolder extends RecyclerView.ViewHolder {

        public CollectionViewHolder(View view) {
            super(view);
        }

        /**
         * The image view's visibility is set on both branches, and the summary is hidden every
         * time, so a recycled row does not keep the previous entry's image state.
         */
        public final void bind(Collection collection, CollectionAdapter adapter) {
            Context context = itemView.getContext();

            ((AppCompatTextView) itemView.findViewById(R.id.tv_summary)).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(collection.getImg())) {
                ((AppCompatImageView) itemView.findViewById(R.id.image_view)).setVisibility(View.VISIBLE);
                Glide.with(context).load(collection.getImg())
                        .placeholder(R.mipmap.icon_default_3x2)
                        .into((AppCompatImageView) itemView.findViewById(R.id.image_view));
            } else {
                ((AppCompatImageView) itemView.findViewById(R.id.image_view)).setVisibility(View.GONE);
            }

            ((AppCompatTextView) itemView.findViewById(R.id.tv_title)).setText(collection.getSubject());
            ((AppCompatTextView) itemView.findViewById(R.id.tv_votes)).setText(String.valueOf(collection.getVotes()));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_visit)).setText(String.valueOf(collection.getVisit()));
            ((AppCompatTextView) itemView.findViewById(R.id.tv_time)).setText(RelativeTime.instance.timeAgoShort(collection.getTime()));

            // New listeners are made on every bind, so they hold the entry shown now rather than
            // the one this recycled row held before.
            itemView.setOnClickListener(new CollectionClickListener(collection));
            itemView.setOnLongClickListener(new CollectionLongClickListener(context, collection, adapter));
        }
    }

    /**
     * The Realm the results belong to; the long-press delete opens its write transaction here.
     */
    private final Realm realm;
    private final RealmResults<Collection> results;
    private final RefreshListener refresh;

    public CollectionAdapter(Realm realm, RealmResults<Collection> mResults, RefreshListener refresh) {
        this.realm = realm;
        this.results = mResults;
        this.refresh = refresh;
    }

    /**
     * These static accessors let CollectionLongClickListener, a separate class, reach the private
     * realm and refresh fields.
     */
    public static final Realm getRealm(CollectionAdapter adapter) {
        return adapter.realm;
    }

    public static final RefreshListener getRefresh(CollectionAdapter adapter) {
        return adapter.refresh;
    }

    @Override
    public int getItemCount() {
        // The count is read from the RealmResults on each call; the adapter keeps no copy of its
        // own.
        return results.size();
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectionViewHolder holder, int position) {
        // The position indexes straight into the results, since this adapter adds no header or
        // placeholder rows.
        final Collection collection = (Collection) results.get(position);
        holder.bind(collection, this);
    }

    /**
     * Called after a collection entry has been deleted from Realm, so the owner can reload or
     * redraw the list.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
