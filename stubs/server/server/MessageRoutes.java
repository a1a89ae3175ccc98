/*
 * Stand-in server endpoints (see BankServer) for the app's messages, documents and tax: the
 * conversation list, a conversation's messages, sending (a reply or a new conversation) and
 * deleting, the rejected-payments warning and the netbank-reference warning (a conversation that
 * can only be read in the netbank, read from the details URL each list row carries), the signing
 * room's envelopes, the tax authority's token
 * link and the ping. The state is kept in memory (Mailbox) and every answer is made from it.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MessageRoutes {
    /**
     * The message types the app compares a row's type with. The app's own words are hidden
     * strings, so the server answers with the same placeholders the app holds for them: the
     * rejected-payments warning and the signing room; a conversation's type, which several
     * hidden strings name, has its working value (settings_hidden_values.xml).
     */
    public static final String TYPE_MESSAGE = "CONVERSATION";
    public static final String TYPE_REJECTED_PAYMENTS = "s2691";
    public static final String TYPE_SIGNING_ROOM = "s2692";
    /** A message to be read in the netbank (the type the thread screen compares with, its hidden string 10948). */
    public static final String TYPE_NETBANK_REFERENCE = "s10948";
    /** A message's direction as the app reads it: from the bank, or sent by the customer (the placeholder the app compares with). */
    public static final String FROM_BANK = "IN";
    public static final String FROM_CUSTOMER = "s26846";

    private static final String DETAILS = "/mobilbank/beskeder/beskeddetaljer";
    private static final String REJECTED = "/mobilbank/beskeder/afvistebetalinger";
    private static final String NETBANK_REFERENCE = "/mobilbank/beskeder/netbankreference";

    private static final Map<BankServer, Mailbox> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private MessageRoutes() {
    }

    /** The mailbox of one running server, for the one who checks or sets what it holds. */
    public static Mailbox of(BankServer server) {
        return STATES.get(server);
    }

    /** One conversation: its row in the list and its messages, oldest first. */
    public static final class Conversation {
        public final String id;
        public final String type;
        public final String subject;
        public boolean read;
        public final List<Map<String, Object>> messages = new ArrayList<>();

        Conversation(String id, String type, String subject) {
            this.id = id;
            this.type = type;
            this.subject = subject;
        }
    }

    /** What the bank knows about the user's messages, documents and tax link. */
    public static final class Mailbox {
        public final List<Conversation> conversations = new ArrayList<>();
        /** The texts the customer sent, in order (message id, subject, text). */
        public final List<String[]> sent = new ArrayList<>();
        public final List<Map<String, Object>> rejectedPayments = new ArrayList<>();
        public final List<Map<String, Object>> signingParties = new ArrayList<>();
        public String taxTokenUrl = "https://tax.example/token?t=42";
        /** The signed-on netbank address the attachments dialog opens; null answers without one. */
        public String netbankSsoUrl = "https://netbank.example/sso?t=7";
        public final List<String> pings = new ArrayList<>();
        private int next = 100;

        Mailbox() {
            // Newest first, as the bank lists them: the welcome on top, then the rejected-payments
            // warning, the loan conversation and the signing room.
            add(TYPE_SIGNING_ROOM, "Documents to sign").read = true;
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("envelopeName", "Loan agreement");
            envelope.put("dateTxt", "12.12.2026");
            envelope.put("timeTxt", "10:00");
            envelope.put("signExternal", false);
            Map<String, Object> party = new LinkedHashMap<>();
            party.put("title", "Me");
            party.put("envelopes", new ArrayList<>(Collections.singletonList(envelope)));
            signingParties.add(party);
            Conversation loan = add(TYPE_MESSAGE, "About your loan");
            message(loan, FROM_BANK, "Your adviser", "Your loan offer is ready.", true);
            loan.read = true;
            Conversation rejected = add(TYPE_REJECTED_PAYMENTS, "Rejected payments");
            rejected.read = true;
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("urlDetail", "/mobilbank/betaling/fremtidig?id=P1");
            payment.put("accountFrom", "1234-5678901");
            payment.put("accountTo", "9876-5432100");
            payment.put("date", "2026-12-10T00:00:00Z");
            payment.put("dateTxt", "10.12.2026");
            payment.put("amount", "250.00");
            payment.put("amountTxt", "250,00");
            payment.put("currency", "DKK");
            payment.put("statusText", "Rejected: not enough money on the account");
            payment.put("textReceiver", "Electricity");
            payment.put("iconId", "1");
            payment.put("groupName", "Bills");
            rejectedPayments.add(payment);
            Conversation welcome = add(TYPE_MESSAGE, "Welcome to your bank");
            message(welcome, FROM_BANK, "Your adviser", "Welcome. Write to us here if you have questions.", true);
        }

        public Conversation add(String type, String subject) {
            Conversation conversation = new Conversation("M" + next++, type, subject);
            conversations.add(0, conversation);
            return conversation;
        }

        public Conversation conversation(String id) {
            for (Conversation conversation : conversations) {
                if (conversation.id.equals(id)) {
                    return conversation;
                }
            }
            return null;
        }

        /** The conversation a reply belongs to: the one holding the message it answers. */
        public Conversation holding(String messageId) {
            for (Conversation conversation : conversations) {
                for (Map<String, Object> message : conversation.messages) {
                    if (message.get("messageId").equals(messageId)) {
                        return conversation;
                    }
                }
            }
            return null;
        }

        public void message(Conversation conversation, String direction, String sender, String text, boolean attachment) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("messageId", conversation.id + "-" + (conversation.messages.size() + 1));
            message.put("date", "2026-12-13T09:00:00Z");
            message.put("dateTxt", "13.12.2026");
            message.put("dateTimeTxt", "13.12.2026 09:00");
            message.put("messageText", text);
            message.put("messageDirection", direction);
            message.put("containsAttachment", attachment);
            if (attachment) {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("fileType", "pdf");
                file.put("fileName", "terms.pdf");
                message.put("attachments", Collections.singletonList(file));
            }
            message.put("senderName", sender);
            conversation.messages.add(message);
        }

        int unread() {
            int unread = 0;
            for (Conversation conversation : conversations) {
                if (!conversation.read) {
                    unread++;
                }
            }
            return unread;
        }

        Map<String, Object> row(Conversation conversation) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("messageId", conversation.id);
            row.put("messageType", conversation.type);
            row.put("subject", conversation.subject);
            row.put("date", "2026-12-13");
            row.put("dateTxt", "13.12.2026");
            row.put("dateTimeTxt", "13.12.2026 09:00");
            row.put("noOfMessages", conversation.messages.size());
            row.put("isRead", conversation.read);
            String url = TYPE_REJECTED_PAYMENTS.equals(conversation.type) ? REJECTED
                    : TYPE_NETBANK_REFERENCE.equals(conversation.type) ? NETBANK_REFERENCE : DETAILS;
            row.put("urlDetails", url + "?id=" + conversation.id);
            return row;
        }
    }

    static void register(BankServer server) {
        Mailbox mailbox = new Mailbox();
        STATES.put(server, mailbox);
        // The default envelope is signed on the stand-in's signing page, as a run's own envelope
        // is: signed, it leaves the signing room.
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> envelopes = (List<Map<String, Object>>) mailbox.signingParties.get(0).get("envelopes");
        Map<String, Object> envelope = envelopes.get(0);
        String signing = server.bank.awaitSignature(() -> envelopes.remove(envelope));

        server.on("GET", "/mobilbank/beskeder/beskedoversigt", request -> {
            List<Object> rows = new ArrayList<>();
            for (Conversation conversation : mailbox.conversations) {
                rows.add(mailbox.row(conversation));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("browsePossible", false);
            out.put("nextPageId", "");
            out.put("noOfUnread", mailbox.unread());
            out.put("messageSubjects", rows);
            return BankServer.json(out);
        });
        server.on("GET", DETAILS, request -> {
            Conversation conversation = mailbox.conversation(request.query("id"));
            if (conversation == null) {
                return BankServer.failure("ERROR", "The message no longer exists");
            }
            conversation.read = true;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("subject", conversation.subject);
            out.put("messageType", conversation.type);
            out.put("messages", conversation.messages);
            return BankServer.json(out);
        });
        server.on("POST", "/mobilbank/beskeder/sendbesked", request -> {
            Map<String, Object> body = request.json();
            String text = (String) body.get("message");
            if (text == null || text.trim().isEmpty()) {
                return BankServer.failure("ERROR", "The message is empty");
            }
            String id = (String) body.get("messageId");
            Conversation conversation = id == null || id.isEmpty() ? null : mailbox.holding(id);
            if (conversation == null) {
                String subject = (String) body.get("subject");
                if (subject == null || subject.trim().isEmpty()) {
                    return BankServer.failure("ERROR", "The message needs a subject");
                }
                conversation = mailbox.add(TYPE_MESSAGE, subject);
                conversation.read = true;
            }
            mailbox.message(conversation, FROM_CUSTOMER, "Me", text, false);
            mailbox.sent.add(new String[] {conversation.id, conversation.subject, text});
            return BankServer.json(Collections.singletonMap("messageId", conversation.id));
        });
        server.on("POST", "/mobilbank/beskeder/sletbeskeder", request -> {
            Object id = request.json().get("messageId");
            Conversation conversation = mailbox.conversation(String.valueOf(id));
            if (conversation == null) {
                return BankServer.failure("ERROR", "The message no longer exists");
            }
            mailbox.conversations.remove(conversation);
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
        server.on("GET", REJECTED, request -> {
            Map<String, Object> customer = new LinkedHashMap<>();
            // The logged-in customer, whose payments were rejected.
            LoginRoutes.User user = LoginRoutes.of(server).loggedIn;
            if (user == null) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(401);
            }
            customer.put("customerName", user.name);
            customer.put("payments", mailbox.rejectedPayments);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("subject", "Rejected payments");
            out.put("text", "These payments could not be made.");
            out.put("customers", mailbox.rejectedPayments.isEmpty() ? new ArrayList<>() : Collections.singletonList(customer));
            return BankServer.json(out);
        });
        // A rejected payment's details, as the future payment's details screen asks for them by its
        // detail link; other payments' details are the account routes' answer.
        BankServer.Endpoint futureDetails = server.endpoint("GET", "/mobilbank/konto/fremtidige/detaljer");
        server.on("GET", "/mobilbank/konto/fremtidige/detaljer", request -> {
            for (Map<String, Object> p : mailbox.rejectedPayments) {
                if (p.get("urlDetail").equals(request.query("transactionUuid"))) {
                    Map<String, Object> header = new LinkedHashMap<>();
                    header.put("paymentDate", p.get("dateTxt"));
                    header.put("textToOwnAccountStatement", p.get("textReceiver"));
                    header.put("amount", p.get("amount"));
                    header.put("amountTxt", p.get("amountTxt"));
                    header.put("currency", p.get("currency"));
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (String[] row : new String[][] {{"Recipient", "textReceiver"}, {"Status", "statusText"}}) {
                        Map<String, Object> pair = new LinkedHashMap<>();
                        pair.put("label", row[0]);
                        pair.put("value", p.get(row[1]));
                        pair.put("valueType", 1);
                        rows.add(pair);
                    }
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("recordDetails", rows);
                    body.put("headerDetails", header);
                    body.put("urlDelete", "/mobilbank/konto/fremtidige/slet");
                    body.put("paramDelete", p.get("urlDetail"));
                    body.put("errorCauseTxt", p.get("statusText"));
                    return BankServer.json(body);
                }
            }
            return futureDetails == null ? BankServer.failure("ERROR", "Unknown payment") : futureDetails.answer(request);
        });
        // The conversation the details URL names, which the app can't show: its subject, and its
        // message's text, which tells where in the netbank to read it.
        server.on("GET", NETBANK_REFERENCE, request -> {
            Conversation conversation = mailbox.conversation(request.query("id"));
            if (conversation == null || !TYPE_NETBANK_REFERENCE.equals(conversation.type) || conversation.messages.isEmpty()) {
                return BankServer.failure("ERROR", "The message no longer exists");
            }
            conversation.read = true;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("subject", conversation.subject);
            out.put("text", conversation.messages.get(0).get("messageText"));
            return BankServer.json(out);
        });
        server.on("GET", "/mobilbank/dokumentrum/liste", request -> {
            envelope.put("urlToNetbank", LoginRoutes.signingUrl(request, signing));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("urlToSignoff", "https://netbank.example/signoff");
            out.put("agreements", mailbox.signingParties);
            return BankServer.json(out);
        });
        server.on("GET", "/mobilbank/brugerfunktioner/skathentselv/token", request -> {
            if (request.query("samlnr") == null || request.query("samlnr").isEmpty()) {
                return BankServer.failure("ERROR", "No service agreement");
            }
            return BankServer.json(Collections.singletonMap("urlToken", mailbox.taxTokenUrl));
        });
        server.on("GET", "/mobilbank/netbank/sso", request ->
                BankServer.json(Collections.singletonMap("url", mailbox.netbankSsoUrl)));
        server.on("GET", "/mobilbank/ping", request -> {
            mailbox.pings.add(request.query("logdata"));
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200);
        });
    }
}
