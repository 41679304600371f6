/* Stand-in: androidx.work.Configuration.Provider under its minified name (the application's WorkManager configuration). */
package H2;

public interface a_2 extends androidx.work.Configuration.Provider {
}
