/*
 * Builds the ViewModels and presenters that Android's ViewModelProvider asks for. create compares
 * the requested class against a fixed chain of exact class matches. On the first hit, it assembles
 * that screen's dependencies and calls its constructor. The dependencies come from static
 * factories, companion creators, the ServiceLocator and shared INSTANCE objects. The only state is
 * the application context taken in the constructor, which most dependency factories receive.
 * Nothing is cached here between calls, and a class that matches no branch ends in an
 * IllegalArgumentException.
 */
package app.result;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import token.TokenProvider;

import app.di2.ServiceLocator;

import app.wallet3.DisplayDensityProvider;
import app.wallet3.CardMapper;
import platform.IdentityTransformer;

import app.account.repository.AccountRepository;
import app.account.repository.SettingsStore;
import app.banks.TrustedDomainChecker;
import app.fenrato.SessionTokenApi;
import app.cardactions.CardDetailsViewModel;
import app.gartara.GartaRaRepository;
import app.dalvirix.PushProvisioningRepositoryImpl;
import app.cards.GartaRaViewModel;
import app.core.FeatureFlags;
import app.login2.LoginViewModel;
import app.zalneria.DocumentFetcher;
import app.zalneria.DocumentFetcherImpl;
import app.zalneria.ZalneRiaLoader;
import app.zalneria.ZalneRiaLoaderImpl;
import app.mortgage2.MortgageLoanDetailsLoader;
import app.mortgage2.MyHomeUrlLoader;
import app.mortgage2.MyHomeUrlSource;
import app.mortgage3.MortgageOverviewMapper;
import app.mortgage3.MyHomeConsentViewModel;
import app.notice.Transformer;
import app.landing.LandingPageRepository;
import app.landing.LandingPageSource;
import app.card.action.CardServiceImpl;
import app.payment.QualaLinApi;
import app.payment.QualaLinRepository;
import app.payment.edit.EditPaymentPresenter;
import app.payment.recipients.SavedRecipientsViewModel;
import app.payment2.QualaLinViewModel;
import app.payments.PaymentQuery;
import app.payments.PaymentQueryService;
import app.payments2.PaymentRepository;
import app.payments2.PaymentRepositoryImpl;
import app.provisioning.ProvisioningViewModel;
import app.res.BoolResIds;
import app.state2.FenraToPageStore;
import app.pridavia.PridaViaViewModel;
import app.wallet.WalletProvisioner;
import app.wallet.ui.WalletViewModel;
import app.message2.MessageRepository;
import app.message2.MessageRepositoryImpl;
import bank.ownpage.TokenExchangeRepository;
import gartara.GartaRaManager;
import cardapi.CardApi;
import app.consent.ConsentRepository;
import feature.transfer.TransferRepository;
import login.LoginRepository;
import login.LoginSource;
import statements.StatementSource;
import statements.StatementsRepository;
import accountdetails.AccountDetailsViewModel;
import navigation.DeepLinkViewModel;
import network.ResponseCache;
import network.ResponseCacheSigner;
import transfer.prevalidation.PrevalidateRequestMapper;
import result.ConfirmTransactionViewModel;
import tpp.web.flow.TppWebPresenter;
import transaction.repository.PostingApi;
import transaction.repository.PostingApiImpl;
import transaction.repository.TransactionApi;
import transaction.repository.TransactionApiImpl;
import app.transfer.TransferFeesViewModel;
import transferinput.TransferInputViewModel;
import transfersummary.TransferSummaryViewModel;
import ui.reorder.OrderPresenter;
import consentapi.SettingsService;
import conversation.ConversationRepository;
import conversation.ConversationRepositoryProvider;
import qualalin.QualaLinValidator;
import notification.NotificationRepository;
import notification.NotificationRepositoryProvider;
import cache.CacheRepository;
import cache.CacheRepositoryProvider;
import data.DataRepository;
import data.DataRepositoryProvider;
import tpp.TppRepository;
import app.payment.confirm.ConfirmTransactionUseCase;
import usecase.UseCaseProvider;
import loginflow.LoginManager;
import emptystate.EmptyViewModel;
import editapi.EditApi;
import editapi.EditApiProvider;
import settings.SettingsRepository;
import app.viewstate.HeadsUpViewModel;
import belnora.StringLookup;

