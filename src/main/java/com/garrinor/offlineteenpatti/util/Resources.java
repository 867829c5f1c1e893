/*
 * Loads the game's shared textures, card faces, win labels, sounds and fonts into static fields
 * from an already-loaded asset manager, and hands out shuffled head, name and body images to the
 * seated players. load must run first: it fills the atlas fields, builds the shuffled head and
 * body lists and gives the user and host their bodies. GetNextPlayer and SetPlayersHeadAndBody
 * then walk those lists through two wrapping pointers and write names and avatar images into the
 * GameScreen instance. dispose releases the atlases, the skin and the sounds it names.
 */
package com.garrinor.offlineteenpatti.util;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.garrinor.offlineteenpatti.screens.GameScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Resources {

    //=====All Textures=====
    public static TextureRegion Logo, Table, GameBackground;
    public static TextureRegion GameLogo, Dealer;
    public static TextureRegion hostHeadTexture, hostBodyTexture, userHeadTexture, userBodyTexture;
    public static TextureRegion playerOneHeadTexture, playerTwoHeadTexture, playerThreeHeadTexture, playerFourHeadTexture;
    public static TextureRegion playerOneBodyTexture, playerTwoBodyTexture, playerThreeBodyTexture, playerFourBodyTexture;
    public static TextureRegion Close;
    public static TextureRegion Chip1, Chip2;

    public static TextureRegion BodyGlow, tint;
    public static Animation CelebAnimation;

    public static TextureRegion WinTrail, WinPSeq, WinSeq, WinColour, WinPair, WinHC;
    public static TextureRegion cardBack;
    public static TextureRegion CA, C2, C3, C4, C5, C6, C7, C8, C9, C10, CJ, CQ, CK;
    public static TextureRegion DA, D2, D3, D4, D5, D6, D7, D8, D9, D10, DJ, DQ, DK;
    public static TextureRegion HA, H2, H3, H4, H5, H6, H7, H8, H9, H10, HJ, HQ, HK;
    public static TextureRegion SA, S2, S3, S4, S5, S6, S7, S8, S9, S10, SJ, SQ, SK;

    // fonts
    public static BitmapFont FontSmall, FontNormal, FontBig, FontHuge;
    /**
     * These atlases are read only inside load and dispose; other classes reach regions through the
     * public fields or through textureAtlas.
     */
    private static TextureAtlas LoTaAtlas, WinLabAtlas, CardsAtlas;
    public static TextureAtlas textureAtlas;

    //=====Skins=====
    public static Skin TextureSkin;
    
    //=====Sound Files=====
    public static Sound attention, chips, packed, seen, time_ticking, won, wewon, Clicked;

    //=====Private Instances=====
    private static ArrayList<Integer> bodyTextureList;
    /**
     * Each entry is a two-key map: "Number" is the suffix of a "head" region name and "Name" is
     * the player name shown with it.
     */
    private static ArrayList<HashMap<String, String>> HeadList;
    /**
     * bodyTexturePointer starts at -1 so the first increment in getNextBody lands on index 0;
     * headHashMapPointer starts at the int default of 0.
     */
    private static int bodyTexturePointer = -1, headHashMapPointer;

    /**
     * The private constructor stops instances, so every member is used through the class itself.
     */
    private Resources() {}

    // load assets from AssetManager
    public static void load(Assets assets) {
        // AssetManager.get throws if the asset has not finished loading, so the manager must be
        // fully loaded before this call.
        LoTaAtlas = assets.manager.get(Assets.LoTaAtlas);
        textureAtlas = assets.manager.get(Assets.textureAtlas);
        WinLabAtlas = assets.manager.get(Assets.WinLabAtlas);
        CardsAtlas = assets.manager.get(Assets.CardsAtlas);


        Logo = Resources.LoTaAtlas.findRegion("logo");
        Table = Resources.LoTaAtlas.findRegion("tabel3");
        GameBackground = Resources.LoTaAtlas.findRegion("background");

        // The skin takes every region of textureAtlas, so UI widgets can look up drawables by
        // region name.
        Resources.TextureSkin = new Skin();
        Resources.TextureSkin.addRegions(textureAtlas);
        Resources.tint = textureAtlas.findRegion("tint");

        GameLogo = textureAtlas.findRegion("TP-logo");
        Close = textureAtlas.findRegion("close");
        Dealer = textureAtlas.findRegion("Dealer");
        Chip1 = textureAtlas.findRegion("chip");
        Chip2 = textureAtlas.findRegion("chip2");

        // The host and user always get heads 5 and 6, and those two numbers are absent from the
        // head list, so drawn opponents never share their faces.
        fillHeadAndNameData();
        hostHeadTexture = textureAtlas.findRegion("head5");
        userHeadTexture = textureAtlas.findRegion("head6");
        // fillBodyData must run before getNextBody, which reads bodyTextureList; the user then
        // takes the first shuffled body (index 0) and the host the second (index 1).
        fillBodyData();
        userBodyTexture = getNextBody();
        hostBodyTexture = getNextBody(); 


        BodyGlow = textureAtlas.findRegion("playerglow");

      // Three frames at 0.21 seconds each; LOOP_PINGPONG plays them 1, 2, 3, 2, 1 and repeats. The
      // Object[] cast passes the array itself as the constructor's varargs.
      Resources.CelebAnimation = new Animation(0.21f, (Object[]) new TextureRegion[]{textureAtlas.findRegion("celeb1"),
              textureAtlas.findRegion("celeb2"),
              textureAtlas.findRegion("celeb3")});
      Resources.CelebAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
      

        WinTrail = WinLabAtlas.findRegion("wonTrail");
        WinPSeq = WinLabAtlas.findRegion("wonpseq");
        WinSeq = WinLabAtlas.findRegion("wonseq");
        WinColour = WinLabAtlas.findRegion("woncolour");
        WinPair = WinLabAtlas.findRegion("wonpair");
        WinHC = WinLabAtlas.findRegion("wonHC");
        
        cardBack = CardsAtlas.findRegion("back");
        CA = CardsAtlas.findRegion("CA");
        C2 = CardsAtlas.findRegion("C2");
        C3 = CardsAtlas.findRegion("C3");
        C4 = CardsAtlas.findRegion("C4");
        C5 = CardsAtlas.findRegion("C5");
        C6 = CardsAtlas.findRegion("C6");
        C7 = CardsAtlas.findRegion("C7");
        C8 = CardsAtlas.findRegion("C8");
        C9 = CardsAtlas.findRegion("C9");
        C10 = CardsAtlas.findRegion("C10");
        CJ = CardsAtlas.findRegion("CJ");
        CQ = CardsAtlas.findRegion("CQ");
        CK = CardsAtlas.findRegion("CK");
        
        DA = CardsAtlas.findRegion("DA");
        D2 = CardsAtlas.findRegion("D2");
        D3 = CardsAtlas.findRegion("D3");
        D4 = CardsAtlas.findRegion("D4");
        D5 = CardsAtlas.findRegion("D5");
        D6 = CardsAtlas.findRegion("D6");
        D7 = CardsAtlas.findRegion("D7");
        D8 = CardsAtlas.findRegion("D8");
        D9 = CardsAtlas.findRegion("D9");
        D10 = CardsAtlas.findRegion("D10");
        DJ = CardsAtlas.findRegion("DJ");
        DQ = CardsAtlas.findRegion("DQ");
        DK = CardsAtlas.findRegion("DK");
        
        HA = CardsAtlas.findRegion("HA");
        H2 = CardsAtlas.findRegion("H2");
        H3 = CardsAtlas.findRegion("H3");
        H4 = CardsAtlas.findRegion("H4");
        H5 = CardsAtlas.findRegion("H5");
        H6 = CardsAtlas.findRegion("H6");
        H7 = CardsAtlas.findRegion("H7");
        H8 = CardsAtlas.findRegion("H8");
        H9 = CardsAtlas.findRegion("H9");
        H10 = CardsAtlas.findRegion("H10");
        HJ = CardsAtlas.findRegion("HJ");
        HQ = CardsAtlas.findRegion("HQ");
        HK = CardsAtlas.findRegion("HK");
        
        SA = CardsAtlas.findRegion("SA");
        S2 = CardsAtlas.findRegion("S2");
        S3 = CardsAtlas.findRegion("S3");
        S4 = CardsAtlas.findRegion("S4");
        S5 = CardsAtlas.findRegion("S5");
        S6 = CardsAtlas.findRegion("S6");
        S7 = CardsAtlas.findRegion("S7");
        S8 = CardsAtlas.findRegion("S8");
        S9 = CardsAtlas.findRegion("S9");
        S10 = CardsAtlas.findRegion("S10");
        SJ = CardsAtlas.findRegion("SJ");
        SQ = CardsAtlas.findRegion("SQ");
        SK = CardsAtlas.findRegion("SK");
        
        attention = assets.manager.get(Assets.Attention);
        chips = assets.manager.get(Assets.Chips);
        packed = assets.manager.get(Assets.Packed);
        seen = assets.manager.get(Assets.Seen);
        time_ticking = assets.manager.get(Assets.Time_Ticking);
        won = assets.manager.get(Assets.Won);
        wewon = assets.manager.get(Assets.WeWon);
        Clicked = assets.manager.get(Assets.Clicked);

            // Enabling markup makes each font read colour tags in square brackets inside drawn
            // text instead of printing them.
            FontSmall = assets.manager.get(Assets.SmallFont);
            FontSmall.getData().markupEnabled = true;
            FontNormal = assets.manager.get(Assets.NormalFont);
            FontNormal.getData().markupEnabled = true;
            FontBig = assets.manager.get(Assets.BigFont);
            FontBig.getData().markupEnabled = true;
            FontHuge = assets.manager.get(Assets.HugeFont);
            FontHuge.getData().markupEnabled = true;
    }

    /**
     * Builds the numbers 1 to 25, which match region names body1 to body25, and shuffles them; the
     * 25 entries fix the wrap bound of 24 in getNextBody.
     */
    private static void fillBodyData() {
        bodyTextureList = new ArrayList<>();
        for (int i = 1; i < 26; i++) {
            bodyTextureList.add(i);
        }
        Collections.shuffle(bodyTextureList);
    }

    /**
     * Lists 24 head-and-name pairs, then shuffles them so each run seats players in a different
     * order; the count fixes the wrap bound of 23 in getNextHead.
     */
    private static void fillHeadAndNameData() {
        HeadList = new ArrayList<>();
        HeadList.add(setNumberName("1","Arav"));
        HeadList.add(setNumberName("2","Priya"));
        HeadList.add(setNumberName("3","Uncle"));
        HeadList.add(setNumberName("4","Aunty"));
        HeadList.add(setNumberName("7","Bittu"));
        HeadList.add(setNumberName("8","John"));
        HeadList.add(setNumberName("9","Ellen"));
        HeadList.add(setNumberName("10","Harish"));
        HeadList.add(setNumberName("11","Joseph"));
        HeadList.add(setNumberName("12","Md.Akbar"));
        HeadList.add(setNumberName("13","Munim"));
        HeadList.add(setNumberName("14","Paji"));
        HeadList.add(setNumberName("15","Rocky"));
        HeadList.add(setNumberName("16","Baby j"));
        HeadList.add(setNumberName("17","Ammaji"));
        HeadList.add(setNumberName("18","Priti"));
        HeadList.add(setNumberName("19","Kiara"));
        HeadList.add(setNumberName("20","Rani"));
        HeadList.add(setNumberName("21","Pushpa"));
        HeadList.add(setNumberName("22","Tulsi"));
        HeadList.add(setNumberName("23","Neha"));
        HeadList.add(setNumberName("24","Maya"));
        HeadList.add(setNumberName("25","Monica"));
        HeadList.add(setNumberName("26","Ninja"));
        Collections.shuffle(HeadList);
    }

    //==========Dispose Objects to free resources==========//
    public static void dispose() {
        // The static fields keep pointing at these objects after disposal, so nothing here should
        // be drawn or played after this call.
        LoTaAtlas.dispose();
        WinLabAtlas.dispose();
        CardsAtlas.dispose();
        textureAtlas.dispose();
        TextureSkin.dispose();
        attention.dispose();
        chips.dispose();
        packed.dispose();
        seen.dispose();
        time_ticking.dispose();
        won.dispose();
        wewon.dispose();
    }


    /**
     * Advances before reading and wraps after index 24, so the bodies cycle through all 25
     * shuffled entries. The first call reads index 0; after index 24 the next call reads index 0
     * again.
     */
    private static TextureRegion getNextBody(){
        bodyTexturePointer++;
        if(bodyTexturePointer>24) bodyTexturePointer = 0;
        return textureAtlas.findRegion("body" + bodyTextureList.get(bodyTexturePointer));
    }

    /**
     * Advances before reading and wraps after index 23, the last of the 24 heads. Because the
     * pointer starts at 0, the first call returns index 1, and index 0 first comes up on the 24th
     * call.
     */
    private static HashMap<String,String> getNextHead() {
        headHashMapPointer++;
        if(headHashMapPointer>23) headHashMapPointer = 0;
        return HeadList.get(headHashMapPointer);
    }

    /**
     * Wraps one head number and its display name in a fresh map under the keys "Number" and
     * "Name".
     */
    private static HashMap<String, String> setNumberName(String number, String name) {
        HashMap<String, String> numberAndName = new HashMap<>();
        numberAndName.put("Number",number);
        numberAndName.put("Name",name);
        return numberAndName;
    }

    /**
     * Draws the next head and name and, for seats 1 to 4, also draws the next body and writes both
     * images and the name straight into GameScreen's avatar and player at index playerNum - 1. Any
     * other playerNum still uses up a head and returns its name, but takes no body and changes
     * nothing on screen.
     */
    public static String GetNextPlayer(int playerNum){
        HashMap<String,String> playerHash = getNextHead();
        if (playerNum==1) {
            // The region name is built from the stored number, so entry "12" looks up "head12".
            playerOneHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
            GameScreen.getGameScreenInstance().actorAvatars[0].setAvatarRegions(playerOneHeadTexture,getNextBody());
            GameScreen.getGameScreenInstance().players[0].setPlayerName(playerHash.get("Name"));
        }
        else if (playerNum == 2){
            playerTwoHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
            GameScreen.getGameScreenInstance().actorAvatars[1].setAvatarRegions(playerTwoHeadTexture,getNextBody());
            GameScreen.getGameScreenInstance().players[1].setPlayerName(playerHash.get("Name"));
        }
        else if (playerNum == 3){
            playerThreeHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
            GameScreen.getGameScreenInstance().actorAvatars[2].setAvatarRegions(playerThreeHeadTexture,getNextBody());
            GameScreen.getGameScreenInstance().players[2].setPlayerName(playerHash.get("Name"));
        }
        else if (playerNum == 4){
            playerFourHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
            GameScreen.getGameScreenInstance().actorAvatars[3].setAvatarRegions(playerFourHeadTexture,getNextBody());
            GameScreen.getGameScreenInstance().players[3].setPlayerName(playerHash.get("Name"));
        }
        return playerHash.get("Name");
    }

    /**
     * Gives all four seats new heads and names, with four calls to getNextHead in seat order.
     * Names go to GameScreen's players at once, but the head and body images are only kept in the
     * static fields for other code to apply.
     */
    public static void SetPlayersHeadAndBody(){
        GameScreen gs = GameScreen.getGameScreenInstance();
        HashMap<String,String> playerHash = getNextHead();
        playerOneHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
        gs.players[0].setPlayerName(playerHash.get("Name"));
        playerHash = getNextHead();
        playerTwoHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
        gs.players[1].setPlayerName(playerHash.get("Name"));
        playerHash = getNextHead();
        playerThreeHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
        gs.players[2].setPlayerName(playerHash.get("Name"));
        playerHash = getNextHead();
        playerFourHeadTexture = textureAtlas.findRegion("head" + playerHash.get("Number"));
        gs.players[3].setPlayerName(playerHash.get("Name"));

        // Bodies are drawn after all four heads. Straight after load the body pointer is at 1, so
        // these four seats get shuffled indices 2 to 5.
        playerOneBodyTexture = getNextBody();
        playerTwoBodyTexture = getNextBody();
        playerThreeBodyTexture = getNextBody();
        playerFourBodyTexture = getNextBody();
    }
}
