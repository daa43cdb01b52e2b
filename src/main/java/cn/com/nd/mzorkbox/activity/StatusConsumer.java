package cn.com.nd.mzorkbox.activity;

import cn.com.nd.mzorkbox.entity.Status;
import cn.com.nd.mzorkbox.event.DialogTargetEvent;
import cn.com.nd.mzorkbox.fragment.CheckinFragment;
import cn.com.nd.mzorkbox.fragment.NoticeFragment;
import cn.com.nd.mzorkbox.rx.EventBus;

/**
 * Shared, stateless instance. For one status it may queue two dialogs. The notice comes first,
 * when present; the checkin follows when not yet checked in. Both go through DialogTargetEvent
 * into the activity's dialog queue.
 */
final class StatusConsumer implements io.a.d.e_2 {

    private static final StatusConsumer instance = new StatusConsumer();

    private StatusConsumer() {
    }

    public static io.a.d.e_2 getInstance() {
        return instance;
    }

    @Override
    public void a(Object o) throws Exception {
        Status s = ((Status) o);
        if (s.hasNotice())
            EventBus.INSTANCE.publish(new DialogTargetEvent(NoticeFragment.Companion.getInstance()));
        if (!s.isCheckin())
            EventBus.INSTANCE.publish(new DialogTargetEvent(CheckinFragment.newInstance()));

    }
}
