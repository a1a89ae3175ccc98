/*
 * Hands every message that arrives on the given looper to MessagingClient.dispatchMessage,
 * together with the client that created this handler.
 */
package messaging.client;

import android.os.Looper;
import android.os.Message;

import internal.BaseHandler;

final class ClientHandler extends BaseHandler {

    ClientHandler(MessagingClient messenger, Looper looper) {
        super(looper);
        this.owner = messenger;
    }

    @Override
    public final void handleMessage(Message msg) {
        MessagingClient.dispatchMessage(this.owner, msg);
    }

    final MessagingClient owner;
}
