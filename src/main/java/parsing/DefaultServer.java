package parsing;

/**
 * The default server address, set at app start (null when there is none). A pairing key that
 * names no server connects to it.
 */
public final class DefaultServer {

    public static String address;
}
