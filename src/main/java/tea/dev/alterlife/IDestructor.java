/*
 * Declares a single teardown hook, Destructor, for objects to implement.
 */
package tea.dev.alterlife;

public interface IDestructor {
	void Destructor();
}
