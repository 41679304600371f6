/* Stand-in: dagger.hilt.android.components.ActivityComponent under its minified name. */
package F4;

public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
