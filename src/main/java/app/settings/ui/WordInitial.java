package app.settings.ui;

/** One-argument lambdas by kind: 2 gives a word's initial, upper-cased (the profile's initials). */
public final class WordInitial implements P5.c_2 {
    public final int kind;

    public WordInitial(int kind) {
        this.kind = kind;
    }

    @Override
    public Object l(Object word) {
        return String.valueOf(Character.toUpperCase(((String) word).charAt(0)));
    }
}
