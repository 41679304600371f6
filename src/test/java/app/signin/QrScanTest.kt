package app.signin

import androidx.compose.ui.test.junit4.createComposeRule
import app.agent.waitFor
import app.format.KeyFormatter
import androidx.camera.view.LifecycleCameraController
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.composeRuleChain

/** A pairing key shown as a QR code in front of the camera stand-in is read by the sign-in's scanner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = composeRuleChain(rule)

    @After
    fun lensCovered() {
        LifecycleCameraController.stillImage = null
    }

    @Test
    fun theScannerReadsTheKeyOfAGeneratedQrImage() {
        val key = KeyFormatter.link("http://127.0.0.1:8080", "ABCD-2345")
        val symbol = QRCodeWriter().encode(key, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(symbol.width, symbol.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until symbol.width) for (y in 0 until symbol.height) image.setRGB(x, y, if (symbol.get(x, y)) 0 else 0xFFFFFF)
        LifecycleCameraController.stillImage = File.createTempFile("pairing-qr", ".png").also { ImageIO.write(image, "png", it) }

        val scanned = mutableListOf<String>()
        rule.setContent { QrScanner { scanned += it } }
        // The key comes back through the main looper, which rule.waitUntil does not run: a decode ending
        // after setContent's idle (a loaded machine) was never delivered. waitFor runs the looper.
        waitFor("ключ из QR-кода", 60) { scanned.isNotEmpty() }
        assertEquals(listOf(key), scanned)
    }
}
