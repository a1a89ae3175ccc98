/*
 * Scans payment slips with the back camera and returns the first one that parses as this
 * activity's result. Each resume binds a preview and a reused frame analyzer, and text the
 * analyzer finds goes to SlipParser. A parsed slip goes to the view model, whose observed state
 * drives the progress bar and, on a ParsedSlip, sets the result and closes the screen. Camera use
 * cases are unbound on pause, and the analysis thread is shut down on destroy. onResume has to run
 * before onPause, since only startCamera assigns cameraProviderFuture.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.ui.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core.ViewAccessibility
import app.core.ViewSpacing
import app.logging.AppLog
import app.notice.BaseActivity
import app.payment2.EmptyState
import app.payment2.LoadingState
import app.payment2.ParsedSlip
import app.payment2.QualaLinViewModel
import app.payment2.ScanState
import app.payment2.SlipImageAnalyzer
import app.payment2.SlipParser
import app.res.ScreenTitleIds
import app.res.StringIds
import app.result.ViewModelFactory
import app.ui.binding.CameraScreenBinding
import com.google.common.util.concurrent.ListenableFuture
import payment.slip.SlipKey
import belnora.StringLookup
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Suppress("TooManyFunctions")
class QualaLinScanActivity : BaseActivity() {

    private lateinit var binding: CameraScreenBinding
    private lateinit var viewModel: QualaLinViewModel
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private val codeLineParser = SlipParser()
    /**
     * Single-thread executor on which ImageAnalysis delivers frames, so frames are analysed one at
     * a time; it is created lazily on first use and shut down in onDestroy.
     */
    private val cameraExecutor: ExecutorService by lazy { createCameraExecutor() }
    /**
     * Lazy, so the same ImageAnalysis and analyzer are reused by every resume's rebinding rather
     * than rebuilt each time.
     */
    private val imageAnalyzer: ImageAnalysis by lazy { createImageAnalyzer() }

    override fun getLoadingTitleRes(): Int {
        return ScreenTitleIds.qualaLinScan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CameraScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupToolbar()

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(this)
        ).get(QualaLinViewModel::class.java)
        // The observer is tied to this activity's lifecycle, so render only runs on the main
        // thread while the screen is active.
        viewModel.state.observe(this) { viewState ->
            render(viewState)
        }

        ViewSpacing.applyPaddings(
            binding.root,
            binding.toolbar,
            binding.overlayTop,
            binding.previewView,
            listOf(binding.toolbar)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Escape closes the screen, but the key is still passed to super so default key handling
        // also runs.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // get() blocks until the provider from the latest startCamera call is ready; unbinding
        // stops preview and analysis while paused.
        cameraProviderFuture.get().unbindAll()
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    private fun bindUseCases(
        cameraProvider: ProcessCameraProvider,
        preview: Preview,
        imageAnalysis: ImageAnalysis
    ): Any {
        // Only IllegalStateException is caught; on failure the error is logged and the log call's
        // result is returned instead of a camera, which the caller ignores.
        return try {
            // Unbind the use cases before rebinding them
            cameraProvider.unbindAll()
            // Binding to this activity's lifecycle lets CameraX start and stop the camera with it.
            cameraProvider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                imageAnalysis
            )
        } catch (exc: IllegalStateException) {
            AppLog.logErrorWithThrowable(TAG, StringLookup.a(18968), exc)
        }
    }

    private fun returnResult(codeLine: SlipKey) {
        val data = Intent()
        // The slip travels under this extra key, which the calling screen must read with the same
        // key.
        data.putExtra(StringLookup.a(18969), codeLine)
        setResult(Activity.RESULT_OK, data)
        closeScreen()
    }

    private fun render(viewState: ScanState) {
        when (viewState) {
            LoadingState -> handleLoading()
            is EmptyState -> handleClear()
            is ParsedSlip -> handleSuccess(viewState)
        }
    }

    private fun handleSuccess(viewState: ParsedSlip) {
        ViewAccessibility.hide(binding.progressBar)
        // Accessibility users hear that a slip was scanned before the result is returned and the
        // screen closes.
        binding.root.contentDescription = this.getString(StringIds.qualaLinScanned)
        binding.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        val codeLine = viewState.slip
        returnResult(codeLine)
    }

    private fun handleClear() {
        ViewAccessibility.hide(binding.progressBar)
    }

    private fun handleLoading() {
        ViewAccessibility.show(binding.progressBar)
    }

    private fun onTextFound(foundText: String) {
        AppLog.logDebug(TAG, StringLookup.a(18973) + foundText)
        // parse returns null for text that is not a slip code line, so such frames are dropped and
        // scanning goes on until one parses.
        codeLineParser.parse(foundText)?.let { codeLine ->

            ViewAccessibility.performHapticFeedback(binding.previewView)

            viewModel.onSlip(codeLine)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { this.finish() }
        this.tintToolbar(binding.toolbar)
    }

    private fun createCameraExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }

    private fun createImageAnalyzer(): ImageAnalysis {
        val analysis = ImageAnalysis.Builder().build()
        analysis.setAnalyzer(
            cameraExecutor,
            SlipImageAnalyzer { foundText -> onTextFound(foundText) }
        )
        return analysis
    }

    private fun startCamera() {
        // A new future is fetched on every resume; the listener runs on the main executor so
        // binding and the preview surface are set up on the UI thread.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }
            // Each resume builds a fresh Preview but binds the shared lazily created imageAnalyzer
            // with it.
            bindUseCases(cameraProviderFuture.get(), preview, imageAnalyzer)
        }, ContextCompat.getMainExecutor(this))
    }

    companion object {
        private val TAG = QualaLinScanActivity::class.java.simpleName

        /**
         * The intent carries no extras; the slip comes back only through the RESULT_OK result.
         */
        fun createIntent(
            context: Context,
        ): Intent {
            val intent = Intent(
                context,
                QualaLinScanActivity::class.java
            )
            return intent
        }

        /** [createIntent] under the name the payment slip screen's scan contract uses. */
        fun newIntent(context: Context): Intent = createIntent(context)
    }
}
