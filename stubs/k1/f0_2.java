/* Stand-in: androidx.compose.ui.platform.ClipboardManager under its minified name. */
package k1;

public interface f0_2 {
}
