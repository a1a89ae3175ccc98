/*
 * Shows the details of one outbox payment and lets the user approve, delete or edit it. The
 * payment arrives as JSON in the fragment arguments and is parsed in onCreate. Each resume reloads
 * its details from the server, and the response sets the approve, delete and edit permissions that
 * drive the two action views, the edit menu item and the empty view. Approving and editing open
 * other activities whose outcome comes back through onActivityResult. Deleting first passes
 * through a choice dialog whose answer reaches onOptionSelected. Every request is held in one
 * disposable container that is recreated on attach and disposed on detach.
 */
package outbox.details.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ApprovePaymentRequest
import core.InsetsHelper as ViewSpacing
import network.moshi.JsonMappers
import app.notice.BaseActivity
import app.notice.ContactDetailsDialog
import app.notice.Notice
import app.outbox.DeletePaymentsTask
import app.outbox.details.PaymentDetailsCall
import observers.CompletionCallback
import callback.RequestCallback
import app.res.LayoutResources
import app.res.SlotGroupH
import app.res.StringIds
import app.rx.disposables.DisposableContainer
import belnora.StringLookup
import app.ui.binding.ListScreenBinding2 as ListScreenBinding
import dk.weldabex.android.mb1.common.view.dialog.ChoiceDialog
import dk.weldabex.android.mb1.feature.common.signing.mitid.ui.SigningActivity
import dk.weldabex.android.mb1.feature.outbox.common.model.DeletePaymentsRequest
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment
import dk.weldabex.android.mb1.feature.outbox.common.model.PaymentKey
import dk.weldabex.android.mb1.feature.outbox.common.model.ValidationDateError
import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsRequest
import dk.weldabex.android.mb1.feature.outbox.details.model.GetPaymentDetailsResponse
import dk.weldabex.android.mb1.feature.outbox.editpayment.ui.OutboxEditPaymentActivity
import net.quanerel.DeepLinkDefaults
import selmelor.DateErrorDialogs

/**
 * Acts as the ChoiceDialog.Listener, so the delete confirmation's answer is handled in
 * onOptionSelected.
 */
public class PaymentDetailsFragment : Fragment(), ChoiceDialog.Listener {
  /**
   * Created in onViewCreated and binding in onCreateView; reading either earlier throws because
   * both are lateinit.
   */
  private lateinit var adapter: PaymentAdapter
  private lateinit var binding: ListScreenBinding
  /**
   * Replaced in onAttach and disposed in onDetach, so requests never outlive the attachment that
   * started them.
   */
  private var disposables: DisposableContainer = DisposableContainer()
  private lateinit var payment: Payment
  private lateinit var sourceId: String
  /**
   * These permission flags stay false until a details response sets them, so approving before the
   * first successful load returns at once.
   */
  private var canApprove: Boolean = false
  private var canDelete: Boolean = false
  private var canEdit: Boolean = false
  /**
   * Null until the options menu is built; updateEditMenuItem skips it until then.
   */
  private var editMenuItem: MenuItem? = null
  /**
   * Overwritten by each load, with the response's urlEdit or a fallback string.
   */
  private var editUrl: String = StringLookup.resolveString(14788)

  /**
   * updateDates is null when the approve view is tapped and true when the dialog path in
   * onOptionSelected confirms.
   */
  private fun approvePayment(updateDates: Boolean?) {
    if (!this.canApprove) {
      return
    }

    // Disabling first means a second tap cannot send another request while this one runs; only the
    // error path turns the views back on.
    this.setButtonsEnabled(false)
    disposables.add(ApprovePaymentRequest(
      updateDates,
      requireActivity(),
      listOf(payment.id)
    ).subscribe(object : RequestCallback<Any?>() {
      override fun onSuccess(`object`: Any?) {
        this.handleResult(`object` as Intent)
      }

      fun handleResult(intent: Intent) {
        // Request code 2 routes the returned result to the finishing branch of onActivityResult.
        startActivityForResult(intent, 2)
      }

      override fun onError(e: Throwable) {
        setButtonsEnabled(true)
        // Date validation failures get the dedicated date dialog instead of the generic error
        // notice.
        if (e is ValidationDateError) {
          val alert = DateErrorDialogs.create(requireActivity(), true, false)
          alert.show(getChildFragmentManager(), null)
          return
        }

        val notice = ContactDetailsDialog.newInstance(
        Notice(
          StringLookup.resolveString(17343),
          Notice.Action.ErrorAction(e)
        ))
        notice.show(requireActivity().getSupportFragmentManager(), null)
      }
    }))
  }

  /**
   * The views stay disabled while the dialog is open; onOptionSelected re-enables them unless
   * deletion goes ahead.
   */
  private fun startConfirmation() {
    this.setButtonsEnabled(false)
    showConfirmationDialog()
  }

