/*
 * Public holder for a texture's path, name, atlas position, tile grid, frame duration and size.
 */
package tea.dev.alterlife;

public class RegTexture {

	public String mPath = "";
	public String mName = "";
	public int mTexturePositionX = 0;
	public int mTexturePositionY = 0;
    public int mTileColumns = 0; 
    public int mTileRows = 0;
    public long mFrameDurationEach = 0;
    public int mWidth = 0;
    public int mHeight = 0;     
	
}
