/*
 * Abstract base of the recipient form's states, each carrying a mutable bank name and loading
 * flag. The no-argument constructor is private, so subclasses go through the marker constructor
 * and pass null.
 */
package app.recipient;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState {
  private String bankName;

  private boolean loading;

  private ViewState() {
  }

  public ViewState(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public final String getBankName() {
    return this.bankName;
  }

  public final boolean isLoading() {
    return this.loading;
  }

  /** isLoading under the name the form reads it by. */
  public final boolean getLoading() {
    return this.loading;
  }

  public final void setBankName(String str) {
    this.bankName = str;
  }

  public final void setLoading(boolean z) {
    this.loading = z;
  }
}
