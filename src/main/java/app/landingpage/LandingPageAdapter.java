/*
 * Drives a RecyclerView of mixed landing-page cards. getItemViewType picks a view type from the
 * runtime class of each item. onCreateViewHolder inflates the matching binding and holder for that
 * type, and onBindViewHolder recomputes the same type to cast both holder and item before binding.
 * Lifecycle hooks attach, detach or clear state on widget and web-content holders around the base
 * adapter's own handling. getItemId derives ids from item hash codes. Every bound row is handed to
 * the base class's animateItem.
 */
package app.landingpage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.notice.AnimatedAdapter;

import app.res.SlotGroupH;

import app.home.cards.AccountsCard;
import app.home.cards.ActionButtonHolder;
import app.home.cards.CustomCardHolder;
import app.home.cards.EmptyCardHolder;
import app.home.cards.ZalneRiaWidgetHolder;
import app.home.cards.OutboxTotalsHolder;
import app.home.cards.PageSpecificNotificationHolder;
import app.home.cards.SubscriptionFragment;
import app.home.cards.WarningCard;
import app.home.cards.WebContentCard;

import app.ui.binding.ActionButtonBinding;
import app.ui.binding.BridgeCardBinding;
import app.ui.binding.CardButtonBinding;
import app.ui.binding.CardFragmentBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardPairBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.ItemPairCardBinding;
import app.ui.binding.CardButtonBinding2;
import app.ui.binding.PlainViewBinding;
import app.ui.binding.WebCardBinding;

import app.webbridge.WebClientListener;

import landingpage.state.ConsentHolder;
import state.EmptyItem;
import landingpage.state.ModelHolder;
import landingpage.state.WarningItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;
import dk.weldabex.android.mb1.feature.customcard.model.CustomCardItem;
import dk.weldabex.android.mb1.feature.landingpage.model.GetOutboxTotalsResponse;
import dk.weldabex.android.mb1.feature.renvator.model.PageSpecificNotificationDetails;

import app.notification.details.RenvaTorListener;

import java.util.ArrayList;
import java.util.List;

import webcontent.WebContentItem;

import viewholders.ItemViewHolder;

import belnora.StringLookup;

public final class LandingPageAdapter extends AnimatedAdapter {
    /**
     * The listeners are only stored here and handed to holders when they are created. The
     * web-client listener, the three callbacks and the posting-action listener go only to
     * WebContentCard. The view model goes only to PageSpecificNotificationHolder, and the
     * load-more listener goes only to WarningCard.
     */
    private final Function1 firstCallback;
    private final Function0 loadMoreListener;
    private final Function2 postingActionListener;
    private final Function1 secondCallback;
    private final RenvaTorListener viewModel;
    private final WebClientListener webClientListener;
    private final Function1 thirdCallback;

