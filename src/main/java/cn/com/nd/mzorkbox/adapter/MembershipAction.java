/*
 * Singleton Function0 that creates a CheckinFragment through its Factory and posts it inside a
 * DialogTargetEvent on the EventBus. MeAdapter runs it for item type 13, only after
 * runIfAccountLogin finds an account login. invoke() returns Unit.INSTANCE after posting.
 */
package cn.com.nd.mzorkbox.adapter;

import cn.com.nd.mzorkbox.base.BaseDialogFragment;
import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import cn.com.nd.mzorkbox.fragment.CheckinFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MembershipAction extends Lambda<Unit> implements Function0<Unit> {
    public static final MembershipAction INSTANCE = new MembershipAction();

    public final void execute() {
        EventBus.INSTANCE.post(new DialogTargetEvent((BaseDialogFragment) CheckinFragment.Factory.create()));
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    MembershipAction() {
        super(0);
    }
}
