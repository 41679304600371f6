/* Stand-in: Hilt's ActivityRetainedComponentManager entry point under its minified name (a marker on the app component). */
package G4;

public interface c_2 {
}
