/* Stand-in: androidx.compose.ui.platform.AndroidClipboardManager under its minified name; a = getText, handing on to the real one. */
package k1;

public final class h_2 implements f0_2 {
    public final androidx.compose.ui.platform.ClipboardManager real;

    public h_2(androidx.compose.ui.platform.ClipboardManager real) {
        this.real = real;
    }

    public s1.e_2 a() {
        androidx.compose.ui.text.AnnotatedString text = real.getText();
        return text == null ? null : new s1.e_2(text.getText());
    }
}