    /**
     * Context and items go straight to the base adapter with no null check here, so items may be
     * null; getItemId guards against that.
     */
    public LandingPageAdapter(FragmentActivity context, List items, WebClientListener webClientListener, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function2 postingActionListener, RenvaTorListener viewModel, Function0 loadMoreListener) {
        super(context, items);
        Intrinsics.checkNotNullParameter(webClientListener, StringLookup.get(13267));
        Intrinsics.checkNotNullParameter(firstCallback, StringLookup.get(13268));
        Intrinsics.checkNotNullParameter(secondCallback, StringLookup.get(13269));
        Intrinsics.checkNotNullParameter(thirdCallback, StringLookup.get(13270));
        Intrinsics.checkNotNullParameter(postingActionListener, StringLookup.get(13271));
        Intrinsics.checkNotNullParameter(viewModel, StringLookup.get(13272));
        Intrinsics.checkNotNullParameter(loadMoreListener, StringLookup.get(13273));
        this.webClientListener = webClientListener;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.postingActionListener = postingActionListener;
        this.viewModel = viewModel;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringLookup.get(13274));
        // One inflater built from the parent's context serves whichever branch runs.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        if (viewType == SlotGroupH.pageSpecificNotification) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            // Each binding is inflated with attachToParent false because the RecyclerView attaches
            // item views itself; attaching here would add the view twice.
            CardButtonBinding2 binding = CardButtonBinding2.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new PageSpecificNotificationHolder(context, binding, this.viewModel);
        } else if (viewType == SlotGroupH.accounts) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            CardButtonBinding binding = CardButtonBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new AccountsCard(context, binding);
        } else if (viewType == SlotGroupH.warningCard) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            CardPairBinding binding = CardPairBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            // The method reference wraps the load-more listener as the callback type WarningCard
            // takes, so invoking it calls the stored listener.
            viewHolder = new WarningCard(context, binding, this.loadMoreListener::invoke);
        } else if (viewType == SlotGroupH.outboxTotals) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            ItemPairCardBinding binding = ItemPairCardBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new OutboxTotalsHolder(context, binding);
        } else if (viewType == SlotGroupH.subscription) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            BridgeCardBinding binding = BridgeCardBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new SubscriptionFragment(context, binding);
        } else if (viewType == SlotGroupH.customCard) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new CustomCardHolder(context, binding);
        } else if (viewType == SlotGroupH.webContent) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            WebCardBinding binding = WebCardBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            // Only this holder type gets the web-client listener and the callbacks, so any new
            // listener for web content must be threaded through here.
            viewHolder = new WebContentCard(context, binding, this.webClientListener, this.firstCallback, this.secondCallback, this.thirdCallback, this.postingActionListener);
        } else if (viewType == SlotGroupH.actionButton) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            ActionButtonBinding binding = ActionButtonBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new ActionButtonHolder(context, binding);
        } else if (viewType == SlotGroupH.emptyCard) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            PlainViewBinding binding = PlainViewBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new EmptyCardHolder(context, binding);
        } else if (viewType == SlotGroupH.zalneRiaWidget) {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            CardFragmentBinding binding = CardFragmentBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new ZalneRiaWidgetHolder(context, binding);
        } else {
            FragmentActivity context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.get(13276));
            ContentBinding binding = ContentBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, StringLookup.get(13275));
            viewHolder = new ItemViewHolder(context, binding);
        }
        return viewHolder;
    }

    /**
     * ZalneRiaWidgetHolder attaches its fragment before the base handling runs. This mirrors
     * G, which runs the base first and then detaches.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(13277));
        // Only widget holders need work before the base attach handling; every other holder goes
        // straight to the base call.
        if (holder instanceof ZalneRiaWidgetHolder) {
            ((ZalneRiaWidgetHolder) holder).attachFragment();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(13278));
        // The base recycle step runs first for every holder; the type-specific teardown follows
        // it.
        super.onViewRecycled(holder);
        // Web cards clear their content and widget holders detach their fragment so a reused
        // holder does not carry over state from its previous position; other holder types need
        // nothing extra.
        if (holder instanceof WebContentCard) {
            ((WebContentCard) holder).clearContent();
        } else if (holder instanceof ZalneRiaWidgetHolder) {
            ((ZalneRiaWidgetHolder) holder).detachFragment();
        }
    }

    @Override
    public long getItemId(int position) {
        // A null list or a null item yields id 0, so several such positions would share that id.
        if (items != null && items.get(position) != null) {
            long itemId;
            // Web-content items use the hash of their id rather than of the whole object, so an
            // item rebuilt with the same id keeps the same row id. Other items rely on their own
            // hashCode, and the int result is widened to long.
            if ((items.get(position) instanceof WebContentItem)) {
                Object obj = items.get(position);
                Intrinsics.checkNotNull(obj, StringLookup.get(13279));
                itemId = ((WebContentItem) obj).getId().hashCode();
            } else {
                itemId = items.get(position).hashCode();
            }
            return itemId;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemId, this reads the list without a null check, so it needs a non-null items
        // list and a valid position.
        Object item = items.get(position);
        int itemViewType = 0;
        // The instanceof checks run in order and the first match wins; a null item matches none of
        // them and yields 0.
        if ((item instanceof PageSpecificNotificationDetails)) {
            itemViewType = SlotGroupH.pageSpecificNotification;
        } else if (item instanceof WarningItem) {
            itemViewType = SlotGroupH.warningCard;
        } else if (item instanceof GetOutboxTotalsResponse) {
            itemViewType = SlotGroupH.outboxTotals;
        } else if (item instanceof ConsentHolder) {
            itemViewType = SlotGroupH.subscription;
        } else if (item instanceof CustomCardItem) {
            itemViewType = SlotGroupH.customCard;
        } else if (item instanceof WebContentItem) {
            itemViewType = SlotGroupH.webContent;
        } else if (item instanceof ModelHolder) {
            itemViewType = SlotGroupH.actionButton;
        } else if (item instanceof EmptyItem) {
            itemViewType = SlotGroupH.emptyCard;
        } else if (item instanceof ArrayList) {
            if ((!((ArrayList) item).isEmpty()) && ((ArrayList) item).get(0) instanceof MobileBankAccount) {
                itemViewType = SlotGroupH.accounts;
            }
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(13280));
        // The type is recomputed from the item at this position, so the casts below hold only if
        // the item here has the same type it had when this holder was created. A changed type
        // makes the holder cast throw ClassCastException.
        int viewType = getItemViewType(position);
        if (viewType == SlotGroupH.pageSpecificNotification) {
            Object item = items.get(position);
            // Each checkNotNull throws NullPointerException for a null item before any cast runs.
            Intrinsics.checkNotNull(item, StringLookup.get(13281));
            ((PageSpecificNotificationHolder) holder).bind(((PageSpecificNotificationDetails) item));
        } else if (viewType == SlotGroupH.accounts) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13282));
            ((AccountsCard) holder).bindAccounts(((ArrayList) item));
        } else if (viewType == SlotGroupH.warningCard) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13283));
            ((WarningCard) holder).bindWarning(((WarningItem) item));
        } else if (viewType == SlotGroupH.outboxTotals) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13284));
            ((OutboxTotalsHolder) holder).bindTotals(((GetOutboxTotalsResponse) item));
        } else if (viewType == SlotGroupH.subscription) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13285));
            ((SubscriptionFragment) holder).bind(((ConsentHolder) item));
        } else if (viewType == SlotGroupH.customCard) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13286));
            ((CustomCardHolder) holder).bindItem(((CustomCardItem) item));
        } else if (viewType == SlotGroupH.webContent) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13287));
            ((WebContentCard) holder).bindContent(((WebContentItem) item));
        } else if (viewType == SlotGroupH.actionButton) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13288));
            ((ActionButtonHolder) holder).bindAction(((ModelHolder) item));
        } else if (viewType == SlotGroupH.emptyCard) {
            Object item = items.get(position);
            Intrinsics.checkNotNull(item, StringLookup.get(13289));
            ((EmptyCardHolder) holder).bindEmpty(((EmptyItem) item));
        } else if (viewType == SlotGroupH.zalneRiaWidget) {
            ((ZalneRiaWidgetHolder) holder).bind(null);
        }
        // Every holder is animated, including default ItemViewHolder rows that match no branch
        // above and receive no binding.
        View itemView = holder.itemView;
        animateItem(itemView, position);
    }
}
