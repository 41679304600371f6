package q5;

/**
 * The default server address, set at app start (null when there is none). A pairing key that
 * names no server connects to it.
 */
public final class d_2 {

    public static String j;
}
