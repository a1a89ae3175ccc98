/*
 * Shows a card with one button whose click runs the function held by the bound ModelHolder, once
 * the RateLimiter gate allows it. bindAction can be called again when the holder is reused, and
 * each call replaces the button's click listener with one tied to the new holder.
 */
package app.home.cards;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import app.core.RateLimiter;

import viewholders.FragmentViewHolder;

import app.ui.binding.ActionButtonBinding;
import landingpage.state.ModelHolder;
import belnora.StringLookup;

public final class ActionButtonHolder extends FragmentViewHolder {
    private final RateLimiter gate = new RateLimiter();
    private final MaterialButton button;

    public ActionButtonHolder(FragmentActivity fragment, ActionButtonBinding binding) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(15121));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(15122));
        MaterialButton actionButton = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(actionButton, StringLookup.resolveString(15123));
        this.button = actionButton;
    }

    /**
     * When shouldProceed returns false the click is ignored and the model's function is not run.
     */
    private static final void handleClick(ActionButtonHolder holder, ModelHolder model, View view) {
        if (!holder.gate.shouldProceed()) {
            return;
        }
        // getValue returns the function to run, and its result is discarded.
        model.getValue().invoke();
    }

    public void bindAction(ModelHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.resolveString(15124));
        ActionButtonHolder actionHolder = this;
        this.button.setOnClickListener(view -> handleClick(actionHolder, holder, view));
    }
}
