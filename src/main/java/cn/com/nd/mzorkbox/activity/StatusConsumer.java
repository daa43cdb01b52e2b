/*
 * Shared, stateless consumer for the startup status. It casts the value to Status and posts dialog
 * requests to the event bus: a notice dialog when a notice is pending and a check-in dialog when
 * the user has not checked in. One status can post both dialogs.
 */
package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.entity.Status;
import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import cn.com.nd.mzorkbox.fragment.CheckinFragment;
import cn.com.nd.mzorkbox.fragment.NoticeFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

final class StatusConsumer implements io.reactivex.functions.Consumer {

    private static final StatusConsumer instance = new StatusConsumer();

    private StatusConsumer() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        Status s = ((Status) o);
        if (s.hasNotice())
            EventBus.INSTANCE.post(new DialogTargetEvent(NoticeFragment.Companion.newInstance()));
        if (!s.isCheckin())
            EventBus.INSTANCE.post(new DialogTargetEvent(CheckinFragment.Factory.create()));

    }
}
