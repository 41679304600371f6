/* Stand-in: a Hilt entry point of the activity component under its minified name (a marker). */
package F4;

public interface g {
}
