/*
 * Singleton Function0 that posts a TextFlagEvent on the EventBus carrying a confirmation question
 * and false. MeAdapter runs it for item type 8, and only when an account is logged in.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.event.TextFlagEvent;
import cn.com.nd.mzorkbox.rx.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
    public static final LogoutAction INSTANCE = new LogoutAction();

    public final void execute() {
        String str = "退出当前账号?";
        EventBus.INSTANCE.post(new TextFlagEvent(str, false));
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    LogoutAction() {
        super(0);
    }
}
