/*
 * Single instance whose static initializer compiles a tag pattern that accepts 1 to 64 ASCII
 * letters, digits, underscores or hyphens.
 */
package app.push2;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class TagPattern {
    public static final TagPattern INSTANCE = new TagPattern();

    static {
        final Pattern compile = Pattern.compile("[A-Za-z0-9_-]{1,64}");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
    }
}
