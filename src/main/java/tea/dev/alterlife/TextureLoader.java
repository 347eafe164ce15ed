/*
 * Parses a texture description XML from an asset, a raw resource or any stream, using a SAX parser
 * with a TextureDefaultHandler that appends what it finds to the game's texture name list. SAX and
 * parser configuration errors are logged through Debug.e rather than thrown, while an IOException
 * reaches the caller. The stream is closed in every case.
 */
package tea.dev.alterlife;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.StreamUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TextureLoader {

	private String mAssetBasePath = "";
    
    public Alterlife mggame;

	public TextureLoader(Alterlife pggame) {
		mggame = pggame;
	}
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public TextureLoader(Alterlife pggame, final String pAssetBasePath) {
		mggame = pggame;
		this.setAssetBasePath(pAssetBasePath);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setAssetBasePath(final String pAssetBasePath) {
		// An asset path is this prefix plus the given path, such as "gfx/" and "atlas.xml", so a
		// non-empty prefix must end with "/"; otherwise IllegalStateException is thrown.
		if(pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			this.mAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		}
	}

	public void loadTextureFromAsset(final Context pContext, final String pAssetPath) throws IOException 
	{
		loadTextureFromStream(pContext.getAssets().open(this.mAssetBasePath + pAssetPath));
	}
	
	public void loadTextureFromResource(final Context pContext, final int pRawResourceID) throws IOException 
	{
		loadTextureFromStream(pContext.getResources().openRawResource(pRawResourceID));
	}
	
	public void loadTextureFromStream(final InputStream pInputStream) throws IOException {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness fills in localName, which is the name TextureDefaultHandler
			// matches on.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// A fresh handler for each stream keeps a partial match from carrying over, while
			// entries still accumulate in the game list across calls.
			TextureDefaultHandler textureDefaultHandler = new TextureDefaultHandler(mggame);
			xr.setContentHandler(textureDefaultHandler);
			xr.parse(new InputSource(new BufferedInputStream(pInputStream)));	
		} catch (final SAXException e) {
			Debug.e(e);
		} catch (final ParserConfigurationException e) {
			Debug.e(e);
		} finally {
			StreamUtils.close(pInputStream);
		}
	}
	
}