  private fun deletePayment() {
    // Only this single payment key is added to the delete request.
    val key = PaymentKey(
      payment.id,
      StringLookup.resolveString(14792)
    )
    val deletePaymentsRequest = DeletePaymentsRequest(
      sourceId,
      description = SigningActivity.buildDescription(requireContext()),
      deepLink = DeepLinkDefaults.value()
    )
    deletePaymentsRequest.paymentsList.add(key)

    disposables.add(DeletePaymentsTask(requireActivity(), deletePaymentsRequest)
      .subscribe(object : CompletionCallback() {
        override fun onComplete() {
          // A result code of -1 tells the calling screen that the outbox changed before this
          // screen closes.
          requireActivity().setResult(-1)
          requireActivity().finish()
        }

        override fun onError(e: Throwable) {
          setButtonsEnabled(true)
          val notice = ContactDetailsDialog.newInstance(
          Notice(
            StringLookup.resolveString(17501),
            Notice.Action.ErrorAction(e)
          ))
          notice.show(requireActivity().getSupportFragmentManager(), null)
        }
      }))
  }

  private fun onRefresh() {
    loadPaymentDetails()
  }

  private fun onApproveClick(view: View) {
    approvePayment(null)
  }

  private fun onDeleteClick(view: View) {
    startConfirmation()
  }

  /**
   * summaryText and countText serve as the approve and delete views, so each is shown only when
   * its permission flag is set. For example, an empty adapter shows the search bar container and
   * hides the footer.
   */
  private fun applyViewState() {
    this.binding.refreshLayout.setRefreshing(false)
    // The empty view is shown only while the list has no items
    val showSearchBar: Int = if (this.adapter.itemCount == 0) 0 else 8
    this.binding.searchBar.container.setVisibility(showSearchBar)
    this.binding.footer.setVisibility(
    if (this.adapter.itemCount == 0) 8 else 0
    )
    this.binding.summaryText.setVisibility(
    if (this.canApprove) 0 else 8
    )
    this.binding.countText.setVisibility(
    if (this.canDelete) 0 else 8
    )
  }

  private fun loadPaymentDetails() {
    // The spinner started here is stopped by applyViewState on both success and error.
    binding.refreshLayout.setRefreshing(true)

    disposables.add(PaymentDetailsCall(
    requireContext(),
    GetPaymentDetailsRequest(payment.urlDetail)
    ).subscribe(object : RequestCallback<Any?>() {
      override fun onSuccess(`object`: Any?) {
        handleResponse(`object` as GetPaymentDetailsResponse)
      }

      fun handleResponse(response: GetPaymentDetailsResponse) {
        // A null or empty errorCauseTxt hides the status line.
        val isVisible = !response.errorCauseTxt.isNullOrEmpty()
        binding.statusText.setVisibility(if (isVisible) 0 else 8)
        binding.statusText.setText(response.errorCauseTxt)
        adapter.setDetails(response)
        canApprove = response.canApprove
        canDelete = response.canDelete
        canEdit = response.canEdit
        // A missing urlEdit falls back to a fixed string, so editUrl is never null.
        editUrl = response.urlEdit ?: StringLookup.resolveString(17531)
        updateEditMenuItem()
        applyViewState()
      }

      override fun onError(e: Throwable) {
        binding.statusText.setVisibility(8)
        canApprove = false
        canEdit = false
        editUrl = StringLookup.resolveString(17525)
        updateEditMenuItem()
        // Clearing the adapter keeps earlier details from staying on screen after a failed reload.
        adapter.clear()
        adapter.notifyDataSetChanged()
        applyViewState()
        val notice = ContactDetailsDialog.newInstance(
        Notice(
          StringLookup.resolveString(17527),
          Notice.Action.ErrorAction(e)
        ))
        notice.show(requireActivity().getSupportFragmentManager(), null)
      }
    }))
  }

  /**
   * Called both when the menu is created and after each load, because either can happen first;
   * whichever runs last sets the visibility.
   */
  private fun updateEditMenuItem() {
    val item = editMenuItem
    if (item == null) {
      return
    }
    item.setVisible(canEdit)
  }

  private fun showConfirmationDialog() {
    // With a recipient name such as "Anna", the prefix string is joined to the name; with a null
    // or empty name, another fixed string is used instead.
    val optionalRecipientNameStr: String = if (payment.recepientName.isNullOrEmpty()) {
      StringLookup.resolveString(14804)
    } else {
      StringLookup.resolveString(14803) + payment.recepientName
    }
    val message: String = getString(
    StringIds.deleteConfirmMessage,
    payment.recepientAccount,
    optionalRecipientNameStr,
    payment.amountInDKKTxt
    )
    val positive: String = getString(StringIds.deleteConfirmPositive)
    val negative: String = getString(StringIds.deleteConfirmNegative)
    val dialog = ChoiceDialog.newInstance(
      requireActivity(),
      title = getString(StringIds.deleteConfirmTitle),
      message = message,
      positiveText = positive,
      negativeText = negative
    )
    dialog.show(getChildFragmentManager(), null)
  }

