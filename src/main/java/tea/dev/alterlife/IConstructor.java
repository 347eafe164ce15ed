/*
 * Declares a single setup hook, Constructor, for objects to implement.
 */
package tea.dev.alterlife;

public interface IConstructor {
	void Constructor();
}
