package app.message2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageRequest;

/**
 * Single-type results are o_2 and the delete is a_2; all are built lazily by the implementation.
 */
public interface MessageRepository {

    Completable deleteMessage(DeleteMessageRequest request);

    Single getConversation(String id);

    Single getConversationList(ConversationListRequest request);

    Single getMessageDetails(String id);

    Single getMessageStatus(String id);

    Single sendMessage(SendMessageRequest request);
}
