/*
 * Base RecyclerView adapter holding an activity and a list, whose subclasses call animateItem to
 * play the entry animation only on positions beyond the highest one animated so far. getItemCount
 * reports the list size.
 */
package app.notice;

import app.res.AnimRes;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AnimatedAdapter extends RecyclerView.Adapter {

    public final FragmentActivity context;
    public final List items;
    /**
     * Starts at 0, so position 0 never animates. Binding 1, 2, 3 animates each; rebinding 2 then
     * clears any animation left on the recycled view.
     */
    private long lastAnimatedPosition;

    public AnimatedAdapter(FragmentActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    // Only positions past the last animated one get the entry animation.
    protected void animateItem(View view, int position) {
        long j = (long) position;
        if (j > this.lastAnimatedPosition) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this.context, AnimRes.itemEnter);
            loadAnimation.setFillAfter(true);
            view.startAnimation(loadAnimation);
            this.lastAnimatedPosition = j;
            return;
        }
        view.clearAnimation();
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
