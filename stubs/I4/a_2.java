/* Stand-in: dagger.hilt.internal.GeneratedComponent under its minified name. */
package I4;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
