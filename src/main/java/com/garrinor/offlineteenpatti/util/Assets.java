/*
 * Declares every atlas, sound and font the game uses and queues them all on one AssetManager. The
 * atlas and sound descriptors are fixed when the class loads. The four font descriptors stay null
 * until load() builds them with size parameters, so load() must run before any code reads
 * SmallFont, NormalFont, BigFont or HugeFont. load() only queues work, so assets can be fetched
 * through manager.get only once the manager has finished loading them. dispose() releases them all
 * together.
 */
package com.garrinor.offlineteenpatti.util;

import static com.garrinor.offlineteenpatti.util.Constants.Characters;
import static com.garrinor.offlineteenpatti.util.Constants.GUI_VIEWPORT_HEIGHT;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class Assets {
	public static final AssetDescriptor<TextureAtlas> LoTaAtlas = new AssetDescriptor<TextureAtlas>("LoTa.atlas", TextureAtlas.class);
	static final AssetDescriptor<TextureAtlas> textureAtlas = new AssetDescriptor<TextureAtlas>("as.atlas", TextureAtlas.class);
	static final AssetDescriptor<TextureAtlas> WinLabAtlas = new AssetDescriptor<TextureAtlas>("WinLabels.atlas", TextureAtlas.class);
	static final AssetDescriptor<TextureAtlas> CardsAtlas = new AssetDescriptor<TextureAtlas>("cards.atlas", TextureAtlas.class);

	static final AssetDescriptor<Sound> Attention = new AssetDescriptor<Sound>("sounds/attention.mp3", Sound.class);
	static final AssetDescriptor<Sound> Chips = new AssetDescriptor<Sound>("sounds/coins.mp3", Sound.class);
	static final AssetDescriptor<Sound> Packed = new AssetDescriptor<Sound>("sounds/packed.mp3", Sound.class);
	static final AssetDescriptor<Sound> Seen = new AssetDescriptor<Sound>("sounds/seen.mp3", Sound.class);
	static final AssetDescriptor<Sound> Time_Ticking = new AssetDescriptor<Sound>("sounds/timmer_ticking.mp3", Sound.class);
	static final AssetDescriptor<Sound> Won = new AssetDescriptor<Sound>("sounds/won.mp3", Sound.class);
	static final AssetDescriptor<Sound> WeWon = new AssetDescriptor<Sound>("sounds/wewon.mp3", Sound.class);
	static final AssetDescriptor<Sound> Clicked = new AssetDescriptor<Sound>("sounds/clicked.mp3", Sound.class);

	static AssetDescriptor<BitmapFont> SmallFont;
	public static AssetDescriptor<BitmapFont> NormalFont;
	static AssetDescriptor<BitmapFont> BigFont;
	static AssetDescriptor<BitmapFont> HugeFont;

	/**
	 * There is one manager per Assets instance, and screens fetch loaded assets from this field
	 * directly.
	 */
	public AssetManager manager = new AssetManager();

	public void load() {
		InternalFileHandleResolver resolver = new InternalFileHandleResolver();
		// These loaders must be registered before any .ttf load is queued, because otherwise the
		// manager has no loader for a .ttf BitmapFont.
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

		FreetypeFontLoader.FreeTypeFontLoaderParameter smallFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		smallFont.fontFileName = "font/NotoSans-Bold-1.ttf";
		// Sizes scale with the viewport height in 160ths, using 6, 8, 10 and 21 for small, normal,
		// big and huge. A height of 480 therefore gives sizes of 18, 24, 30 and 63.
		smallFont.fontParameters.size = (int)((GUI_VIEWPORT_HEIGHT/160f)*6f);
		smallFont.fontParameters.color = Color.WHITE;
		// Only the glyphs listed in Characters are generated, so text outside that set cannot be
		// drawn with this font.
		smallFont.fontParameters.characters = Characters;
		// Each size uses its own font file because AssetManager keys assets by file name, so one
		// path could hold only one generated size.
		SmallFont =new AssetDescriptor<BitmapFont>("font/NotoSans-Bold-1.ttf", BitmapFont.class, smallFont);
		manager.load(SmallFont);

		FreetypeFontLoader.FreeTypeFontLoaderParameter normalFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		normalFont.fontFileName = "font/NotoSans-Bold-2.ttf";
		normalFont.fontParameters.size = (int)((GUI_VIEWPORT_HEIGHT/160f)*8f);
		normalFont.fontParameters.color = Color.WHITE;
		normalFont.fontParameters.characters = Characters;
		NormalFont =new AssetDescriptor<BitmapFont>("font/NotoSans-Bold-2.ttf", BitmapFont.class,normalFont);
		manager.load(NormalFont);

		FreetypeFontLoader.FreeTypeFontLoaderParameter bigFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		bigFont.fontFileName = "font/NotoSans-Bold-3.ttf";
		bigFont.fontParameters.size = (int)((GUI_VIEWPORT_HEIGHT/160f)*10f);
		bigFont.fontParameters.color = Color.WHITE;
		bigFont.fontParameters.characters = Characters;
		BigFont =new AssetDescriptor<BitmapFont>("font/NotoSans-Bold-3.ttf", BitmapFont.class,bigFont);
		manager.load(BigFont);

		FreetypeFontLoader.FreeTypeFontLoaderParameter hugeFont = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		hugeFont.fontFileName = "font/NotoSans-Bold-4.ttf";
		hugeFont.fontParameters.size = (int)((GUI_VIEWPORT_HEIGHT/160f)*21f);
		hugeFont.fontParameters.color = Color.WHITE;
		hugeFont.fontParameters.characters = Characters;
		HugeFont =new AssetDescriptor<BitmapFont>("font/NotoSans-Bold-4.ttf", BitmapFont.class,hugeFont);
		manager.load(HugeFont);

		manager.load(LoTaAtlas);
		manager.load(textureAtlas);
		manager.load(WinLabAtlas);
		manager.load(CardsAtlas);

		manager.load(Attention);
		manager.load(Chips);
		manager.load(Packed);
		manager.load(Seen);
		manager.load(Time_Ticking);
		manager.load(Won);
		manager.load(WeWon);
		manager.load(Clicked);
	}

	public void dispose(){
		// Disposing the manager unloads every queued or loaded asset, so atlases, sounds and fonts
		// fetched from it must not be used afterwards.
		manager.dispose();
	}
}
