/*
 * Implements MessageRepository by checking each argument for null, forwarding it to the matching
 * MessageApi call and converting the result with BaseRepository's toSingle or toCompletable
 * helper. Companion.create builds instances and resolves the MessageApi from ServiceLocator. The
 * static getInstance, Companion.getInstance and the alias fields all lead to that same factory.
 */
package app.message2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import repository.BaseRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.content.Context;

import app.message.MessageApi;
import dk.weldabex.android.mb1.feature.message.common.model.ConversationListRequest;
import dk.weldabex.android.mb1.feature.message.common.model.DeleteMessageRequest;
import dk.weldabex.android.mb1.feature.message.messagedetails.model.SendMessageRequest;

import belnora.StringLookup;

public final class MessageRepositoryImpl
extends BaseRepository
implements MessageRepository {

    /**
     * The single factory object; Companion2 and companion hold the same reference.
     */
    public static final Companion Companion;
    /** The name the message screen takes the factory by. */
    public static final Companion Companion2;
    private final MessageApi remote;

    public MessageRepositoryImpl(Context context, MessageApi remote) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(19487));
        Intrinsics.checkNotNullParameter(remote, StringLookup.resolveString(19488));
        this.remote = remote;
    }

    @Override
    public Completable deleteMessage(DeleteMessageRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(19489));
        // Mask 2 marks the boolean as defaulted, so the false passed here is ignored and the
        // helper's own default applies; the trailing null is the marker argument.
        return BaseRepository.toCompletable$default(this, this.remote.deleteMessages(request), false, 2, null);
    }

    @Override
    public Single getConversation(String id) {
        Intrinsics.checkNotNullParameter(id, StringLookup.resolveString(19490));
        // getConversation maps to the API's message-details call, whose response is typed as
        // MessagesDetailsResponse.
        return BaseRepository.toSingle$default(this, this.remote.getMessageDetails(id), false, 2, null);
    }

    @Override
    public Single getConversationList(ConversationListRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(19491));
        // The request is unpacked into six separate API arguments, so a new request field also
        // needs a matching parameter here.
        return BaseRepository.toSingle$default(this, this.remote.getMessageConversations(request.getGetMessageConversations(), request.getGetStartupWarnings(), request.getNoOfRecords(), request.getBrowseId(), request.getGetAsMessageConversations(), request.getVersion()), false, 2, null);
    }

    @Override
    public Single getMessageDetails(String id) {
        Intrinsics.checkNotNullParameter(id, StringLookup.resolveString(19492));
        // getMessageDetails is backed by the rejected-payments startup warning call, not by the
        // details call that getConversation uses.
        return BaseRepository.toSingle$default(this, this.remote.getStartupWarningRejectedPayments(id), false, 2, null);
    }

    @Override
    public Single getMessageStatus(String id) {
        Intrinsics.checkNotNullParameter(id, StringLookup.resolveString(19493));
        // getMessageStatus is backed by the netbank reference startup warning call.
        return BaseRepository.toSingle$default(this, this.remote.getStartupWarningNetbankReference(id), false, 2, null);
    }

    @Override
    public Single sendMessage(SendMessageRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(19494));
        return BaseRepository.toSingle$default(this, this.remote.sendMessage(request), false, 2, null);
    }

    static {
        Companion = new Companion(null);
        // Static initializers run in textual order, so this block sets Companion before the
        // companion field initializer below reads it; moving that field above this block would
        // leave it null.
        Companion2 = Companion;
    }

    /** The name the view-model factory reads the companion under. */
    public static final Companion companion = Companion;

    /** The repository as the log-in screen asks the class for it: {@link Companion#create}. */
    public static MessageRepository getInstance(Context context) {
        return Companion.create(context);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /** The name the message screen calls {@link #create} by. */
        public final MessageRepository getInstance(Context context) {
            return create(context);
        }

        /**
         * Each call builds a new repository and resolves MessageApi again, so callers do not share
         * an instance.
         */
        public final MessageRepository create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(25369));
            MessageApi remote = (MessageApi)ServiceLocator.INSTANCE.getRegistry().resolve(MessageApi.class);
            return new MessageRepositoryImpl(context, remote);
        }
    }
}
