/*
 * Shows an outcome screen: the caller packs a message and a result type into an Intent, and
 * onCreate unpacks them to set the title text and choose warning, error or success drawables.
 * After the first layout pass, the two separators and the icon are measured, collapsed to zero and
 * grown back with a staggered overshoot. The two separators then pulse in an endless loop. The
 * measured widths are shared between the layout callback and both animations, and onDestroy stops
 * both animator sets.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import app.core.TextFormatter
import app.core.ViewSpacing
import app.notice.BaseActivity
import app.res.DrawableResources
import app.res.StringIds
import app.ui.binding.ScrollFormBinding
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ResultType
import network.moshi.JsonMappers
import belnora.StringLookup

class ResultActivity : BaseActivity() {

  private lateinit var binding: ScrollFormBinding

  /**
   * Natural width of separatorTop, captured after layout. Both animations scale it and apply the
   * result to width and height alike. It stays 0 until the layout callback runs.
   */
  var firstWidth = 0
  var secondWidth = 0
  var thirdWidth = 0

  /**
   * Kept so onDestroy can stop the set, and assigned just before each set starts.
   */
  private var growSet: AnimatorSet? = null
  private var pulseSet: AnimatorSet? = null

  companion object {
    /**
     * Used in onCreate to rewrite matching parts of the title for the accessibility description.
     */
    private val DESCRIPTION_REGEX = StringLookup.get(14747).toRegex()

    /** [createIntent] under the name the verification screen calls. */
    @JvmStatic
    fun newIntent(activity: Activity, type: ResultType, message: String?): Intent = createIntent(activity, type, message)

    @JvmStatic
    fun createIntent(activity: Activity, type: ResultType, message: String? = null): Intent {
      return Intent(activity, ResultActivity::class.java).apply {
        putExtra(StringLookup.get(14746), message ?: StringLookup.get(14745))
        putExtra(
          StringLookup.get(14744),
          JsonMappers.moshi
            .adapter(ResultType::class.java)
            .toJson(type),
        )
      }
    }

    /** [createIntent] under the name the approval screen calls it by. */
    @JvmStatic
    fun buildIntent(activity: Activity, type: ResultType, title: String? = null): Intent =
      createIntent(activity, type, title)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ScrollFormBinding.inflate(LayoutInflater.from(this))

    setContentView(binding.root)

    val titleText = intent.getStringExtra(StringLookup.get(14746))
    binding.title.text = titleText
    val formater = TextFormatter()
    // Each regex match is replaced by the formatter's result for that match, so the spoken text
    // can differ from the shown text. A null title leaves the description null.
    binding.title.contentDescription = titleText?.replace(DESCRIPTION_REGEX) {
      formater.stripTrailingNoise(it.value)
    }
    val typeText = intent.getStringExtra(StringLookup.get(14744))

    // The non-null assertion needs the type extra written by createIntent, so an Intent built any
    // other way makes this throw.
    val type = JsonMappers.moshi
      .adapter(ResultType::class.java)
      .fromJson(typeText)!!


    when (type) {
      ResultType.WARNING -> {
        binding.separatorTop.setBackgroundResource(DrawableResources.warningBackground)
        binding.separatorBottom.setBackgroundResource(DrawableResources.warningBackground)
        binding.icon.setBackgroundResource(DrawableResources.warningBackground)
        binding.icon.setImageResource(DrawableResources.warningIcon)
      }

      ResultType.ERROR -> {
        binding.separatorTop.setBackgroundResource(DrawableResources.errorBackground)
        binding.separatorBottom.setBackgroundResource(DrawableResources.errorBackground)
        binding.icon.setBackgroundResource(DrawableResources.errorBackground)
        binding.icon.setImageResource(DrawableResources.errorIcon)
      }

      ResultType.SUCCESS -> {
        binding.separatorTop.setBackgroundResource(DrawableResources.successBackground)
        binding.separatorBottom.setBackgroundResource(DrawableResources.successBackground)
        binding.icon.setBackgroundResource(DrawableResources.successBackground)
        binding.icon.setImageResource(DrawableResources.successIcon)
      }
    }

    binding.actionButton.setOnClickListener {
      finish()
    }
    // Only registers the listener here; measuring and animating wait for the first layout pass.
    waitForLayout()
    setTitleForType(type)
    // Paddings
    ViewSpacing.applyPaddings(
      binding.root,
      binding.content,
      binding.header,
      binding.content,
      listOf(binding.header),
    )
  }

  override fun onDestroy() {
    // Listeners are removed before cancel because cancelling fires onAnimationEnd, which would
    // otherwise start the pulse or replay it on a destroyed activity.
    growSet?.removeAllListeners()
    growSet?.cancel()
    pulseSet?.removeAllListeners()
    pulseSet?.cancel()
    super.onDestroy()
  }

  private fun waitForLayout() {
    binding.footer.viewTreeObserver.addOnGlobalLayoutListener(
      object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          // Removed first so the callback runs once, since the size changes below cause further
          // layout passes.
          binding.footer.viewTreeObserver.removeOnGlobalLayoutListener(this)
          // Each width must be read before its view is collapsed to 0, which hides the view until
          // startGrowAnimation enlarges it.
          firstWidth = binding.separatorTop.width
          setViewSize(0, binding.separatorTop)
          secondWidth = binding.separatorBottom.width
          setViewSize(0, binding.separatorBottom)
          thirdWidth = binding.icon.width
          setViewSize(0, binding.icon)
          startGrowAnimation()
        }
      },
    )
  }

  /**
   * Sets width and height to the same value, so each view ends square at its measured width.
   */
  private fun setViewSize(size: Int, view: View) {
    val params = view.layoutParams
    params.width = size
    params.height = size

    view.layoutParams = params
  }

  private fun setTitleForType(type: ResultType) {
    val titleId = when (type) {
      ResultType.WARNING -> StringIds.warningTitle
      ResultType.ERROR -> StringIds.errorTitle
      ResultType.SUCCESS -> StringIds.successTitle
    }

    // Sets the activity title from a resource ID, separate from the title text set in onCreate.
    setTitle(titleId)
  }

  /**
   * Restarts the same set whenever it ends, so the pulse repeats until its listeners are removed.
   */
  class ReplayListener(private val set: AnimatorSet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      set.start()
    }
  }

  /**
   * pulse animation
   */
  fun startBounceAnimation() {
    // The scale goes 1 to 1.1 and back. With firstWidth 200, the separator swells to about 220 and
    // returns to 200.
    val startSize = ValueAnimator.ofFloat(1f, 1.1f, 1f)
    startSize.duration = 1500
    startSize.interpolator = OvershootInterpolator()

    startSize.addUpdateListener {
      val value = (it.animatedValue as Float)
      val size = (value * firstWidth).toInt()
      setViewSize(size, binding.separatorTop)
    }

    val startSize2 = ValueAnimator.ofFloat(1f, 1.1f, 1f)
    startSize2.duration = 1500
    startSize2.startDelay = 200
    startSize2.interpolator = OvershootInterpolator()

    startSize2.addUpdateListener {
      val value = (it.animatedValue as Float)
      val size = (value * secondWidth).toInt()
      setViewSize(size, binding.separatorBottom)
    }

    // With the 1000 ms set delay and the second pulse ending 1700 ms in, each cycle takes about
    // 2.7 s. The icon is not part of the pulse.
    val noBS = AnimatorSet()
    noBS.startDelay = 1000
    noBS.playTogether(
      startSize,
      startSize2,
    )

    noBS.addListener(ReplayListener(noBS))
    pulseSet = noBS
    noBS.start()
  }

  /**
   * Grow out animation
   */
  fun startGrowAnimation() {
    // animatedFraction follows the overshoot interpolator, so with firstWidth 200 the size rises
    // from 0, briefly exceeds 200, and settles on 200.
    val startSize = ValueAnimator.ofFloat(0f, 1f)
    startSize.duration = 300
    startSize.interpolator = OvershootInterpolator()
    startSize.addUpdateListener {
      val fraction = it.animatedFraction
      val size = (fraction * firstWidth).toInt()
      setViewSize(size, binding.separatorTop)
    }

    val startSize2 = ValueAnimator.ofFloat(0f, 1f)
    startSize2.duration = 300
    startSize2.interpolator = OvershootInterpolator()
    startSize2.startDelay = 100
    startSize2.addUpdateListener {
      val fraction = it.animatedFraction
      val size = (fraction * secondWidth).toInt()
      setViewSize(size, binding.separatorBottom)
    }

    val startSize3 = ValueAnimator.ofFloat(0f, 1f)
    startSize3.duration = 300
    startSize3.interpolator = OvershootInterpolator()
    startSize3.startDelay = 200
    startSize3.addUpdateListener {
      val fraction = it.animatedFraction
      val size = (fraction * thirdWidth).toInt()
      setViewSize(size, binding.icon)
    }

    // Delays of 0, 100 and 200 ms stagger the three 300 ms growths, so after the 200 ms set delay
    // they finish about 700 ms after start.
    val animatorSet = AnimatorSet()
    animatorSet.startDelay = 200
    animatorSet.playTogether(
      startSize,
      startSize2,
      startSize3,
    )
    animatorSet.addListener(
      object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          // The pulse begins only after the growth ends, so it starts from the full measured
          // sizes.
          startBounceAnimation()
        }
      },
    )
    growSet = animatorSet
    animatorSet.start()
  }
}
