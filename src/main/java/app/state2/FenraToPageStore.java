package app.state2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import android.graphics.Bitmap;

import bankcontent.LoginItem;
import app.model3.LoginState;
import app.model3.SessionState;
import bankcontent.Source;

import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToContentElement;
import dk.weldabex.android.mb1.feature.banksownpage.model.FenraToPage;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.Unit;

import belnora.StringLookup;

public final class FenraToPageStore {

  public static final FenraToPageStore INSTANCE = new FenraToPageStore();
  private static final BehaviorSubject bankStateSubject = BehaviorSubject.createDefault(new LoginState(false, null, 3, null));
  private static final BehaviorSubject pagesSubject = BehaviorSubject.createDefault(new SessionState(false, null, null, 7, null));

  private FenraToPageStore() {
  }

  private final boolean pageCountMatches(Map bitmaps) {
    SessionState current = (SessionState) pagesSubject.getValue();
    List pages = current != null ? current.getPages() : null;
    Integer menuCount = null;
    if (pages != null) {
      int count = 0;
      for (Object page : pages) {
        if (((FenraToPage) page).isInMenu() && ++count < 0) {
          CollectionsKt.throwCountOverflow();
        }
      }
      menuCount = count;
    }
    int total = bitmaps.size();
    return menuCount != null && (menuCount == 0 || menuCount == total);
  }

  private final boolean hasResolvedLinks(List items) {
    if (items != null && items.isEmpty()) {
      return true;
    }
    return !((List<LoginItem>) items).stream()
        .anyMatch(item -> item.getSource() instanceof Source.Salesforce && item.getCardTitle() == null);
  }

  private final List toCardItems(List elements) {
    var filtered = ((List<FenraToContentElement>) elements).stream()
        .filter(e -> e.getLayoutType() == FenraToContentElement.LayoutType.CARD)
        .collect(Collectors.toList());

    return filtered.stream()
        .map(element -> {
          Source source;
          switch (element.getIntegrationType()) {
            case STATIC:
              source = Source.Standard.INSTANCE;
              break;
            case SF:
              String url = element.getSalesforceRetUrl();
              Intrinsics.checkNotNull(url);
              source = new Source.Salesforce(url);
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
          return new LoginItem(
              element.getId(),
              element.getIdDeprecated(),
              element.getUrl(),
              source,
              element.getTitle(),
              element.getShowTitle(),
              null,
              64,
              null);
        })
        .collect(Collectors.toList());
  }

  private final List toPageItems(List elements) {
    var filtered = ((List<FenraToContentElement>) elements).stream()
        .filter(e -> e.getLayoutType() == FenraToContentElement.LayoutType.PAGE
            && e.getLocation() != null)
        .collect(Collectors.toList());

    return filtered.stream()
        .map(element -> {
          Source source;
          switch (element.getIntegrationType()) {
            case STATIC:
              source = Source.Standard.INSTANCE;
              break;
            case SF:
              String url = element.getSalesforceRetUrl();
              Intrinsics.checkNotNull(url);
              source = new Source.Salesforce(url);
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
          FenraToContentElement.Location location = element.getLocation();
          Intrinsics.checkNotNull(location);
          FenraToPage.Location loc;
          switch (location) {
            case MENU:
              loc = FenraToPage.Location.MENU;
              break;
            case HIDDEN:
              loc = FenraToPage.Location.HIDDEN;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          }
          return new FenraToPage(
              element.getId(),
              element.getIdDeprecated(),
              element.getUrl(),
              source,
              element.getIcon(),
              element.getTitle(),
              loc);
        })
        .collect(Collectors.toList());
  }

  private final void emitPages() {
    synchronized (pagesSubject) {
      SessionState current = (SessionState) pagesSubject.getValue();
      if (current != null) {
        boolean matches = pageCountMatches(current.getBitmaps());
        pagesSubject.onNext(current.copy(matches, current.getPages(), current.getBitmaps()));
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  public final void cacheBitmap(String cacheKey, Bitmap bitmap) {
    Intrinsics.checkNotNullParameter(cacheKey, StringLookup.resolveString(15197));
    Intrinsics.checkNotNullParameter(bitmap, StringLookup.resolveString(15198));
    synchronized (pagesSubject) {
      SessionState current = (SessionState) pagesSubject.getValue();
      if (current != null) {
        current.getBitmaps().put(cacheKey, bitmap);
        boolean matches = pageCountMatches(current.getBitmaps());
        pagesSubject.onNext(SessionState.copyWithDefaults(current, matches, null, current.getBitmaps(), 2, null));
      }
      Unit unit = Unit.INSTANCE;
    }
  }

  public final void resetBanks() {
    bankStateSubject.onNext(new LoginState(false, null, 3, null));
    pagesSubject.onNext(new SessionState(false, null, null, 7, null));
  }

  public final FenraToPage findPage(String urlOrName) {
    Intrinsics.checkNotNullParameter(urlOrName, StringLookup.resolveString(15199));
    SessionState current = (SessionState) pagesSubject.getValue();
    if (current == null) {
      return null;
    }
    List pages = current.getPages();
    if (pages == null) {
      return null;
    }
    var match = ((List<FenraToPage>) pages).stream()
        .filter(p -> {
          return Intrinsics.areEqual(p.getBankName(), urlOrName)
              || Intrinsics.areEqual(p.getUrl(), urlOrName);
        })
        .findFirst()
        .orElse(null);
    return match;
  }

  public final Observable observeBanks() {
    Observable observable = bankStateSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, StringLookup.resolveString(15200));
    return observable;
  }

  public final Observable observePages() {
    Observable observable = pagesSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, StringLookup.resolveString(15201));
    return observable;
  }

  public final void updateBanks(List elements) {
    Intrinsics.checkNotNullParameter(elements, StringLookup.resolveString(15202));
    List cardItems = toCardItems(elements);
    boolean ready = hasResolvedLinks(cardItems);
    LoginState loginState = new LoginState(ready, cardItems);

    List pageItems = toPageItems(elements);
    pagesSubject.onNext(new SessionState(false, pageItems, null, 5, null));

    bankStateSubject.onNext(loginState);
    emitPages();
  }

  public final void updateCardTitle(String bankName, String cardTitle) {
    Intrinsics.checkNotNullParameter(bankName, StringLookup.resolveString(15203));
    Intrinsics.checkNotNullParameter(cardTitle, StringLookup.resolveString(15204));
    LoginState loginState = (LoginState) bankStateSubject.getValue();
    if (loginState == null) {
      return;
    }
    synchronized (bankStateSubject) {
      var newItems = ((List<LoginItem>) loginState.getItems()).stream()
          .map(item -> {
            if (Intrinsics.areEqual(item.getName(), bankName)) {
              return LoginItem.copyWithDefaults(item, null, null, null, null, null, false, cardTitle, 63, null);
            }
            return item;
          })
          .collect(Collectors.toList());

      boolean ready = hasResolvedLinks(newItems);
      bankStateSubject.onNext(new LoginState(ready, newItems));
      Unit unit = Unit.INSTANCE;
    }
  }
}
