/*
 * Declares the message data operations. Deleting messages returns a Completable. Fetching a
 * conversation, the conversation list, rejected-payment startup warnings or a netbank reference
 * startup warning, and sending a message, each return a Single typed by its response model.
 * MessageRepositoryImpl backs each operation with one MessageApi call.
 */
package app.message2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageRequest;

public interface MessageRepository {

    Completable deleteMessage(DeleteMessageRequest request);

    Single<dk.weldabex.android.mb1.feature.message.messagedetails.model.MessagesDetailsResponse> getConversation(String id);

    Single<dk.weldabex.android.mb1.feature.message.common.model.ConversationListResponse> getConversationList(ConversationListRequest request);

    Single<dk.weldabex.android.mb1.feature.message.startupwarningrejected.model.StartupWarningRejectedPaymentsResponse> getMessageDetails(String id);

    Single<dk.weldabex.android.mb1.feature.message.messagedetails.model.StartupWarningNetbankReferenceResponse> getMessageStatus(String id);

    Single<dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageResponse> sendMessage(SendMessageRequest request);
}
