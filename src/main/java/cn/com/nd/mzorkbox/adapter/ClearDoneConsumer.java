package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.widget.Toast;

import cn.com.nd.mzorkbox.App;
import cn.com.nd.mzorkbox.event.CacheClearedEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import io.reactivex.functions.Consumer;

/**
 * Ignores the emitted value. The toast uses the application context, and CacheClearedEvent is posted
 * after it.
 */
final class ClearDoneConsumer<T> implements Consumer<Integer> {
    public static final ClearDoneConsumer INSTANCE = new ClearDoneConsumer<>();

    @Override
    public final void accept(Integer value) {
        Toast.makeText((Context) App.instance, "已清除缓存", Toast.LENGTH_SHORT).show();
        EventBus.INSTANCE.post(new CacheClearedEvent());
    }
}