  /**
   * Arguments carrying the flagged boolean mark an approval prompt: positive approves with
   * updateDates true. Otherwise, positive deletes. Any other option re-enables the action views.
   */
  public override fun onOptionSelected(arguments: Bundle?, option: ChoiceDialog.Option) {
    if (arguments != null &&
      arguments.getBoolean(StringLookup.resolveString(14807), false)) {
      if (option == ChoiceDialog.Option.POSITIVE) {
        approvePayment(true)
        return
      }
      setButtonsEnabled(true)
      return
    }
    if (option == ChoiceDialog.Option.POSITIVE) {
      deletePayment()
    } else {
      setButtonsEnabled(true)
    }
  }

  /**
   * Both enabled and clickable are toggled, so the action views ignore taps while disabled.
   */
  fun setButtonsEnabled(enable: Boolean) {
    this.binding.summaryText.setEnabled(enable)
    this.binding.summaryText.setClickable(enable)
    this.binding.countText.setEnabled(enable)
    this.binding.countText.setClickable(enable)
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // A fresh container means requests started after a re-attach are not added to the one onDetach
    // already disposed.
    disposables = DisposableContainer()
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both !! operators throw if the argument is missing or the JSON parses to null, so this
    // fragment needs the payment argument to exist.
    payment = JsonMappers.moshi().adapter(Payment::class.java).fromJson(
    requireArguments().getString(StringLookup.resolveString(22024))!!)!!
    // A fixed default is used when the arguments carry no source id.
    sourceId = requireArguments().getString(
      StringLookup.resolveString(14811),
      StringLookup.resolveString(14812)
    )
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View {
    binding = ListScreenBinding.inflate(inflater, container, false)
    // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
    // fragment.
    setHasOptionsMenu(true)
    ViewSpacing.applyPaddings(
      binding.root,
      binding.toolbar,
      binding.root,
      binding.refreshLayout,
      listOf(binding.toolbar)
      )
    return binding.root
  }

  public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(LayoutResources.paymentDetailsMenu, menu)
    this.editMenuItem = menu.findItem(SlotGroupH.editPayment)
    (getActivity() as BaseActivity).tintMenuIcons(menu)
    updateEditMenuItem()
  }

  public override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.getItemId() == SlotGroupH.editPayment) {
      // Request code 1 makes onActivityResult reload the details instead of closing.
      startActivityForResult(
      OutboxEditPaymentActivity.createIntent(this.requireActivity(), editUrl),
      1
      )
      return true
    }

    if (item.getItemId() == 16908332) {
      requireActivity().onBackPressed()
    }

    // Items not handled above, including the one that triggers back navigation, still reach the
    // superclass.
    return super.onOptionsItemSelected(item)
  }

  // Request code 1 returns from editing, 2 from approving
  public override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?) {
    // Any result other than 0 counts here. After editing, the screen stays open and reloads. After
    // approving, it closes with the changed result.
    if (resultCode != 0 && requestCode == 1) {
      requireActivity().setResult(-1)
      loadPaymentDetails()
      return
    }

    if (resultCode != 0 && requestCode == 2) {
      requireActivity().setResult(-1)
      requireActivity().finish()
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.searchBar.message.setText(StringIds.emptyDetails)
    binding.list.setLayoutManager(LinearLayoutManager(view.context))
    adapter = PaymentAdapter(requireActivity())
    binding.list.setAdapter(adapter)
    binding.refreshLayout.setOnRefreshListener { onRefresh() }
    binding.summaryText.setOnClickListener { v -> onApproveClick(v) }
    binding.countText.setOnClickListener { v -> onDeleteClick(v) }
    // The footer stays hidden until the first applyViewState decides from the item count.
    binding.footer.setVisibility(8)
    (getActivity() as BaseActivity).setupToolbar(binding.toolbar)
    (getActivity() as BaseActivity).tintToolbar(binding.toolbar)
  }

  public override fun onDetach() {
    disposables.dispose()
    super.onDetach()
  }

  public override fun onResume() {
    super.onResume()
    // Runs on every resume, so details and permissions refresh whenever this screen returns to the
    // foreground.
    loadPaymentDetails()
    // Re-enables the action views in case a dialog or request left them disabled when the screen
    // was left.
    setButtonsEnabled(true)
  }

  public companion object
}
