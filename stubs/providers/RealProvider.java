/* Stand-in: javax.inject.Provider under an invented name (the real half of a demo/real binding). */
package providers;

public interface RealProvider extends javax.inject.Provider<Object> {
}
