/*
 * Turns camera frames into QR text for pairing. QrDecoder copies a frame's ARGB pixels into a
 * ZXing luminance source, binarizes it and returns the decoded text or null. QrScanner remembers
 * one LifecycleCameraController whose analyzer decodes frames on a single background thread and
 * posts any text to the main thread, where the newest onScanned runs. Two DisposableEffects keyed
 * on the controller hand it to OtpFunction, and the caption changes once ready turns true.
 */
package app.signin

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.otp.OtpFunction
import app.ui.components.TextStyles
import androidx.camera.view.LifecycleCameraController
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executors

/** Reads the QR code in a camera frame. */
object QrDecoder {
    /** The text of the QR code in [frame], or null when it holds none that reads. */
    @JvmStatic
    fun decode(frame: Bitmap): String? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        // ReaderException covers frames with no code and codes that fail to decode, so such frames
        // give null instead of throwing.
        return try {
            QRCodeReader().decode(image).text
        } catch (e: ReaderException) {
            null
        }
    }
}

/** The camera looking for the pairing key's QR code; the first code read goes to [onScanned]. */
@Composable
fun QrScanner(onScanned: (String) -> Unit) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // The analyzer is built once inside remember, so it reads onScanned through this holder to
    // reach the newest callback.
    val scanned = rememberUpdatedState(onScanned)
    val ready = remember { mutableStateOf(false) }
    // Remembered so recomposition reuses one analysis thread.
    val executor = remember { Executors.newSingleThreadExecutor() }
    val controller = remember {
        LifecycleCameraController(context).apply {
            val main = Handler(Looper.getMainLooper())
            // Decoding stays on the executor thread; only the callback is posted to the main
            // looper.
            setImageAnalysisAnalyzer(executor) { frame -> QrDecoder.decode(frame)?.let { text -> main.post { scanned.value(text) } } }
        }
    }
    // The camera starts with the screen and is let go with it; readiness follows its setup.
    DisposableEffect(controller) { OtpFunction(controller, owner, executor, 2).invoke(this) as DisposableEffectResult }
    DisposableEffect(controller) {
        OtpFunction(controller, ContextCompat.getMainExecutor(context), ready, 3).invoke(this) as DisposableEffectResult
    }
    Box(modifier = Modifier.fillMaxWidth().height(240.dp), contentAlignment = Alignment.Center) {
        val text = if (ready.value == true) R.string.sign_in_scan_hint else R.string.sign_in_camera_starting
        Text(stringResource(text), style = TextStyles.caption)
    }
}