import dk.weldabex.android.mb1.common.model.MobileUser;
import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.card.verification.CardVerificationPresenter;
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.MitIdSigningViewModel;
import dk.weldabex.android.mb1.feature.insurance.page.ui.InsuranceOverviewPageViewModel;
import dk.weldabex.android.mb1.feature.landingpage.ui.LandingPagePresenter;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaRouterViewModel;
import dk.weldabex.android.mb1.feature.zalneria.ui.ZalneRiaViewModel;
import dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.ui.MortgageDetailsViewModel;
import dk.weldabex.android.mb1.feature.payment.qualalin.ui.QualaLinPresenter;
import dk.weldabex.android.mb1.feature.payment.sms.ui.SmsViewModel;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.TransferViewModel;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.approval.ApprovalViewModel;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.duration.DurationViewModel;
import dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency.FrequencyViewModel;
import dk.weldabex.android.mb1.feature.settings.ui.SettingsViewModel;
import dk.weldabex.android.mb1.feature.transaction.details.ui.future.FuturePaymentDetailsPresenter;
import dk.weldabex.android.mb1.feature.transaction.details.ui.past.PostingDetailsPresenter;
import dk.weldabex.android.mb1.feature.transaction.details.ui.reserved.ReservedTransactionDetailsViewModel;
import dk.weldabex.android.mb1.feature.transaction.overview.ui.TransactionsViewModel;
import dk.weldabex.android.mb1.feature.transaction.searchresult.ui.TransactionsSearchResultViewModel;

