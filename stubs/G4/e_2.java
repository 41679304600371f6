/* Stand-in: a Hilt entry point of the retained component under its minified name (a marker). */
package G4;

public interface e_2 {
}
