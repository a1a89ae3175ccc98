package repository;

import android.content.Context;

import app.di2.ServiceLocator;
import app.products.ProductActionsApi;

/** Makes the loan screens' {@link LoanService} on the product actions API that the service locator holds. */
public final class CreditLoanRepositoryProvider {
    public static final Factory factory = new Factory();
    public static final Factory Factory = factory;

    private CreditLoanRepositoryProvider() {
    }

    public static final class Factory {
        private Factory() {
        }

        public LoanService create(Context context) {
            return new CreditLoanRepository((ProductActionsApi) ServiceLocator.instance.getScoped(ProductActionsApi.class), context);
        }
    }
}
