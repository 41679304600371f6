/*
 * Holds two connectivity flags and compares them by value; OFFLINE is the shared instance with
 * both flags false.
 */
package app.monitor;

/** Снимок связи: [unmetered] = [NetworkCapabilities.NET_CAPABILITY_NOT_METERED]. */
public final class NetState {
    public static final NetState OFFLINE = new NetState(false, false);
    public final boolean online;
    public final boolean unmetered;

    public NetState(boolean online, boolean unmetered) {
        this.online = online;
        this.unmetered = unmetered;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetState)) {
            return false;
        }
        NetState other = (NetState) o;
        if (online != other.online) {
            return false;
        }
        return unmetered == other.unmetered;
    }

    @Override
    public final int hashCode() {
        // The hash is 31*hash(online)+hash(unmetered), so (true,false) and (false,true) hash
        // differently.
        int result = Boolean.hashCode(online) * 31;
        return Boolean.hashCode(unmetered) + result;
    }

    @Override
    public final String toString() {
        return "NetState(online=" + online + ", unmetered=" + unmetered + ")";
    }
}
