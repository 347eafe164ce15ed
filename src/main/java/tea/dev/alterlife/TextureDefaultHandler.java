/*
 * SAX handler that matches consecutive start elements against a fixed pattern: key, dict, then key
 * followed by integer four times, real twice and integer twice. Each match stores the text
 * gathered since the previous start element. After all 18 it builds a RegTexture and appends it to
 * mggame.mTextureRegionForSpriteNames, and any mismatch starts the pattern over.
 */
package tea.dev.alterlife;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TextureDefaultHandler extends DefaultHandler{

	private int ind = 0;
	private StringBuilder builder;
	
	public Alterlife mggame;
	
	private List<String> mListName = new ArrayList<String>();
	private List<String> mListValue = new ArrayList<String>();
	
	public TextureDefaultHandler(Alterlife pggame) {
		mggame = pggame;

		mListName.add("key");
		mListName.add("dict");

		
		mListName.add("key");
		mListName.add("integer");
		
		mListName.add("key");
		mListName.add("integer");
		
		mListName.add("key");
		mListName.add("integer");
		
		mListName.add("key");
		mListName.add("integer");
		
		mListName.add("key");
		mListName.add("real");
		
		mListName.add("key");
		mListName.add("real");
		
		mListName.add("key");
		mListName.add("integer");
		
		mListName.add("key");
		mListName.add("integer");
	}
	
	
	@Override
	public void startDocument() throws SAXException {
	    super.startDocument();
	    //создание StringBuilder при начале работы
	    ind=0;
	    builder=new StringBuilder();
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
	        super.characters(ch, start, length);
	        
	        // One text run may arrive over several calls, so text accumulates here until the next
	        // start element clears it.
	        builder.append(ch,start,length);
	    }
	
	private void AddRegTexture(){
			RegTexture rt=new RegTexture();

			// Each stored value is the text of the element before the one that stored it. So index
			// 4 holds the first integer, indexes 6, 8 and 10 hold the next three, and index 1
			// holds the key text read before dict; the reals and the last two integers are not
			// read.
			rt.mTexturePositionX = Integer.valueOf(mListValue.get(4).trim());
			rt.mTexturePositionY = Integer.valueOf(mListValue.get(6).trim());
			rt.mWidth = Integer.valueOf(mListValue.get(8).trim());
			rt.mHeight = Integer.valueOf(mListValue.get(10).trim());
			rt.mPath = mListValue.get(1).trim();
			rt.mName=rt.mPath;
			// Strips the last four characters, so "hero.png" becomes "hero"; the path therefore
			// needs at least four characters.
			rt.mName = String.copyValueOf(rt.mPath.toCharArray(),0,rt.mPath.length()-4);
			
			mggame.mTextureRegionForSpriteNames.add(rt);
	}

	private boolean Check(String name){
		boolean isCorrect = false;
		
		if(name.equalsIgnoreCase(mListName.get(ind))){
			mListValue.add(builder.toString());
			ind++;
			if(ind >= mListName.size()){
				AddRegTexture();
				ind = 0;
				mListValue.clear();
				}
			isCorrect=true;
		}else{                
			ind=0;
			mListValue.clear();
		}
		
		return isCorrect;
	}

	@Override
    public void startElement(String uri, String localName, String name, final Attributes attributes) throws SAXException {         super.startElement(uri, localName, name, attributes);
        // A mismatch resets the pattern, and the second call lets the same element start a new
        // match at position 0.
        if(Check(localName) == false)Check(localName);
        builder.setLength(0);
	}
	
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
    }
}
