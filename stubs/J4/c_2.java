/* Stand-in: dagger.internal.Provider under its minified name (the component's provider fields). */
package J4;

public interface c_2 extends dagger.internal.Provider<Object>, B5.a_2 {
}
