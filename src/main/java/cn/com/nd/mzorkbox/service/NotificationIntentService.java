/*
 * Handles push payloads delivered through GTIntentService by decoding each one as UTF-8 JSON into
 * a PushMessage and dispatching on its code. Code 11 posts a TextFlagEvent, 100 loads read ids
 * into BadgeStateManager, 101 opens MainActivity carrying the PushData, and 102 to 104 post
 * PushEvents of differing kind on the EventBus. The other callbacks only check their arguments for
 * null.
 */
package cn.com.nd.mzorkbox.service;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import cn.com.nd.mzorkbox.activity.MainActivity;
import cn.com.nd.mzorkbox.event.PushEvent;
import cn.com.nd.mzorkbox.event.TextFlagEvent;
import cn.com.nd.mzorkbox.repository2.BadgeStateManager;
import cn.com.nd.mzorkbox.rx.EventBus;
import cn.com.nd.mzorkbox.data.DebugLog;
import cn.com.nd.mzorkbox.pojo.PushData;
import cn.com.nd.mzorkbox.pojo.PushMessage;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Set;

public final class NotificationIntentService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gtCmdMessage, "gtCmdMessage");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(gtTransmitMessage, "gtTransmitMessage");
        // A null payload is ignored, with nothing logged or dispatched.
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload != null) {
            DebugLog.instance.debug("payload", new String(payload, Charsets.UTF_8));
            Gson gson = new Gson();
            // fromJson throws on malformed JSON, and nothing in this method catches that
            // exception.
            PushMessage tMessage = gson.fromJson(new String(payload, Charsets.UTF_8), PushMessage.class);
            // Code 11 sits outside the else-if chain below; its data is a JSON-encoded string
            // whose decoded value keys the TextFlagEvent, which is posted with the flag set to
            // true.
            if (Intrinsics.areEqual(tMessage.getCode(), 11)) {
                String msgKey = gson.fromJson(tMessage.getData(), String.class);
                EventBus.INSTANCE.post(new TextFlagEvent(msgKey, true));
            }
            if (Intrinsics.areEqual(tMessage.getCode(), 100)) {
                // The TypeToken keeps the generic Set element type that a plain class literal
                // would lose, so the JSON array decodes to Integers.
                Set<Integer> data = gson.fromJson(tMessage.getData(), new IntegerSetTypeToken().getType());
                BadgeStateManager.INSTANCE.loadReadIds(data);
            } else if (Intrinsics.areEqual(tMessage.getCode(), 101)) {
                PushData pushData = gson.fromJson(tMessage.getData(), PushData.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service context rather than from an activity.
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast to Parcelable lets PushData travel as an intent extra under the key
                // PushData; MainActivity reads it back under that key.
                intent.putExtra("PushData", (Parcelable) pushData);
                startActivity(intent);
            } else if (Intrinsics.areEqual(tMessage.getCode(), 102)) {
                PushData pushData = gson.fromJson(tMessage.getData(), PushData.class);
                // Codes 102, 103 and 104 differ only in the PushEvent kind: broadcast (top
                // marquee), read (toast) and unread (bottom banner).
                PushEvent pushEvent = new PushEvent(PushEvent.COMPANION.getKindAlert(), tMessage.getId(), tMessage.getTitle(), tMessage.getContent(), pushData);
                EventBus.INSTANCE.post(pushEvent);
            } else if (Intrinsics.areEqual(tMessage.getCode(), 103)) {
                PushData pushData = gson.fromJson(tMessage.getData(), PushData.class);
                PushEvent pushEvent = new PushEvent(PushEvent.COMPANION.getKindNone(), tMessage.getId(), tMessage.getTitle(), tMessage.getContent(), pushData);
                EventBus.INSTANCE.post(pushEvent);
            } else if (Intrinsics.areEqual(tMessage.getCode(), 104)) {
                PushData pushData = gson.fromJson(tMessage.getData(), PushData.class);
                PushEvent pushEvent = new PushEvent(PushEvent.COMPANION.getKindNotice(), tMessage.getId(), tMessage.getTitle(), tMessage.getContent(), pushData);
                EventBus.INSTANCE.post(pushEvent);
            }
        }
    }

    /**
     * Online state and service pid callbacks do nothing beyond the argument check.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean z) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
