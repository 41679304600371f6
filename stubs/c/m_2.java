/* Stand-in: androidx.activity.ComponentActivity under its minified name (the base of the app's activity). */
package c;

public abstract class m_2 extends androidx.activity.ComponentActivity {
}