/**
 * ViewModel factory that builds each supported ViewModel with its dependencies,
 * resolved from the feature factories and the service locator.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Application-level context used by every branch of create. It is stored once, so the factory
     * does not hold on to the possibly shorter-lived context handed to the constructor.
     */
    private final Context appContext;

    /**
     * Fails fast with Kotlin's null-parameter check before the context is touched, and the check's
     * text is looked up through StringLookup. getApplicationContext is called here once, so later
     * calls to create never see the caller's own context.
     */
    public ViewModelFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(27270));
        this.appContext = context.getApplicationContext();
    }

    /**
     * ViewModelProvider calls this only when its store has no instance for the requested key, so
     * the store keeps what is returned. Branches are tested top to bottom, and the first match
     * returns. Comparison is by Class equality, so a subclass of a listed type does not match and
     * falls through to the final exception. For example, a request for
     * TransactionsSearchResultViewModel fails the first two checks and returns from the third.
     */
    @Override
    public ViewModel create(Class modelClass) {
        // Rejects a null class before any comparison is made.
        Intrinsics.checkNotNullParameter(modelClass, StringLookup.resolveString(27271));

        // Card verification needs a card service and a display-density provider, both built from
        // the application context. The context is checked as non-null before each use, so a null
        // from getApplicationContext surfaces here as a NullPointerException rather than inside a
        // factory.
        if (Intrinsics.areEqual(modelClass, CardVerificationPresenter.class)) {
            CardServiceImpl.CardServiceFactory cardServiceFactory = CardServiceImpl.Companion;
            Context context = appContext;
            Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(27272));
            CardServiceImpl cardService = cardServiceFactory.create(context);
            Context context2 = appContext;
            Intrinsics.checkNotNullExpressionValue(context2, StringLookup.resolveString(27272));
            DisplayDensityProvider appInfo = DisplayDensityProvider.factory.create(context2);
            return new CardVerificationPresenter(cardService, appInfo);
        }

        // The transaction overview combines the transaction and posting APIs with the account
        // settings store. The search result screen below gets the same two APIs but no settings
        // store.
        if (Intrinsics.areEqual(modelClass, TransactionsViewModel.class)) {
            TransactionApi txApi = TransactionApiImpl.factory.create(appContext);
            PostingApi postingApi = PostingApiImpl.factory.create(appContext);
            // AccountRepository's factory returns the SettingsStore type this ViewModel takes, not
            // an AccountRepository.
            SettingsStore settingsStore = AccountRepository.factory.createRepository(appContext);
            return new TransactionsViewModel(txApi, postingApi, settingsStore);
        }

        if (Intrinsics.areEqual(modelClass, TransactionsSearchResultViewModel.class)) {
            TransactionApi txApi = TransactionApiImpl.factory.create(appContext);
            PostingApi postingApi = PostingApiImpl.factory.create(appContext);
            return new TransactionsSearchResultViewModel(txApi, postingApi);
        }

        // This ViewModel takes no constructor arguments, so its branch only instantiates it.
        if (Intrinsics.areEqual(modelClass, ReservedTransactionDetailsViewModel.class)) {
            return new ReservedTransactionDetailsViewModel();
        }

        if (Intrinsics.areEqual(modelClass, PostingDetailsPresenter.class)) {
            TransactionApi txApi = TransactionApiImpl.factory.create(appContext);
            return new PostingDetailsPresenter(txApi);
        }

        // DeepLinkViewModel, OwnAppEntryViewModel and EmptyViewModel are built with no
        // dependencies as well. The OwnApp class is referenced by its full package name.
        if (Intrinsics.areEqual(modelClass, DeepLinkViewModel.class)) {
            return new DeepLinkViewModel();
        }

        if (Intrinsics.areEqual(modelClass, ownapp.OwnAppEntryViewModel.class)) {
            return new ownapp.OwnAppEntryViewModel();
        }

        if (Intrinsics.areEqual(modelClass, EmptyViewModel.class)) {
            return new EmptyViewModel();
        }

        // The TPP web presenter and the PridaVia screen each call the same TppRepository factory.
        // This class does not hand one instance to both.
        if (Intrinsics.areEqual(modelClass, TppWebPresenter.class)) {
            TppRepository tppRepo = TppRepository.factory.create(appContext);
            return new TppWebPresenter(tppRepo);
        }

        if (Intrinsics.areEqual(modelClass, PridaViaViewModel.class)) {
            TppRepository tppRepo = TppRepository.factory.create(appContext);
            return new PridaViaViewModel(tppRepo);
        }

        if (Intrinsics.areEqual(modelClass, AccountDetailsViewModel.class)) {
            SettingsStore settingsStore = AccountRepository.factory.createRepository(appContext);
            return new AccountDetailsViewModel(settingsStore);
        }

        // The SMS payment step needs only the transfer repository.
        if (Intrinsics.areEqual(modelClass, SmsViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new SmsViewModel(transferRepo);
        }

        if (Intrinsics.areEqual(modelClass, MitIdSigningViewModel.class)) {
            return new MitIdSigningViewModel();
        }

        // The confirm use case comes from UseCaseProvider and is the only dependency of the
        // confirmation screen.
        if (Intrinsics.areEqual(modelClass, ConfirmTransactionViewModel.class)) {
            ConfirmTransactionUseCase useCase = UseCaseProvider.factory.create(appContext);
            return new ConfirmTransactionViewModel(useCase);
        }

        // Two different classes named LoginViewModel are handled. This one, from app.login2, takes
        // a login source. The fully qualified one in the next branch takes four repositories and a
        // LoginManager. Matching is by exact class, so the shared simple name causes no clash.
        if (Intrinsics.areEqual(modelClass, LoginViewModel.class)) {
            LoginSource loginSource = LoginRepository.companion.create(appContext);
            return new LoginViewModel(loginSource);
        }

        if (Intrinsics.areEqual(modelClass, dk.weldabex.android.mb1.feature.login.login.ui.LoginViewModel.class)) {
            ConversationRepository convRepo = ConversationRepositoryProvider.factory.create(appContext);
            NotificationRepository notifRepo = NotificationRepositoryProvider.factory.create(appContext);
            DataRepository dataRepo = DataRepositoryProvider.factory.create(appContext);
            MessageRepository messageRepo = MessageRepositoryImpl.companion.create(appContext);
            // A new LoginManager is constructed here instead of coming from a factory, so each
            // LoginViewModel built by this branch gets its own instance.
            LoginManager loginManager = new LoginManager();
            return new dk.weldabex.android.mb1.feature.login.login.ui.LoginViewModel(convRepo, notifRepo, dataRepo, messageRepo, loginManager);
        }

        // The landing page has the largest dependency set. SettingsService is pulled from the
        // ServiceLocator and wrapped, with the app context, in a new ConsentRepository. The same
        // pairing recurs in both MyHomeConsentViewModel branches.
        if (Intrinsics.areEqual(modelClass, LandingPagePresenter.class)) {
            SettingsService settingsService = (SettingsService) ServiceLocator.companion.getInstance().get(SettingsService.class);
            ConsentRepository consentRepo = new ConsentRepository(appContext, settingsService);
            LandingPageSource landingPageSource = LandingPageRepository.FACTORY.create(appContext);
            SettingsRepository settingsRepo = SettingsRepository.factory.create(appContext);
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            // SessionTokenApi is looked up with find, whereas the other locator lookups in this
            // method use get. It is then handed, with the app context, to a new
            // TokenExchangeRepository.
            SessionTokenApi sessionTokenApi = (SessionTokenApi) ServiceLocator.companion.getInstance().find(SessionTokenApi.class);
            TokenExchangeRepository tokenExchange = new TokenExchangeRepository(appContext, sessionTokenApi);
            FeatureFlags featureFlags = new FeatureFlags(appContext);
            // These two are shared INSTANCE objects, passed as they are rather than constructed
            // per call like the other dependencies.
            FenraToPageStore bankOwnPageStore = FenraToPageStore.INSTANCE;
            TrustedDomainChecker domainChecker = TrustedDomainChecker.INSTANCE;
            DataRepository dataRepo = DataRepositoryProvider.factory.create(appContext);
            // The landing page also receives a ZalneRia loader, from the same companion creator
            // the ZalneRia screen uses.
            ZalneRiaLoader zalneRiaLoader = ZalneRiaLoaderImpl.companion.create(appContext);
            return new LandingPagePresenter(consentRepo, landingPageSource, settingsRepo, paymentRepo, tokenExchange, featureFlags, bankOwnPageStore, domainChecker, dataRepo, zalneRiaLoader);
        }

        // The reorder presenter takes the same landing page source and payment repository types as
        // the landing page, created through the same factories.
        if (Intrinsics.areEqual(modelClass, OrderPresenter.class)) {
            LandingPageSource source = LandingPageRepository.FACTORY.create(appContext);
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            return new OrderPresenter(source, paymentRepo);
        }

        // QualaLinRepository's factory yields the QualaLinApi type. A new QualaLinValidator with
        // no arguments is passed along with the transfer and payment repositories.
        if (Intrinsics.areEqual(modelClass, QualaLinPresenter.class)) {
            QualaLinApi qualaLinApi = QualaLinRepository.factory.create(appContext);
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            QualaLinValidator validator = new QualaLinValidator();
            return new QualaLinPresenter(qualaLinApi, transferRepo, paymentRepo, validator);
        }

        if (Intrinsics.areEqual(modelClass, QualaLinViewModel.class)) {
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            return new QualaLinViewModel(paymentRepo);
        }

        // Editing a payment pairs the transfer repository with the EditApi from its provider.
        if (Intrinsics.areEqual(modelClass, EditPaymentPresenter.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            EditApi editApi = EditApiProvider.factory.create(appContext);
            return new EditPaymentPresenter(transferRepo, editApi);
        }

        // The card API comes from the ServiceLocator and is wrapped, with the app context, in a
        // new GartaRaRepository.
        if (Intrinsics.areEqual(modelClass, GartaRaViewModel.class)) {
            CardApi cardApi = (CardApi) ServiceLocator.companion.getInstance().get(CardApi.class);
            GartaRaRepository gartaRaRepo = new GartaRaRepository(appContext, cardApi);
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            // A boolean resource picks the card transformer, so the choice can differ between
            // builds or resource qualifiers without a code change. When it is false, an
            // IdentityTransformer is passed in its place. The same check appears in the
            // CardDetailsViewModel and ZalneRiaViewModel branches; keep all three in step if
            // the rule changes.
            Transformer cardMapper = appContext.getResources().getBoolean(BoolResIds.cardMapperEnabled)
                    ? CardMapper.factory.create(appContext)
                    : new IdentityTransformer();
            return new GartaRaViewModel(gartaRaRepo, paymentRepo, cardMapper);
        }

        // The card service comes from the same CardServiceImpl.Companion creator used for card
        // verification. The transformer follows the resource rule described in the GartaRa branch.
        if (Intrinsics.areEqual(modelClass, CardDetailsViewModel.class)) {
            CardServiceImpl cardService = CardServiceImpl.Companion.create(appContext);
            Transformer cardMapper = appContext.getResources().getBoolean(BoolResIds.cardMapperEnabled)
                    ? CardMapper.factory.create(appContext)
                    : new IdentityTransformer();
            return new CardDetailsViewModel(cardService, cardMapper);
        }

        // The two nulls and the 2 are passed to GartaRaManager's constructor as they stand. Keep
        // them in step with that constructor's parameter list if it changes.
        if (Intrinsics.areEqual(modelClass, HeadsUpViewModel.class)) {
            GartaRaManager gartaRaManager = new GartaRaManager(appContext, null, 2, null);
            return new HeadsUpViewModel(gartaRaManager);
        }

        // Provisioning and the wallet screen each get their own WalletProvisioner built from the
        // app context. Provisioning also gets the push provisioning repository from its companion
        // creator.
        if (Intrinsics.areEqual(modelClass, ProvisioningViewModel.class)) {
            PushProvisioningRepositoryImpl provisioningRepository = PushProvisioningRepositoryImpl.companion.create(appContext);
            WalletProvisioner walletProvisioner = new WalletProvisioner(appContext);
            return new ProvisioningViewModel(provisioningRepository, walletProvisioner);
        }

        if (Intrinsics.areEqual(modelClass, WalletViewModel.class)) {
            WalletProvisioner walletProvisioner = new WalletProvisioner(appContext);
            return new WalletViewModel(walletProvisioner);
        }

        // The ZalneRia screen takes six dependencies, in this order: payment query, token
        // provider, loader, card transformer, data repository and cache repository. The
        // transformer follows the same resource flag as the card branches.
        if (Intrinsics.areEqual(modelClass, ZalneRiaViewModel.class)) {
            PaymentQuery paymentQuery = PaymentQueryService.FACTORY.create(appContext);
            TokenProvider tokenProvider = TokenProvider.factory.create(appContext);
            ZalneRiaLoader zalneRiaLoader = ZalneRiaLoaderImpl.companion.create(appContext);
            Transformer cardMapper = appContext.getResources().getBoolean(BoolResIds.cardMapperEnabled)
                    ? CardMapper.factory.create(appContext)
                    : new IdentityTransformer();
            DataRepository dataRepo = DataRepositoryProvider.factory.create(appContext);
            CacheRepository cacheRepo = CacheRepositoryProvider.factory.create(appContext);
            return new ZalneRiaViewModel(paymentQuery, tokenProvider, zalneRiaLoader, cardMapper, dataRepo, cacheRepo);
        }

        // The router variant needs only a document fetcher and the payment repository.
        if (Intrinsics.areEqual(modelClass, ZalneRiaRouterViewModel.class)) {
            DocumentFetcher documentFetcher = DocumentFetcherImpl.companion.create(appContext);
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            return new ZalneRiaRouterViewModel(documentFetcher, paymentRepo);
        }

        // The MyHomeConsentViewModel from app.mortgage3 also receives a new MortgageOverviewMapper
        // and the MobileUser, read from MobilbankUtils at creation time. The same-named class in
        // the myhome package, two branches below, takes only the consent repository, the loan
        // loader and the URL source.
        if (Intrinsics.areEqual(modelClass, MyHomeConsentViewModel.class)) {
            MobileUser mobileUser = MobilbankUtils.companion.getMobileUser(appContext);
            SettingsService settingsService = (SettingsService) ServiceLocator.companion.getInstance().get(SettingsService.class);
            ConsentRepository consentRepo = new ConsentRepository(appContext, settingsService);
            MortgageLoanDetailsLoader mortgageLoader = MortgageLoanDetailsLoader.factory.create(appContext);
            MyHomeUrlSource myHomeUrlSource = MyHomeUrlLoader.factory.create(appContext);
            MortgageOverviewMapper mortgageMapper = new MortgageOverviewMapper();
            return new MyHomeConsentViewModel(mobileUser, consentRepo, mortgageLoader, myHomeUrlSource, mortgageMapper);
        }

        // Mortgage details need only the loan details loader.
        if (Intrinsics.areEqual(modelClass, MortgageDetailsViewModel.class)) {
            MortgageLoanDetailsLoader mortgageLoader = MortgageLoanDetailsLoader.factory.create(appContext);
            return new MortgageDetailsViewModel(mortgageLoader);
        }

        if (Intrinsics.areEqual(modelClass, dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeConsentViewModel.class)) {
            SettingsService settingsService = (SettingsService) ServiceLocator.companion.getInstance().get(SettingsService.class);
            ConsentRepository consentRepo = new ConsentRepository(appContext, settingsService);
            MortgageLoanDetailsLoader mortgageLoader = MortgageLoanDetailsLoader.factory.create(appContext);
            MyHomeUrlSource myHomeUrlSource = MyHomeUrlLoader.factory.create(appContext);
            return new dk.weldabex.android.mb1.feature.mortgage.myhome.ui.MyHomeConsentViewModel(consentRepo, mortgageLoader, myHomeUrlSource);
        }

        // The insurance overview is built with no dependencies.
        if (Intrinsics.areEqual(modelClass, InsuranceOverviewPageViewModel.class)) {
            return new InsuranceOverviewPageViewModel();
        }

        // Future payment details use the transaction API alone, like the posting details presenter
        // above.
        if (Intrinsics.areEqual(modelClass, FuturePaymentDetailsPresenter.class)) {
            TransactionApi txApi = TransactionApiImpl.factory.create(appContext);
            return new FuturePaymentDetailsPresenter(txApi);
        }

        // The instant-payment flag is read once from a new FeatureFlags and passed as a plain
        // boolean. This TransferViewModel keeps the value it had at creation, so a later flag
        // change reaches only ViewModels created afterwards.
        if (Intrinsics.areEqual(modelClass, TransferViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            PaymentRepository paymentRepo = PaymentRepositoryImpl.FACTORY.create(appContext);
            PrevalidateRequestMapper prevalidateMapper = new PrevalidateRequestMapper();
            boolean isIPEnabled = new FeatureFlags(appContext).isInstantPaymentEnabled();
            return new TransferViewModel(transferRepo, paymentRepo, prevalidateMapper, isIPEnabled);
        }

        // The account selection and recipient ViewModels are fully qualified here and each take
        // only a TransferRepository, created inline.
        if (Intrinsics.areEqual(modelClass, transfer.ui.AccountSelectViewModel.class)) {
            return new transfer.ui.AccountSelectViewModel(TransferRepository.factory.create(appContext));
        }

        if (Intrinsics.areEqual(modelClass, app.recipient.RecipientViewModel.class)) {
            return new app.recipient.RecipientViewModel(TransferRepository.factory.create(appContext));
        }

        // The saved recipients, input, summary, fees, duration and frequency ViewModels each take
        // only a TransferRepository. Each branch calls the factory itself.
        if (Intrinsics.areEqual(modelClass, SavedRecipientsViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new SavedRecipientsViewModel(transferRepo);
        }

        if (Intrinsics.areEqual(modelClass, TransferInputViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new TransferInputViewModel(transferRepo);
        }

        if (Intrinsics.areEqual(modelClass, TransferSummaryViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new TransferSummaryViewModel(transferRepo);
        }

        if (Intrinsics.areEqual(modelClass, TransferFeesViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new TransferFeesViewModel(transferRepo);
        }

        // Approval also gets a ResponseCacheSigner wrapping the response cache that MobilbankUtils
        // returns for the app context.
        if (Intrinsics.areEqual(modelClass, ApprovalViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            ResponseCache responseCache = MobilbankUtils.companion.getResponseCache(appContext);
            ResponseCacheSigner responseCacheSigner = new ResponseCacheSigner(responseCache);
            return new ApprovalViewModel(transferRepo, responseCacheSigner);
        }

        if (Intrinsics.areEqual(modelClass, DurationViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new DurationViewModel(transferRepo);
        }

        if (Intrinsics.areEqual(modelClass, FrequencyViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            return new FrequencyViewModel(transferRepo);
        }

        // Settings receives the transfer and settings repositories, the statement source, and a
        // fixed true as its last argument. No flag or resource decides that value here.
        if (Intrinsics.areEqual(modelClass, SettingsViewModel.class)) {
            TransferRepository transferRepo = TransferRepository.factory.create(appContext);
            SettingsRepository settingsRepo = SettingsRepository.factory.create(appContext);
            StatementSource statementSource = StatementsRepository.companion.create(appContext);
            return new SettingsViewModel(transferRepo, settingsRepo, statementSource, true);
        }

        // Reached only when no branch matched the requested class, and the message comes from
        // StringLookup. A new ViewModel needs its own branch above, or ViewModelProvider fails
        // with this exception when asked for it.
        String errorMessage = StringLookup.resolveString(27273);
        throw new IllegalArgumentException(errorMessage);
    }
}
