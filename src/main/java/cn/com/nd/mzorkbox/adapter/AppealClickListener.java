/*
 * On a tap, sends an appeal for the stored message's id through ApiHolder.service and subscribes
 * with subscribeResult. Only a success callback is supplied, and it shows the toast "提交申诉成功"
 * (appeal submitted) in the stored context.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.com.nd.mzorkbox.api.ApiHolder;
import cn.com.nd.mzorkbox.entity.Message;
import cn.com.nd.mzorkbox.loader.ObservableExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AppealClickListener implements View.OnClickListener {

    final Context context;

    final Message message;

    @Override
    public final void onClick(View v) {
        // A Kotlin Function1 must return a value, so the callback returns Unit.INSTANCE after
        // showing its toast.
        final class AppealSuccessCallback implements Function1<Object, Unit> {
            @Override
            public Unit invoke(Object it) {
                Toast.makeText(AppealClickListener.this.context, (CharSequence) "提交申诉成功", 0).show();
                return Unit.INSTANCE;
            }
        }
        ObservableExtensionsKt.subscribeResult(ApiHolder.service.appeal(this.message.getId()), null, new AppealSuccessCallback(), 1, null);
    }

    AppealClickListener(Message message, Context context) {
        this.message = message;
        this.context = context;
    }
}
