/* Stand-in: the type of Composer.Empty under its minified name. */
package z0;

public final class O_2 {
}
