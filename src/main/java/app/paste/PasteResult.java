package app.paste;

/** What pasting the key gave: nothing to paste, or the text taken. */
public enum PasteResult {
    EMPTY,
    PASTED
}
