package app.ui.components;

import app.ui.theme.AppColors;

/** One choice of a choice dialog: its label and action, whether it can be chosen, whether it stands out, and its colour. */
public final class ChoiceOption {
    public final String label;
    public final P5.a_2 onClick;
    public final boolean enabled;
    public final boolean emphasized;
    public final long color;

    public ChoiceOption(String label, P5.a_2 onClick, boolean enabled, boolean emphasized, long color) {
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.emphasized = emphasized;
        this.color = color;
    }

    /** Bits of {@code defaults} 4, 8 and 16 take enabled (true), emphasized (false) and the accent colour. */
    public ChoiceOption(String label, P5.a_2 onClick, boolean enabled, boolean emphasized, long color, int defaults) {
        this(label, onClick, (defaults & 4) != 0 || enabled, (defaults & 8) == 0 && emphasized, (defaults & 16) != 0 ? AppColors.accent : color);
    }
}
