/* Stand-in: javax.inject.Provider under its minified name. */
package B5;

public interface a_2 extends javax.inject.Provider<Object> {
}
