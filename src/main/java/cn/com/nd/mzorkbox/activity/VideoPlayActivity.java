/*
 * Plays a video from the "url" extra, starting at the "position" extra in milliseconds, and saves
 * both on state save so a recreated activity resumes where it was. findCachedView memoizes view
 * lookups used throughout. Once the player is prepared, a buffering listener shows or hides a
 * percentage label. Playback starts in onResume, pauses in onPause and stops in onDestroy.
 */
package cn.com.nd.mzorkbox.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.repository2.AudioAwareContextWrapper;

import java.util.HashMap;

public final class VideoPlayActivity extends AppCompatActivity {
    private String url;
    /**
     * Created lazily on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Caches findViewById results by id. A null lookup is stored but reads back as null, so it is
     * simply retried next time.
     */
    public View findCachedView(int key) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(key);
        if (view == null) {
            view = findViewById(key);
            viewCache.put(key, view);
        }
        return view;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new AudioAwareContextWrapper(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Saved state takes priority over the intent extras, so after recreation the url and
        // position come from onSaveInstanceState rather than the launch intent.
        Bundle bundle = savedInstanceState == null ? this.getIntent().getExtras() : savedInstanceState;
        String urlKey = "url";
        url = bundle.getString(urlKey);
        String positionKey = "position";
        // A missing position defaults to 0, the start of the video.
        int position = bundle.getInt(positionKey, 0);
        int i = R.id.vv_player;
        VideoView videoView = (VideoView) findCachedView(i);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer player) {
                player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public final void onBufferingUpdate(MediaPlayer player, int percent) {
                        // Values 0 to 99 show the label, for example 42 shows "正在缓冲: 42%". A value
                        // of 100 or anything out of range hides the label.
                        if (percent >= 0 && percent <= 99) {
                            int i = R.id.tv_buffer;
                            TextView tv_buffer = (TextView) findCachedView(i);
                            tv_buffer.setVisibility(View.VISIBLE);
                            int k = R.id.tv_buffer;
                            TextView tv_buffer1 = (TextView) findCachedView(k);
                            tv_buffer1.setText("正在缓冲: " + percent + '%');
                        } else {
                            int j = R.id.tv_buffer;
                            TextView tv_buffer = (TextView) findCachedView(j);
                            tv_buffer.setVisibility(View.GONE);
                        }

                    }
                });

            }
        });
        VideoView videoView1 = (VideoView) findCachedView(i);
        videoView1.setMediaController(new MediaController(this));
        videoView1.setVideoURI(Uri.parse(url));
        // Position is in milliseconds, matching what onSaveInstanceState stores.
        videoView1.seekTo(position);
    }

    @Override
    protected void onDestroy() {
        VideoView videoView = (VideoView) findCachedView(R.id.vv_player);
        videoView.stopPlayback();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        VideoView videoView = (VideoView) findCachedView(R.id.vv_player);
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoView videoView = (VideoView) findCachedView(R.id.vv_player);
        // Playback begins here rather than in onCreate, so it also restarts after each onPause.
        videoView.start();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("url", url);
        // Stores the current playback position so that onCreate can seek back to it.
        outState.putInt("position", ((VideoView) findCachedView(R.id.vv_player)).getCurrentPosition());
        super.onSaveInstanceState(outState);
    }
}
