/*
 * Runs on the receiver's callback executor: it sends the message id, the optional time to live and
 * a true flag through the cloud messaging client, then counts the latch down when that task
 * completes. A message with no id skips the send and releases the latch at once, so onReceive does
 * not wait for it.
 */
package messaging.client;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

import belnora.StringLookup;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SendMessageTask implements Runnable {
    public SendMessageTask(Context context, IntentMessage message, CountDownLatch latch) {
        this.context = context;
        this.message = message;
        this.latch = latch;
    }

    @Override
    public final void run() {
        Task task = TextUtils.isEmpty(message.getMessageId())
                ? Tasks.forResult((Void) null)
                : com.google.android.gms.cloudmessaging.zzv.zzb(context).zzc(2, createData());
        // The listener runs on the completing thread, whether the send succeeded or failed.
        task.addOnCompleteListener(Runnable::run, new LatchCompletionListener(latch));
    }

    private final Bundle createData() {
        Bundle data = new Bundle();
        String messageId = message.getMessageId();
        data.putString(StringLookup.enhance(0x4651), messageId);
        Integer timeToLive = message.getTimeToLive();
        if (timeToLive != null) {
            data.putInt(StringLookup.enhance(0x4652), timeToLive.intValue());
        }
        data.putBoolean(StringLookup.enhance(0x4653), true);
        return data;
    }

    public final Context context;
    public final IntentMessage message;
    public final CountDownLatch latch;
}
