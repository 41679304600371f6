/*
 * Passes one SaveRequest, chosen from kind, to onSelect on each click.
 */
package app.settings.ui;

import app.agent.SaveRequest;

/** The recordings-network chips' clicks: kind 3 chooses ANY, 4 CELLULAR, 5 WIFI. */
public final class NetworkChipClick implements P5.a_2 {
    public final int kind;
    public final P5.c_2 onSelect;

    public NetworkChipClick(int kind, P5.c_2 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public Object a() {
        // Kind 4 yields CELLULAR, and any kind other than 3 or 4 yields WIFI.
        onSelect.invoke(kind == 3 ? SaveRequest.ANY : kind == 4 ? SaveRequest.CELLULAR : SaveRequest.WIFI);
        return C5.C_2.a;
    }
}
