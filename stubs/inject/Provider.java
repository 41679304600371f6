/* Stand-in: javax.inject.Provider under an invented name. */
package inject;

public interface Provider<T> extends javax.inject.Provider<T> {
}
