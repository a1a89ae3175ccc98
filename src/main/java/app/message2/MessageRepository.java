package app.message2;

import T8.a_2;
import T8.o_2;

import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageRequest;

/**
 * Single-type results are o_2 and the delete is a_2; all are built lazily by the implementation.
 */
public interface MessageRepository {

    a_2 deleteMessage(DeleteMessageRequest request);

    o_2 getConversation(String id);

    o_2 getConversationList(ConversationListRequest request);

    o_2 getMessageDetails(String id);

    o_2 getMessageStatus(String id);

    o_2 sendMessage(SendMessageRequest request);
}
