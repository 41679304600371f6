/* Stand-in: androidx.compose.ui.Alignment.Companion under minified member names; each is the real alignment. */
package ui;

public final class Alignment {
    /** Center. */
    public static final BoxAlignment O = new BoxAlignment(androidx.compose.ui.Alignment.Companion.getCenter());
    /** TopStart. */
    public static final BoxAlignment P = new BoxAlignment(androidx.compose.ui.Alignment.Companion.getTopStart());
    /** CenterStart. */
    public static final BoxAlignment L = new BoxAlignment(androidx.compose.ui.Alignment.Companion.getCenterStart());
    /** Top. */
    public static final VerticalAlignment U = new VerticalAlignment(androidx.compose.ui.Alignment.Companion.getTop());
    /** CenterVertically. */
    public static final VerticalAlignment V = new VerticalAlignment(androidx.compose.ui.Alignment.Companion.getCenterVertically());
    /** Start. */
    public static final HorizontalAlignment W = new HorizontalAlignment(androidx.compose.ui.Alignment.Companion.getStart());

    private Alignment() {
    }
}
