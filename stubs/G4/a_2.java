/* Stand-in: dagger.hilt.android.components.ActivityRetainedComponent under its minified name. */
package G4;

public interface a_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
