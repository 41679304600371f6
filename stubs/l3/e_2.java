/* Stand-in: GoogleApiAvailability's GOOGLE_PLAY_SERVICES_VERSION_CODE under its minified name (a). */
package l3;

public final class e_2 {
    public static final int a = 12451000;

    private e_2() {
    }
}
