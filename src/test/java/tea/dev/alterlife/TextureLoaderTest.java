/*
 * Feeds the texture loader plist documents, either shipped assets or documents built from ENTRY.
 * It checks the regions appended to mTextureRegionForSpriteNames by name, path, position and size.
 * The list is cleared before each load, since every load appends to it.
 */
package tea.dev.alterlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The sprite-sheet list becomes one named region per entry. */
@RunWith(RobolectricTestRunner.class)
public class TextureLoaderTest {
	/**
	 * The five placeholders fill the key's name and x, y, w and h. A region's name is the key
	 * without .png, while its path keeps it.
	 */
	static final String ENTRY = "<key>%s.png</key><dict><key>x</key><integer>%d</integer><key>y</key><integer>%d</integer>"
			+ "<key>w</key><integer>%d</integer><key>h</key><integer>%d</integer><key>a</key><real>0</real>"
			+ "<key>b</key><real>0</real><key>c</key><integer>1</integer><key>d</key><integer>1</integer></dict>";

	static List<RegTexture> load(Alterlife pGame, String pDocument) throws IOException {
		pGame.mTextureRegionForSpriteNames.clear();
		new TextureLoader(pGame).loadTextureFromStream(new ByteArrayInputStream(pDocument.getBytes("UTF-8")));
		return pGame.mTextureRegionForSpriteNames;
	}

	static String describe(RegTexture pRegion) {
		return pRegion.mName + " " + pRegion.mPath + " " + pRegion.mTexturePositionX + "," + pRegion.mTexturePositionY + " "
				+ pRegion.mWidth + "x" + pRegion.mHeight;
	}

	@Test
	public void shippedListNamesEveryRegionTheGameUses() throws IOException {
		Alterlife game = new Play().game;
		game.mTextureRegionForSpriteNames.clear();
		TextureLoader loader = new TextureLoader(game);
		loader.setAssetBasePath("texturelist/");
		loader.loadTextureFromAsset(game, "coordinates.plist");
		List<RegTexture> regions = game.mTextureRegionForSpriteNames;
		// Counts 5 × 26 + 4 = 134 regions and checks two of them by name, place and size.
		assertEquals(5 * 26 + 4, regions.size());
		assertEquals("zaraza4_25 zaraza4_25.png 128,0 26x26", describe(regions.get(129)));
		assertEquals("base3 base3.png 120,32 40x40", describe(regions.get(133)));
		// A missing asset throws IOException.
		assertThrows(IOException.class, () -> loader.loadTextureFromAsset(game, "missing.plist"));
	}

	@Test
	public void entriesAfterAWrapperAreReadAndABrokenDocumentKeepsWhatCameBefore() throws IOException {
		Alterlife game = new Play().game;
		// Entries after a frames key inside the root dict are still read, in order.
		List<RegTexture> regions = load(game, "<plist><dict><key>frames</key>" + String.format(ENTRY, "cell", 1, 2, 3, 4)
				+ String.format(ENTRY, "ring", 5, 6, 7, 8) + "</dict></plist>");
		assertEquals(2, regions.size());
		assertEquals("cell cell.png 1,2 3x4", describe(regions.get(0)));
		assertEquals("ring ring.png 5,6 7x8", describe(regions.get(1)));

		// A key left without its dict breaks the document: the entry before it stays, and one
		// AndEngine log line is written.
		regions = load(game, "<plist><dict>" + String.format(ENTRY, "cell", 1, 2, 3, 4) + "<key>ring.png</dict>");
		assertEquals(1, regions.size());
		assertEquals("cell cell.png 1,2 3x4", describe(regions.get(0)));
		assertEquals(1, ShadowLog.getLogsForTag("AndEngine").size());
	}

	@Test
	public void assetBasePathIsEmptyUnlessGivenAndMustBeEmptyOrEndWithASlash() throws IOException {
		Alterlife game = new Play().game;
		game.mTextureRegionForSpriteNames.clear();
		new TextureLoader(game).loadTextureFromAsset(game, "texturelist/coordinates.plist");
		TextureLoader loader = new TextureLoader(game, "texturelist/");
		loader.loadTextureFromAsset(game, "coordinates.plist");
		// The same list, loaded once by full path and again through a base path, gives 2 × 134
		// regions. A base path without a final slash is refused.
		assertEquals(2 * 134, game.mTextureRegionForSpriteNames.size());
		assertThrows(IllegalStateException.class, () -> loader.setAssetBasePath("texturelist"));
	}
}
