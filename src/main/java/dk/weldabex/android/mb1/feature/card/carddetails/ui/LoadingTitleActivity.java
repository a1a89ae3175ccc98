package dk.weldabex.android.mb1.feature.card.carddetails.ui;

import app.notice.BaseActivity;

/**
 * BaseActivity whose loading title (getLoadingTitleRes) Kotlin sees as the property of
 * {@link LoadingTitle}: the card details screen overrides it as a property.
 */
public abstract class LoadingTitleActivity extends BaseActivity implements LoadingTitle {
}
