/* Stand-in: androidx.compose.ui.text.AnnotatedString under its minified name (a: the text). */
package s1;

public final class e_2 {
    public final String a;

    public e_2(String text) {
        this.a = text;
    }
}
