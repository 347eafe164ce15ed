/*
 * Holds a public Ceil reference and TimeToFood counter, null and 0 by default.
 */
package tea.dev.alterlife;

public class MasCeil {
	public MasCeil() {
	}

	public Ceil mCeil = null;
	public int TimeToFood = 0;
}
