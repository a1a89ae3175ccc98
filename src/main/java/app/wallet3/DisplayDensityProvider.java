/*
 * Reports the display's density bucket from the context's display metrics, with a factory that
 * binds it to the application context.
 */
package app.wallet3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import belnora.StringLookup;

public final class DisplayDensityProvider implements DensityProvider {
	private final Context context;
	public static final Factory factory = new Factory(null);

	@Override
	public String getDensityBucket() {
		// Exactly three densityDpi values get their own looked-up string; every other density,
		// higher or in between, falls to the default string.
		String bucket;
		switch (context.getResources().getDisplayMetrics().densityDpi) {
			case 120:
				bucket = StringLookup.resolveString(19634);
				break;
			case 160:
				bucket = StringLookup.resolveString(19635);
				break;
			case 240:
				bucket = StringLookup.resolveString(19636);
				break;
			default:
				bucket = StringLookup.resolveString(19637);
		}

		return bucket;
	}

	// The name card verification asks for the icon type by.
	public String getId() {
		return getDensityBucket();
	}

	/**
	 * Takes the context as given; the factory is the path that swaps in the application context.
	 */
	public DisplayDensityProvider(Context context) {
		Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(19633));
		this.context = context;
	}

	public static final class Factory {
		/**
		 * Stores the application context of the given one, not the context itself.
		 */
		public final DisplayDensityProvider create(Context context) {
			Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(2466));
			context = context.getApplicationContext();
			Intrinsics.checkNotNullExpressionValue(context, StringLookup.resolveString(2467));
			return new DisplayDensityProvider(context);
		}

		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
