/*
 * Shows a list of medal icons. Each row is a bare ImageView, 40dp square and built in code, and
 * Glide loads the medal's icon URL into it when the row is bound. The adapter keeps the list it
 * was given, and the row count follows that list's size.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.pojo.Medal;

import com.bumptech.glide.Glide;

import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter {
    protected List<Medal> medals;

    public static class MedalViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public MedalViewHolder(View view) {
            super(view);
            // The cast holds because createHolder always passes an ImageView as the row's root
            // view.
            icon = (ImageView) view;
        }
    }

    public MedalAdapter(List<Medal> list) {
        medals = list;
    }

    @Override
    public int getItemCount() {
        return medals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((MedalViewHolder) holder, i);
    }

    public void bindViewHolder(MedalViewHolder medalViewHolder, int i) {
        Context context = medalViewHolder.itemView.getContext();
        // Positions map one to one onto the list, with no header offset.
        Medal medal = (Medal) medals.get(i);
        Glide.with(context).load(medal.getIconUrl()).into(medalViewHolder.icon);
    }

    public MedalViewHolder createHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        ImageView imageView = new ImageView(context);
        // Width and height both come from the same 40dp dimension resource and are converted to
        // pixels for the current screen density.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.const_40dp), context.getResources().getDimensionPixelSize(R.dimen.const_40dp)));
        return new MedalViewHolder(imageView);
    }
}
