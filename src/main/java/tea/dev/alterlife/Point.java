/*
 * Integer pair whose Points method lists the eight neighbour offsets in one of two rotational
 * orders, rotated to begin at (mx,my).
 */
package tea.dev.alterlife;

public class Point {

	public int x = 0;
	public int y = 0;	
	
	public Point(int mx, int my)
	{
		x = mx;
		y = my;
	}
	public boolean Eq(int mx, int my)
	{
		return ((x==mx)&&(y==my));
	}
	/**
	 * (mx,my) must be one of the eight offsets, or start stays -1 and the copy loop throws. For
	 * example, hand false with (0,1) gives (0,1), (-1,1), (-1,0), (-1,-1), (0,-1), (1,-1), (1,0),
	 * (1,1).
	 */
	public static Point[] Points(boolean hand,int mx, int my)
	{
		Point[] cPoint = new Point[8];
		Point[] rPoint = new Point[8];
		if (hand)
		{
		cPoint[0] = new Point(1,0);
		cPoint[1] = new Point(1,-1);
		cPoint[2] = new Point(0,-1);
		cPoint[3] = new Point(-1,-1);
		cPoint[4] = new Point(-1,0);
		cPoint[5] = new Point(-1,1);
		cPoint[6] = new Point(0,1);
		cPoint[7] = new Point(1,1);        				
		}
		else
		{
		cPoint[0] = new Point(1,0);        				
		cPoint[1] = new Point(1,1);
		cPoint[2] = new Point(0,1);
		cPoint[3] = new Point(-1,1);
		cPoint[4] = new Point(-1,0);
		cPoint[5] = new Point(-1,-1);
		cPoint[6] = new Point(0,-1);
		cPoint[7] = new Point(1,-1);        				
		}
		int k = 0; int start = -1;
		for (int i=0;i<8;i++)
		{
			if (cPoint[i].Eq(mx, my)) { start = i;break;} 
		}
		for (int i=start;i<8;i++)
		{
			rPoint[k]=cPoint[i];k++;
		}
		for (int i=0;i<start;i++)
		{
			rPoint[k]=cPoint[i];k++;
		}
		return rPoint;
	}
	
}
