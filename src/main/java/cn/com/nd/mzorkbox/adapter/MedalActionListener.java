/*
 * Click handler for a medal's action button that hands the context and medal captured at
 * construction to PushRouter.instance.route.
 */
package cn.com.nd.mzorkbox.adapter;

import android.content.Context;
import android.view.View;

import cn.com.nd.mzorkbox.data.PushRouter;
import cn.com.nd.mzorkbox.pojo.MyMedal;

import kotlin.jvm.internal.Intrinsics;

final class MedalActionListener implements View.OnClickListener {
    final Context context;
    final MyMedal medal;

    MedalActionListener(Context context, MyMedal medal) {
        this.context = context;
        this.medal = medal;
    }

    @Override
    public final void onClick(View view) {
        PushRouter router = PushRouter.instance;
        Context ctx = this.context;
        // Throws here, at click time, if the listener was built with a null context, so routing
        // never starts.
        Intrinsics.checkExpressionValueIsNotNull(ctx, "ctx");
        router.route(ctx, this.medal);
    }
}
