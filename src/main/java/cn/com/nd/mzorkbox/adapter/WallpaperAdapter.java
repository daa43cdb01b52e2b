/*
 * Lays out a grid of wallpaper thumbnails from live Realm results. Each cell is an image view
 * built in code, sized to a third of the screen width with a 4:5 shape, and loaded through Glide
 * with a placeholder. Tapping a cell posts a NavigateEvent carrying a WallpaperFullFragment made
 * from the cell's position.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.data.ScreenUtils;
import cn.com.nd.mzorkbox.entity.Wallpaper;
import cn.com.nd.mzorkbox.event.AppEvent;
import cn.com.nd.mzorkbox.event.NavigateEvent;
import cn.com.nd.mzorkbox.fragment.WallpaperFullFragment;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {
    private final RealmResults<Wallpaper> wallpapers;

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder holder, int position) {
        bindWallpaper(holder, position);
    }

    public void bindWallpaper(WallpaperViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Wallpaper wallpaper = wallpapers.get(position);
        Intrinsics.checkExpressionValueIsNotNull(wallpaper, "mRealmResults[position]");
        holder.bind(wallpaper, position);
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWallpaperHolder(parent, viewType);
    }

    public WallpaperViewHolder createWallpaperHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        AppCompatImageView view = new AppCompatImageView(context);
        // Three columns with a 4:5 aspect ratio
        int width = ScreenUtils.instance.getScreenWidth(context) / 3;
        // The division happens before the multiplication, so the width is first rounded down to a
        // multiple of 4. For example, 1080 / 3 = 360 gives 360 / 4 * 5 = 450, while a width of 362
        // also gives 450 rather than 452.
        int height = width / 4 * 5;
        view.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        // Two pixels of padding on each side leave a gap between neighboring cells.
        view.setPadding(2, 2, 2, 2);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view built here must be an AppCompatImageView because the holder's constructor casts
        // itemView to that type.
        return new WallpaperViewHolder(view);
    }

    public WallpaperAdapter(RealmResults<Wallpaper> mRealmResults) {
        super();
        this.wallpapers = mRealmResults;
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView imageView;

        public final void bind(Wallpaper wallpaper, final int position) {
            Intrinsics.checkParameterIsNotNull(wallpaper, "wallpaper");
            Glide.with(itemView.getContext())
                    .load(wallpaper.getImg())
                    .placeholder(R.mipmap.icon_default_4x5)
                    .into(imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The full-screen fragment receives the adapter position, not the wallpaper
                    // itself.
                    WallpaperFullFragment fragment = WallpaperFullFragment.FACTORY.create(position);

                    AppEvent event = new NavigateEvent(fragment, null, 2, null);
                    EventBus.INSTANCE.post(event);
                }
            });
        }

        public WallpaperViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // The item view is itself the image, so Glide loads straight into it and no layout
            // lookup is needed.
            this.imageView = (AppCompatImageView) itemView;
        }
    }
}
