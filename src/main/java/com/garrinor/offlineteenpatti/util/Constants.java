/*
 * Holds the game's screen-derived layout sizes and its display texts as mutable static fields,
 * turns long amounts into short Lakh and Crore labels, and maps English decision and result keys
 * to the active language. PrepareLanguageString rewrites the text fields for a chosen Language.
 * For Marathi and Gujarati it also swaps the four shared fonts in Resources for fonts generated
 * from a bundled TTF, keeping the loaded ones in loadedFonts until restoreLoadedFonts puts them
 * back at the start of the next call. Other code reads the fields directly, so a switch shows only
 * where text is read after the call. GetTranslatedString reads the same fields, so its answers
 * follow the last switch.
 */
package com.garrinor.offlineteenpatti.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.garrinor.offlineteenpatti.enums.Language;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Only static members and a private constructor, so all state lives in the static fields below and
 * is shared by every caller in the process.
 */
public class Constants {

    /**
     * Read from Gdx.graphics once, when the class is first initialized, so Constants must not be
     * touched before the libGDX backend exists; this class never recomputes them on resize. Each
     * later value builds on those declared before it. At 1920x1080: GUI_RATIO_WIDTH 120,
     * GUI_RATIO_HEIGHT 120, Table_WIDTH 1320 and Table_HEIGHT 600, because both table sides are
     * sixteenths of the width. Player cards come to 159.6 x 240, regular cards 72 x 108 and
     * round-ended cards 120 x 180, all scaled from GUI_RATIO_WIDTH, so every card keeps a 2:3
     * shape whatever the height.
     */
    public static float
            GUI_VIEWPORT_WIDTH = Gdx.graphics.getWidth(),
            GUI_VIEWPORT_HEIGHT = Gdx.graphics.getHeight(),
            Table_WIDTH = GUI_VIEWPORT_WIDTH / 16f * 11,
            Table_HEIGHT = GUI_VIEWPORT_WIDTH / 16f * 5,
            GUI_RATIO_WIDTH = GUI_VIEWPORT_WIDTH / 16f,
            GUI_RATIO_HEIGHT = GUI_VIEWPORT_HEIGHT / 9f,
            CARD_WIDTH_FOR_PLAYER = GUI_RATIO_WIDTH * 1.33f,

            CARD_HEIGHT_FOR_PLAYER = GUI_RATIO_WIDTH * 2f,
            CARD_WIDTH_REGULAR = GUI_RATIO_WIDTH * .6f,
            CARD_HEIGHT_REGULAR = GUI_RATIO_WIDTH * .9f,
            CARD_WIDTH_ROUND_ENDED = GUI_RATIO_WIDTH * 1.0f,
            CARD_HEIGHT_ROUND_ENDED = GUI_RATIO_WIDTH * 1.5f;
    static String Characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-=_+<>?/.,:|[]{}!()'\u20b9$\u00a9\u25ba\u25cf\u2665\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093c\u093d\u093e\u093f\u0940\u0941\u0942\u0943\u0944\u0945\u0946\u0947\u0948\u0949\u094a\u094b\u094c\u094d\u0950\u0952\u0951\u0953\u0954\u0915\u093c\u0916\u093c\u0917\u093c\u091c\u093c\u0921\u093c\u0922\u093c\u092b\u093c\u092f\u093c\u0960\u0961\u0962\u0963\u0964\u0965\u0970\u0971";

    /**
     * Private and read only while SharingText is built at class initialization, so assigning it
     * later would not change SharingText.
     */
    private static String AppLink = "https://play.google.com/store/apps/details?id=com.example.teenpatti";
    /**
     * SharingText is built once here and PrepareLanguageString never assigns it, so it stays
     * English in every language; it ends in two line feeds, so text appended to it starts after a
     * blank line. Until the first PrepareLanguageString call the values below are shown as they
     * are. Several of them (ShareDesc, EnterFriendsCode, KeepComingDaily, HelpText1, HelpText2,
     * HelpText12, HelpText13, HelpText14) differ in wording or line breaks from what the English
     * branch writes, so their text can change after a switch to English.
     */
    public static String
            SharingText = "\nHey! Try this new Teen Patti which don't need internet to play, Enter My Code and get Additional 2 Lakh Chips Free, " +
            "Send me your Code so i can get 2 Lakh Chips too.\n" +
            "\n" +
            "Download: " + AppLink + "\n" +
            "\n" +
            "Use My Referral Code below\n" +
            "\n",
            See = "See",
            Pack = "Pack",
            Chaal = "Chaal",
            DOuble = "Double",
            Show = "Show",
            SideShow = "Side " + Show,
            Blind = "[#E64A45]Blind[]",
            Seen = "[#66CC66]Seen[]",
            Accept = "Accept",
            Denied = "Denied",
            Play = "Play",
            PlayNoLimit = "Play No Limit",
            GamePaused = "Game Paused",
            Resume = "Resume",
            HighScore = "High Score",
            MainMenu = "Main Menu",
            ShareDesc = "You will share your Unique Code, Which will Give your\n" +
                    "Friends Free 2 Lakh Chips, Ask them to Install this\n" +
                    "Game and Share their Code so you can Enter\n" +
                    "Friends Code in Earn Chips window and\n" +
                    "Get free 2 Lakh Chips too!\n",
            Share = "Share",
            Close = "Close",
            EnterFriendsCode = "Enter Friend's Code here!",
            Paste = "Paste",
            GoCode = "Go!",
            BuyChip = "Buy Chips",
            ShareandEarn = "Share and Earn\n" +
                    "upto\n" +
                    "1 Crore",
            ChipShop = "Chips Shop",
            EarnMoreChips = "Earn More Chips",
            CannotPlayWithoutChips = "Cannot Play Without Chips",
            OutofChips = "Out of Chips",
            EarnChipNote = "Note: To Earn Chips you need Internet\n" +
                    "Please Connect to Internet if you haven't Already",
            DailyBonus = "Daily Bonus",
            Congatulations = "Congatulations!!!",
            KeepComingDaily = "Keep Coming Daily",
            Help = "Help",
            HelpText1 = "► Limited: Limited Double (Raise), and\n    only 4 Blinds max.",
            HelpText2 = "► Unlimited: No limits on Double (Raise) or\n    Blinds you play\n" +
                    "\n" +
                    "High Set of Cards Wins !",
            HelpText3 = "1. Trail: All Rank Same",
            HelpText4 = "2. Pure Sequence: Run with All Same Suit",
            HelpText5 = "3. Sequence: Run",
            HelpText6 = "4. Colour: All Same Suit",
            HelpText7 = "5. Pair: 2 cards of Same Rank",
            HelpText8 = "6. High Cards",
            HelpText9 = "Rules",
            HelpText10 = "Boot Value: initial Amount you put to\n" +
                    "participate in game",
            HelpText11 = "Chaal: Amount you put to keep playing",
            HelpText12 = "Double: Amount you put to Raise Chaal by\n" +
                    "double and Keep Playing",
            HelpText13 = "Side Show: Ask Player to your Right to\n" +
                    "see cards and pack one with lowest cards\n" +
                    "by giving chaal value",
            HelpText14 = "Pack: Leave Game without putting money",
            HelpText15 = "Blind: Cards not seen pays chaal value\n" +
                    "to keep playing",
            HelpText16 = "Seen: Cards seen has to Pay twice chaal\n" +
                    "value to keep playing ",

    YourBalanceis = "Your Balance is",
    AddedtoYourAccount = "Added to Your Account",
    YourPreviousdataRestored = "Your Previous data Restored",
    Boot = "Boot",
    ChaalLimit = "Chaal Limit",
    PotLimit = "Pot Limit",
    UnlimitedChaalPot = "Unlimited Chaals and Pot",
    GameWillStartin = "Game will Start in";
    /**
     * Private, so SSLost and SSWon reach other classes only through GetTranslatedString, which
     * returns them for the keys "SS Lost" and "SS Won".
     */
    private static String
    SSLost = "SS Lost",
    SSWon = "SS Won";
    public static String
    Won = "Won",
    Lost = "Lost",
    PotReached = "Pot Reached";
    private static String
    WonBy = "Won by";
    /**
     * You through WatchVideoAd are rewritten by each language branch; for Marathi and Gujarati
     * that is done by setEnglishTableAndMenuTexts.
     */
    public static String
    You = "You",
    languageString = "\u092d\u093e\u0937\u093e",
    MoreChips = "More Chips",
    Level = "Level",
    Chips = "Chips",
    HandsWon = "Hands Won",
    Day = "Day",
    Today = "Today",
    WatchAdandgetFreeChips = "Watch Ad and\n" +
            "get Free\n" +
            "5000 Chips",
    WatchVideoAd = "Watch Ad";


    /**
     * Chooses the format from the length of Long.toString(amount), which also counts a minus sign.
     * Up to five characters the amount keeps US comma grouping, so 99999 gives "99,999"; six or
     * seven characters are shown in lakhs; eight or more in crores.
     */
    public static String getAmountString(long amount){
        String text = "";
        if (Long.toString(amount).length() > 5){
            // True from eight characters up, which for a positive amount means 10,000,000 or more;
            // six and seven characters go to the Lakh branch.
            if (Long.toString(amount).length() != 6 && Long.toString(amount).length() != 7)
            {
                // Floating-point division keeps the fraction for the length test: 10000000 gives
                // "1.0", 25000000 gives "2.5" and 12345678 gives "1.2345678".
                String s = Double.toString(amount/10000000d);
                // A quotient string shorter than four characters is shown as it is, so 10000000
                // gives "1.0 Cr." and 25000000 gives "2.5 Cr.".
                if (s.length() < 4)
                    text = s + " Cr.";
                else {
                    // Longer quotients fall back to whole crores by integer division, dropping the
                    // fraction: 12345678 gives "1 Cr." and 150000000, whose quotient string "15.0"
                    // has four characters, gives "15 Cr.".
                    String base = Long.toString(amount/10000000);
                    if (base.length() < 16)
                        text = base + " Cr.";
                    else
                        text = base.substring(0,16) + ".. Cr.";
                }
            }

            else

            {
                // Covers 100000 to 9999999 for positive amounts: 250000 gives 2.5 and "2.5",
                // 100000 gives "1.0".
                String s = Double.toString(amount/100000d);
                // Cuts rather than rounds to four characters: 1234567 gives "12.34567" and then
                // "12.3", and 9999999 gives "99.9" where rounding would give 100.
                if (s.length() >= 4) s = s.substring(0,4);
                text = s + " Lakh";
            }
        }

        else
            text =  NumberFormat.getNumberInstance(Locale.US).format(amount);
        return text;
    }

    /**
     * Uses the same length thresholds and divisions as getAmountString but with the shorter
     * suffixes " L" and " C". Below six characters it shows the plain number with no grouping, so
     * 50000 gives "50000". From eight characters up it keeps up to four characters of the quotient
     * instead of dropping to whole crores.
     */
    public static String getChaalString(long amount){
        String text = "";
        if (Long.toString(amount).length() > 5){
            if (Long.toString(amount).length() != 6 && Long.toString(amount).length() != 7)
            {
                // 20000000 gives "2.0", shorter than four characters, so the label is "2.0 C".
                String s = Double.toString(amount/10000000d);
                if (s.length() < 4)
                    text = s + " C";
                else {
                    // Keeps the first four characters and adds "..": 12345678 gives "1.23.. C",
                    // and 150000000 gives "15.0.. C" because its quotient string is exactly four
                    // characters long.
                    text = s.substring(0,4) + ".. C";
                }
            }

            else

            {
                // Same lakh scaling as getAmountString: 250000 gives "2.5 L" and 1234567 gives
                // "12.3 L" after the four-character cut.
                String s = Double.toString(amount/100000d);
                if (s.length() >= 4) s = s.substring(0,4);
                text = s + " L";
            }
        }

        else
            text =  Long.toString(amount);
        return text;
    }

    /**
     * Locale.US fixes comma grouping whatever the device locale: 12345678 gives "12,345,678" and
     * -1500 gives "-1,500". getAmountString uses the same format for amounts of up to five
     * characters.
     */
    public static String getUSFormatedAmountString(long amount){
       return NumberFormat.getNumberInstance(Locale.US).format(amount);
    }

    /**
     * Private, so no instance is ever created from outside; everything is used through the class.
     */
    private Constants() {
    }



    /**
     * Overwrites the shared static strings for the chosen language. Nothing that already copied a
     * string is refreshed, so labels built before this call keep their old text until they read
     * the fields again. A null or unmatched language matches no branch and leaves every field as
     * it was. Fonts generated for Marathi or Gujarati by an earlier call are released first and the
     * loaded fonts put back.
     */
    public static void PrepareLanguageString(Language lang){
        // Runs before any branch, so a switch from Marathi to Gujarati, or from either of them to
        // any language, first releases the generated fonts. Without it the Marathi or Gujarati
        // branch would save the earlier generated fonts as the loaded ones, and the loaded fonts
        // would be lost. It also runs for a null or unmatched language, so such a call still puts
        // the loaded fonts back even though no text field changes.
        restoreLoadedFonts();

        // Compared by identity, so a null lang matches no branch without a NullPointerException.
        // Each of the four branches assigns the same set of text fields, every one except
        // SharingText, so a switch fully replaces the previous language's texts.
        if (lang == Language.English) {
            See = "See";
            Pack = "Pack";
            Chaal = "Chaal";
            DOuble = "Double";
            Show = "Show";
            // Show is assigned first so that SideShow is built from this branch's Show; the same
            // order holds in every branch and in the field initializers.
            SideShow = "Side " + Show;
            // The [#E64A45]...[] and [#66CC66]...[] tags are libGDX colour markup: on a font with
            // markupEnabled the word is drawn in that colour and the tags are not shown, while on
            // a font without markup the tags would be drawn as text.
            Blind = "[#E64A45]Blind[]";
            Seen = "[#66CC66]Seen[]";
            Accept = "Accept";
            Denied = "Denied";
            Play = "Play";
            PlayNoLimit = "Play No Limit";
            GamePaused = "Game Paused";
            Resume = "Resume";
            HighScore = "High Score";
            MainMenu = "Main Menu";
            // Starts with a line feed, unlike the initial value and the Marathi and Gujarati
            // texts, so the English text opens with an empty line.
            ShareDesc = "\nYou will share your Bonus Code, Which will Give\n" +
                    "your Friends Free 2 Lakh Chips, Ask them to Install this\n" +
                    "Game and Share their Code so you can Enter\n" +
                    "Friends Code in Earn Chips window and \n" +
                    "Get free 2 Lakh Chips too!\n";
            Share = "Share";
            Close = "Close";
            EnterFriendsCode = "Enter Bonus Code here!";
            Paste = "Paste";
            GoCode = "Go!";
            BuyChip = "Buy Chips";
            ShareandEarn = "Share and Earn\n" +
                    "upto\n" +
                    "1 Crore";
            ChipShop = "Chips Shop";
            EarnMoreChips = "Earn More Chips";
            CannotPlayWithoutChips = "Cannot Play Without Chips";
            OutofChips = "Out of Chips";
            EarnChipNote = "Note: To Earn Chips you need Internet\n" +
                    "Please Connect to Internet if you haven't Already";
            DailyBonus = "Daily Bonus";
            Congatulations = "Congatulations!!!";
            KeepComingDaily = "To Get Maximum Bonus Keep Coming Daily!";
            Help = "Help";
            HelpText1 = "► Limited: Limited Double (Raise),\n" +
                    "    and only 4 Blinds max.";
            HelpText2 = "► No Limit: No limits on Double (Raise)\n" +
                    "    or Blinds you play\n" +
                    "\n" +
                    "High Set of Cards Wins !";
            HelpText3 = "1. Trail: All Rank Same";
            HelpText4 = "2. Pure Sequence: Run with All Same Suit";
            HelpText5 = "3. Sequence: Run";
            HelpText6 = "4. Colour: All Same Suit";
            HelpText7 = "5. Pair: 2 cards of Same Rank";
            HelpText8 = "6. High Cards";
            HelpText9 = "Rules";
            HelpText10 = "Boot Value: initial Amount you put to\n" +
                    "participate in game";
            HelpText11 = "Chaal: Amount you put to keep playing";
            HelpText12 = "Double: Amount you put to Raise Chaal\n" +
                    "by double and Keep Playing";
            HelpText13 = "Side Show: Ask Player to your Right\n" +
                    "to see cards and pack one with lowest\n" +
                    "cards by giving chaal value";
            HelpText14 = "Pack: Leave Game without putting\n" +
                    "money";
            HelpText15 = "Blind: Cards not seen pays chaal value\n" +
                    "to keep playing";
            HelpText16 = "Seen: Cards seen has to Pay twice chaal\n" +
                    "value to keep playing ";

            YourBalanceis = "Your Balance is";
            AddedtoYourAccount = "Added to Your Account";
            YourPreviousdataRestored = "Your Previous data Restored";
            Boot = "Boot";
            ChaalLimit = "Chaal Limit";
            PotLimit = "Pot Limit";
            UnlimitedChaalPot = "Unlimited Chaals and Pot";
            GameWillStartin = "Game will Start in";
            SSLost = "SS Lost";
            SSWon = "SS Won";
            Won = "Won";
            Lost = "Lost";
            PotReached = "Pot Reached";
            WonBy = "Won by";
            You = "You";
            // The English branch gives languageString the escaped value it started with rather
            // than English text, while Hindi, Marathi and Gujarati set it to "Language".
            languageString = "\u092d\u093e\u0937\u093e";
            MoreChips = "More Chips";
            Level = "Level";
            Chips = "Chips";
            HandsWon = "Hands Won";
            Day = "Day";
            Today = "Today";
            WatchAdandgetFreeChips = "Watch Ad and\n" +
                    "get Free\n" +
                    "5000 Chips";
            WatchVideoAd = "Watch Ad";
        } else if (lang == Language.Hindi) {
            // Hindi generates no fonts and keeps the ones from Resources, so its texts are drawn
            // with whatever glyphs those loaded fonts carry.
            See = "\u0926\u0947\u0916\u0947\u0902";
            Pack = "\u092a\u0945\u0915";
            Chaal = "\u091a\u093e\u0932";
            DOuble = "\u0921\u092c\u0932";
            Show = "\u0936\u094b";
            SideShow = "\u0938\u093e\u0907\u0921 " + Show;
            Blind = "[#E64A45]\u092c\u094d\u0932\u093e\u0907\u0902\u0921[]";
            Seen = "[#66CC66]\u0938\u0940\u0928[]";
            Accept = "\u0938\u094d\u0935\u0940\u0915\u093e\u0930";
            Denied = "\u0905\u0938\u094d\u0935\u0940\u0915\u093e\u0930";
            Play = "\u0916\u0947\u0932\u0947\u0902";
            PlayNoLimit = "\u0928\u094b \u093f\u0932\u092e\u0940\u091f \u0916\u0947\u0932\u0947\u0902";
            GamePaused = "\u0916\u0947\u0932 \u0930\u094b\u0915\u093e";
            Resume = "\u0916\u0947\u0932\u0947\u0902";
            HighScore = "\u0939\u093e\u092f \u0938\u094d\u0915\u094b\u0930";
            MainMenu = "\u092e\u0948\u0928 \u092e\u0947\u0928\u0941";
            ShareDesc = "\u0906\u092a \u0905\u092a\u0928\u093e \u092f\u0942\u093f\u0928\u0915 \u092c\u094b\u0928\u0938 \u0915\u094b\u0921 \u0905\u092a\u0928\u0947 \u0926\u094b\u0938\u094d\u0924 \u0915\u094b \u0926\u0947\u0902\u0917\u0947 \u093f\u091c\u0938\u0915\u093e\n" +
                    "\u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u0930\u0915\u0947 \u0909\u0928\u094d\u0939\u0947 2 \u0932\u093e\u0916 \u093f\u091a\u092a\u094d\u0938 \u093f\u092e\u0932\u0947\u0917\u0940,\n" +
                    "\u0909\u0928\u094d\u0939\u0947 \u092d\u0940 \u0909\u0928\u0915\u093e \u0915\u094b\u0921 \u0906\u092a\u0915\u0947 \u0938\u093e\u0925 \u0936\u0947\u092f\u0930 \u0915\u0930\u0928\u0947 \u0932\u0917\u093e\u090f \u091c\u094b \u0906\u092a\n" +
                    "\u093f\u091a\u092a\u094d\u0938 \u0936\u0949\u092a \u092e\u0947\u0902 \u0926\u093e\u0932 \u0915\u0930 \u092e\u0941\u092b\u094d\u0924 2 \u0932\u093e\u0916 \u093f\u091a\u092a\u094d\u0938 \u092a\u093e\u090f\u0902\u0917\u0947";
            Share = "\u0936\u0947\u092f\u0930";
            Close = "\u092c\u0902\u0926";
            EnterFriendsCode = "\u092c\u094b\u0928\u0938 \u0915\u094b\u0921 \u092f\u0939\u093e\u0901 \u0921\u093e\u0932\u0947!";
            Paste = "\u092a\u0947\u0938\u094d\u091f";
            // GoCode is "Go!" in all four branches.
            GoCode = "Go!";
            BuyChip = "\u093f\u091a\u092a\u094d\u0938 \u0916\u0930\u0940\u0926\u0947";
            ShareandEarn = "\u0936\u0947\u092f\u0930 \u0915\u0930\u0947 \u0914\u0930 \u0915\u092e\u093e\u092f\u0947\n 1 \u0915\u0930\u094b\u0921\u093c \u0924\u0915";
            ChipShop = "\u093f\u091a\u092a\u094d\u0938 \u0936\u0949\u092a";
            // EarnMoreChips reuses ChipShop's text in this branch, and CannotPlayWithoutChips on
            // the next line reuses BuyChip's.
            EarnMoreChips = "\u093f\u091a\u092a\u094d\u0938 \u0936\u0949\u092a";
            CannotPlayWithoutChips = "\u093f\u091a\u092a\u094d\u0938 \u0916\u0930\u0940\u0926\u0947";
            OutofChips = "\u093f\u091a\u092a\u094d\u0938 \u0916\u0924\u092e";
            EarnChipNote = "\u0927\u094d\u092f\u093e\u0928 \u0926\u0947\u0902 : \u093f\u0928\u091a\u0947 \u0926\u0940 \u0917\u0908 \u0938\u0941\u093f\u0935\u0927\u093e \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u093f\u0932\u090f\n" +
                    "\u0906\u092a\u0915\u094b \u0907\u0928\u094d\u091f\u0930\u0928\u0947\u091f \u0915\u0940 \u091c\u0930\u0941\u0930\u0924 \u0939\u094b\u0917\u0940";
            DailyBonus = "\u092a\u094d\u0930\u0924\u0940\u093f\u0926\u0928 \u0932\u093e\u092d";
            Congatulations = "\u092c\u0927\u093e\u0908 \u0939\u094b!!!";
            KeepComingDaily = "\u0905\u093f\u0927\u0915\u0924\u092e \u092c\u094b\u0928\u0938 \u092a\u093e\u0928\u0947 \u0915\u0947 \u093f\u0932\u090f \u0930\u094b\u091c \u0906\u0924\u0947 \u0930\u0939\u0947!";
            Help = "\u092e\u0926\u0926";
            HelpText1 = "\u25ba \u093f\u0938\u092e\u0940\u0924: \u093f\u0938\u092e\u0940\u0924 \u0921\u092c\u0932, \u0914\u0930 \u0905\u093f\u0927\u0915\u0924\u092e\n" +
                    "    4 \u092c\u094d\u0932\u093e\u0907\u0902\u0921";
            HelpText2 = "\u25ba \u0928\u094b \u093f\u0932\u092e\u0940\u091f : \u0905\u093f\u0938\u092e\u0940\u0924 \u0921\u092c\u0932 \u0914\u0930 \u092c\u094d\u0932\u093e\u0907\u0902\u0921\n" +
                    "    \u0916\u0947\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\n" +
                    "\n" +
                    "\u0909\u091a\u094d\u091a\u0924\u092e \u093f\u0924\u0915\u0921\u093c\u0940 \u091c\u0940\u0924\u0947\u0917\u0940!";
            HelpText3 = "1. \u091f\u094d\u0930\u0947\u0932: \u0924\u0940\u0928\u094b \u0905\u0902\u0915 \u0938\u0930\u0940\u0916\u0947";
            HelpText4 = "2. \u0936\u0941\u0926\u094d\u0927 \u0905\u0928\u0941\u0915\u094d\u0930\u092e: \u090f\u0915\u0939\u0940 \u0930\u0902\u0917 \u0915\u0947  \u0905\u0928\u0941\u0915\u094d\u0930\u092e\u0940\u0924 \u092a\u0924\u094d\u0924\u0947";
            HelpText5 = "3. \u0905\u0928\u0941\u0915\u094d\u0930\u092e";
            HelpText6 = "4. \u0915\u0932\u0930: \u090f\u0915\u0939\u0940 \u0930\u0902\u0917 \u0915\u0947 \u0924\u0940\u0928\u094b \u092a\u0924\u094d\u0924\u0947";
            HelpText7 = "5. \u091c\u094b\u0921\u0940: \u0938\u093e\u092e\u093e\u0928 \u0905\u0902\u0915 \u0915\u0947 \u0926\u094b \u092a\u0924\u094d\u0924\u0947";
            HelpText8 = "6. \u092c\u0921\u093e \u092a\u0924\u094d\u0924\u093e";
            HelpText9 = "\u093f\u0928\u092f\u092e";
            HelpText10 = "\u092c\u0942\u091f \u0935\u0948\u0932\u094d\u092f\u0942 : \u0916\u0947\u0932 \u092e\u0948 \u0938\u0939\u092d\u093e\u0917\u0940 \u0939\u094b\u0928\u0947 \u0915\u0947 \u093f\u0932\u090f\n" +
                    "\u0932\u0917\u0928\u0947 \u0935\u093e\u0932\u0940 \u0930\u093e\u0936\u0940";
            HelpText11 = "\u091a\u093e\u0932 : \u0916\u0947\u0932 \u092e\u0948 \u092c\u0928\u0947 \u0930\u0939\u0928\u0947 \u0915\u0940 \u0930\u093e\u0936\u0940";
            HelpText12 = "\u0921\u092c\u0932 : \u091a\u093e\u0932 \u0915\u0940 \u0930\u093e\u0936\u0940 \u0926\u0941\u0917\u0928\u0940 \u0915\u0930\u0928\u0947 \u0914\u0930 \u0916\u0947\u0932\n" +
                    "\u092e\u0948 \u092c\u0928\u0947 \u0930\u0939\u0928\u0947 \u0915\u0940 \u0930\u093e\u0936\u0940";
            HelpText13 = "\u0938\u093e\u0907\u0921 \u0936\u094b : \u0905\u092a\u0928\u0947 \u0926\u093e\u090f\u0902 \u092a\u094d\u0932\u0947\u092f\u0930 \u0915\u0947 \u092a\u0924\u094d\u0924\u0947 \u0926\u0947\u0916\u0915\u0947\n" +
                    "\u091c\u094b \u0915\u093e\u092e \u0939\u094b\u0917\u093e \u0935\u0939 \u092a\u0948\u0915 \u0915\u0930\u0947\u0917\u093e";
            HelpText14 = "\u092a\u0948\u0915 : \u0916\u0947\u0932 \u091b\u094b\u0921\u0928\u093e ";
            HelpText15 = "\u092c\u094d\u0932\u093e\u0907\u0902\u0921 : \u091a\u093e\u0932 \u0930\u093e\u0936\u0940 \u0926\u0947\u0915\u0947 \u092a\u0924\u094d\u0924\u0947 \u093f\u092c\u0928\u093e \u0926\u0947\u0916\u0947 \u0916\u0947\u0932\u0928\u093e";
            HelpText16 = "\u0938\u0940\u0928 : \u0926\u0941\u0917\u0928\u0940 \u091a\u093e\u0932 \u0930\u093e\u0936\u0940 \u0926\u0947\u0915\u0947 \u092a\u0924\u094d\u0924\u0947 \u0926\u0947\u0916 \u0915\u0947 \u0916\u0947\u0932\u0928\u093e";

            YourBalanceis = "\u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0939\u0948";
            AddedtoYourAccount = "\u0906\u092a\u0915\u0947 \u0915\u0939\u0924\u0947 \u092e\u0948 \u091c\u0941\u0921\u093c\u093e";
            YourPreviousdataRestored = "\u0906\u092a\u0915\u093e \u092a\u0940\u091b\u0932\u093e \u0921\u093e\u091f\u093e \u092c\u0939\u093e\u0932 \u093f\u0915\u092f\u093e \u0917\u092f\u093e";
            Boot = "\u092c\u0942\u091f";
            ChaalLimit = "\u091a\u093e\u0932 \u0938\u0940\u092e\u093e";
            PotLimit = "\u092a\u0949\u091f \u0938\u0940\u092e\u093e";
            UnlimitedChaalPot = "\u0905\u0938\u0940\u092e\u0940\u0924 \u091a\u093e\u0932 \u0914\u0930 \u092a\u0949\u091f";
            GameWillStartin = "\u0916\u0947\u0932 \u0906\u0930\u0902\u092d \u0939\u094b\u0917\u093e";
            // Here SSLost gets the same text as Lost and SSWon the same as Won, so
            // GetTranslatedString returns one text for "SS Won" and "Won", and one for "SS Lost"
            // and "Lost".
            SSLost = "\u0939\u093e\u0930\u0947";
            SSWon = "\u091c\u0940\u0924\u0947";
            Won = "\u091c\u0940\u0924\u0947";
            Lost = "\u0939\u093e\u0930\u0947";
            PotReached = "\u092a\u0949\u091f \u092d\u0930 \u091a\u0942\u0915\u093e";
            WonBy = "\u0915\u0940 \u091c\u0940\u0924 \u0939\u0941\u0907";
            You = "\u0906\u092a";
            languageString = "Language";
            MoreChips = "\u0905\u093f\u0927\u0915 \u093f\u091a\u092a\u094d\u0938";
            Level = "\u0932\u0947\u0935\u0932";
            Chips = "\u093f\u091a\u092a\u094d\u0938";
            HandsWon = "\u0939\u093e\u0925 \u091c\u0940\u0924\u0947";
            Day = "\u093f\u0926\u0928";
            Today = "\u0906\u091c";

            WatchAdandgetFreeChips = "\u093f\u0935\u0917\u094d\u092f\u093e\u092a\u0928 \u0926\u0947\u0916\u0947\u0902 \u0914\u0930\n" +
                    "\u092a\u093e\u090f \u092e\u0941\u092b\u094d\u0924\n" +
                    "5000 \u093f\u091a\u092a\u094d\u0938";
            WatchVideoAd = "\u093f\u0935\u0917\u094d\u092f\u093e\u092a\u0928 \u0926\u0947\u0916\u0947\u0902";
        }  else if (lang == Language.Marathi) {
            // Only the Marathi and Gujarati branches replace the Resources fonts; the loaded ones
            // are kept in loadedFonts and come back at the next call.
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/NotoSansDevanagari-Bold.ttf"));
            // The generator opened from the bundled TTF must stay open until all four fonts are
            // built, and it is disposed right after them.
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            // Font sizes scale with screen height in 160ths: small 6, normal 8, big 10, huge 21.
            // At 1080 pixels high that gives 40.5, 54, 67.5 and 141.75, which the int cast
            // truncates to 40, 54, 67 and 141.
            parameter.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 6);
            // Glyphs are rasterised white so that the colour set at draw time, and the markup
            // colours of Blind and Seen, show as given.
            parameter.color = Color.WHITE;
            // Only the characters listed here are rasterised: the Latin letters, digits and signs
            // of Characters, which the English texts below need, then the script's own. Any other
            // character drawn with these fonts gets no glyph from them.
            parameter.characters = Characters + "\u0900\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093a\u093b\u093c\u093d\u093e\u093f\u0940\u0941\u0942\u0943\u0944\u0945\u0946\u0947\u0948\u0949\u094a\u094b\u094c\u094d\u094e\u094f\u0952\u0951\u0953\u0954\u0955\u0956\u0957\u0915\u093c\u0916\u093c\u0917\u093c\u091c\u093c\u0921\u093c\u0922\u093c\u092b\u093c\u092f\u093c\u0960\u0961\u0962\u0963\u0964\u0965";

            // The four parameter sets differ only in size; each carries its own copy of the
            // character string because FreeType rasterises only what is listed for that font.
            FreeTypeFontGenerator.FreeTypeFontParameter parameterNormal = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameterNormal.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 8);
            parameterNormal.color = Color.WHITE;
            parameterNormal.characters = Characters + "\u0900\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093a\u093b\u093c\u093d\u093e\u093f\u0940\u0941\u0942\u0943\u0944\u0945\u0946\u0947\u0948\u0949\u094a\u094b\u094c\u094d\u094e\u094f\u0952\u0951\u0953\u0954\u0955\u0956\u0957\u0915\u093c\u0916\u093c\u0917\u093c\u091c\u093c\u0921\u093c\u0922\u093c\u092b\u093c\u092f\u093c\u0960\u0961\u0962\u0963\u0964\u0965";

            FreeTypeFontGenerator.FreeTypeFontParameter parameterBig = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameterBig.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 10);
            parameterBig.color = Color.WHITE;
            parameterBig.characters = Characters + "\u0900\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093a\u093b\u093c\u093d\u093e\u093f\u0940\u0941\u0942\u0943\u0944\u0945\u0946\u0947\u0948\u0949\u094a\u094b\u094c\u094d\u094e\u094f\u0952\u0951\u0953\u0954\u0955\u0956\u0957\u0915\u093c\u0916\u093c\u0917\u093c\u091c\u093c\u0921\u093c\u0922\u093c\u092b\u093c\u092f\u093c\u0960\u0961\u0962\u0963\u0964\u0965";

            FreeTypeFontGenerator.FreeTypeFontParameter parameterHuge = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameterHuge.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 21);
            parameterHuge.color = Color.WHITE;
            parameterHuge.characters = Characters + "\u0900\u0901\u0902\u0903\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939\u093a\u093b\u093c\u093d\u093e\u093f\u0940\u0941\u0942\u0943\u0944\u0945\u0946\u0947\u0948\u0949\u094a\u094b\u094c\u094d\u094e\u094f\u0952\u0951\u0953\u0954\u0955\u0956\u0957\u0915\u093c\u0916\u093c\u0917\u093c\u091c\u093c\u0921\u093c\u0922\u093c\u092b\u093c\u092f\u093c\u0960\u0961\u0962\u0963\u0964\u0965";

            // Taken after restoreLoadedFonts has run, so these are the loaded fonts and not ones
            // generated by an earlier call. It must come before the four assignments below, or the
            // loaded fonts would no longer be reachable.
            loadedFonts = new BitmapFont[]{Resources.FontSmall, Resources.FontNormal, Resources.FontBig, Resources.FontHuge};
            // Each generateFont call builds a new BitmapFont with its own texture; these four are
            // what restoreLoadedFonts later disposes.
            Resources.FontSmall = generator.generateFont(parameter);
            Resources.FontNormal = generator.generateFont(parameterNormal);
            Resources.FontBig = generator.generateFont(parameterBig);
            Resources.FontHuge = generator.generateFont(parameterHuge);
            // As on the loaded fonts, the colour tags of Blind and Seen are read as markup.
            Resources.FontSmall.getData().markupEnabled = Resources.FontNormal.getData().markupEnabled =
                    Resources.FontBig.getData().markupEnabled = Resources.FontHuge.getData().markupEnabled = true;
            // The generator is needed only to build the fonts; disposing it frees the FreeType
            // face, and the generated BitmapFonts stay usable.
            generator.dispose();

            // Marathi keeps See and most menu and help texts in English, drawn with the Latin part
            // of the generated character set.
            See = "See";
            Pack = "\u092a\u0945\u0915";
            Chaal = "\u091a\u093e\u0932";
            DOuble = "\u0921\u092c\u0932";
            Show = "\u0936\u094b";
            SideShow = "\u0938\u093e\u0907\u0921 " + Show;
            Blind = "[#E64A45]\u092c\u094d\u0932\u093e\u0907\u0902\u0921[]";
            Seen = "[#66CC66]\u0938\u0940\u0928[]";
            Accept = "\u0938\u094d\u0935\u0940\u0915\u093e\u0930";
            Denied = "\u0905\u0938\u094d\u0935\u0940\u0915\u093e\u0930";
            // Play and Resume get the same text in this branch.
            Play = "\u0916\u0947\u0933\u093e";
            PlayNoLimit = "\u0928\u094b \u093f\u0932\u092e\u0940\u091f \u0916\u0947\u0933\u093e";
            GamePaused = "\u0916\u0947\u0933\u093e \u0925\u093e\u0902\u092c\u0935\u0932\u093e";
            Resume = "\u0916\u0947\u0933\u093e";
            HighScore = "\u0939\u093e\u092f \u0938\u094d\u0915\u094b\u0930";
            MainMenu = "\u092e\u0948\u0928 \u092e\u0947\u0928\u0941";
            // Most of these texts match the fields' initial English values rather than the English
            // branch, so EnterFriendsCode reads "Enter Friend's Code here!" instead of "Enter
            // Bonus Code here!". ShareandEarn instead fits on two lines.
            ShareDesc = "You will share your Unique Code, Which will Give your\n" +
                    "Friends Free 2 Lakh Chips, Ask them to Install this\n" +
                    "Game and Share their Code so you can Enter\n" +
                    "Friends Code in Earn Chips window and\n" +
                    "Get free 2 Lakh Chips too!\n";
            Share = "\u0936\u0947\u092f\u0930";
            Close = "\u092c\u0902\u0926";
            EnterFriendsCode = "Enter Friend's Code here!";
            Paste = "Paste";
            GoCode = "Go!";
            BuyChip = "Buy Chips";
            ShareandEarn = "Share and Earn\n upto 1 Crore";
            ChipShop = "Chips Shop";
            EarnMoreChips = "Earn More Chips";
            CannotPlayWithoutChips = "Cannot Play Without Chips";
            OutofChips = "Out of Chips";
            EarnChipNote = "Note: To Earn Chips you need Internet\n" +
                    "Please Connect to Internet if you haven't Already";
            DailyBonus = "Daily Bonus";
            Congatulations = "Congatulations!!!";
            KeepComingDaily = "Keep Coming Daily";
            Help = "Help";
            HelpText1 = "► Limited: Limited Double (Raise), and\n" +
                    "    only 4 Blinds max.";
            HelpText2 = "► Unlimited: No limits on Double (Raise) or\n" +
                    "    Blinds you play\n" +
                    "\n" +
                    "High Set of Cards Wins !";
            HelpText3 = "1. Trail: All Rank Same";
            HelpText4 = "2. Pure Sequence: Run with All Same Suit";
            HelpText5 = "3. Sequence: Run";
            HelpText6 = "4. Colour: All Same Suit";
            HelpText7 = "5. Pair: 2 cards of Same Rank";
            HelpText8 = "6. High Cards";
            HelpText9 = "Rules";
            HelpText10 = "Boot Value: initial Amount you put to\n" +
                    "participate in game";
            HelpText11 = "Chaal: Amount you put to keep playing";
            HelpText12 = "Double: Amount you put to Raise Chaal by\n" +
                    "double and Keep Playing";
            HelpText13 = "Side Show: Ask Player to your Right to\n" +
                    "see cards and pack one with lowest cards\n" +
                    "by giving chaal value";
            HelpText14 = "Pack: Leave Game without putting money";
            HelpText15 = "Blind: Cards not seen pays chaal value\n" +
                    "to keep playing";
            HelpText16 = "Seen: Cards seen has to Pay twice chaal\n" +
                    "value to keep playing ";

            YourBalanceis = "Your Balance is";
            AddedtoYourAccount = "Added to Your Account";
            YourPreviousdataRestored = "Your Previous data Restored";
            // Writes the remaining fields from Boot to WatchVideoAd. Leaving it out would keep the
            // previous language's texts in those fields while the fields above change.
            setEnglishTableAndMenuTexts();
        }  else if (lang == Language.Gujarati) {
            // Follows the same steps as the Marathi branch with the bundled Gujarati TTF, and its
            // generated fonts are saved and later restored through loadedFonts in the same way.
            FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/NotoSansGujarati-Bold.ttf"));
            FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameter.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 6);
            parameter.color = Color.WHITE;
            // As in the Marathi branch, each of the four fonts gets only Characters and the
            // characters in this string.
            parameter.characters = Characters + "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0aaa\u0ac7\u0a95 \u0a9a\u0abe\u0ab2 \u0aa1\u0aac\u0ab2 \u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0a85\u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0ab6\u0ac9 \u0ab8\u0abe\u0a88\u0aa1 \u0ab6\u0ac9 \u0aac\u0acd\u0ab2\u0abe\u0a87\u0aa8\u0acd\u0aa1 \u0ab0\u0aae\u0acb \u0ab0\u0aae\u0acb \u0aa8\u0acb  \u0ab2\u0abf\u0aae\u0abf\u0a9f \u0aae\u0ac1\u0a96\u0acd\u0aaf \u0aae\u0ac7\u0aa8\u0ac1 \u0a89\u0a9a\u0acd\u0a9a \u0ab8\u0acd\u0a95\u0acb\u0ab0 \u0ab0\u0aae\u0acb ";

            FreeTypeFontGenerator.FreeTypeFontParameter parameterNormal = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameterNormal.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 8);
            parameterNormal.color = Color.WHITE;
            parameterNormal.characters = Characters + "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0aaa\u0ac7\u0a95 \u0a9a\u0abe\u0ab2 \u0aa1\u0aac\u0ab2 \u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0a85\u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0ab6\u0ac9 \u0ab8\u0abe\u0a88\u0aa1 \u0ab6\u0ac9 \u0aac\u0acd\u0ab2\u0abe\u0a87\u0aa8\u0acd\u0aa1 \u0ab0\u0aae\u0acb \u0ab0\u0aae\u0acb \u0aa8\u0acb  \u0ab2\u0abf\u0aae\u0abf\u0a9f \u0aae\u0ac1\u0a96\u0acd\u0aaf \u0aae\u0ac7\u0aa8\u0ac1 \u0a89\u0a9a\u0acd\u0a9a \u0ab8\u0acd\u0a95\u0acb\u0ab0 \u0ab0\u0aae\u0acb ";

            FreeTypeFontGenerator.FreeTypeFontParameter parameterBig = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameterBig.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 10);
            parameterBig.color = Color.WHITE;
            parameterBig.characters = Characters + "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0aaa\u0ac7\u0a95 \u0a9a\u0abe\u0ab2 \u0aa1\u0aac\u0ab2 \u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0a85\u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0ab6\u0ac9 \u0ab8\u0abe\u0a88\u0aa1 \u0ab6\u0ac9 \u0aac\u0acd\u0ab2\u0abe\u0a87\u0aa8\u0acd\u0aa1 \u0ab0\u0aae\u0acb \u0ab0\u0aae\u0acb \u0aa8\u0acb  \u0ab2\u0abf\u0aae\u0abf\u0a9f \u0aae\u0ac1\u0a96\u0acd\u0aaf \u0aae\u0ac7\u0aa8\u0ac1 \u0a89\u0a9a\u0acd\u0a9a \u0ab8\u0acd\u0a95\u0acb\u0ab0 \u0ab0\u0aae\u0acb ";

            FreeTypeFontGenerator.FreeTypeFontParameter parameterHuge = new FreeTypeFontGenerator.FreeTypeFontParameter();
            parameterHuge.size = (int) (GUI_VIEWPORT_HEIGHT /160f * 21);
            parameterHuge.color = Color.WHITE;
            parameterHuge.characters = Characters + "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 \u0aaa\u0ac7\u0a95 \u0a9a\u0abe\u0ab2 \u0aa1\u0aac\u0ab2 \u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0a85\u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0 \u0ab6\u0ac9 \u0ab8\u0abe\u0a88\u0aa1 \u0ab6\u0ac9 \u0aac\u0acd\u0ab2\u0abe\u0a87\u0aa8\u0acd\u0aa1 \u0ab0\u0aae\u0acb \u0ab0\u0aae\u0acb \u0aa8\u0acb  \u0ab2\u0abf\u0aae\u0abf\u0a9f \u0aae\u0ac1\u0a96\u0acd\u0aaf \u0aae\u0ac7\u0aa8\u0ac1 \u0a89\u0a9a\u0acd\u0a9a \u0ab8\u0acd\u0a95\u0acb\u0ab0 \u0ab0\u0aae\u0acb ";

            // As in the Marathi branch, saved before the generated fonts replace them, so
            // restoreLoadedFonts can put them back on the next call.
            loadedFonts = new BitmapFont[]{Resources.FontSmall, Resources.FontNormal, Resources.FontBig, Resources.FontHuge};
            Resources.FontSmall = generator.generateFont(parameter);
            Resources.FontNormal = generator.generateFont(parameterNormal);
            Resources.FontBig = generator.generateFont(parameterBig);
            Resources.FontHuge = generator.generateFont(parameterHuge);
            // As on the loaded fonts, the colour tags of Blind and Seen are read as markup.
            Resources.FontSmall.getData().markupEnabled = Resources.FontNormal.getData().markupEnabled =
                    Resources.FontBig.getData().markupEnabled = Resources.FontHuge.getData().markupEnabled = true;
            generator.dispose();

            // See stays English here. Seen keeps the English word inside its colour tags, while
            // Blind gets the escaped text.
            See = "See";
            Pack = "\u0aaa\u0ac7\u0a95";
            Chaal = "\u0a9a\u0abe\u0ab2";
            DOuble = "\u0aa1\u0aac\u0ab2";
            Show = "\u0ab6\u0ac9";
            SideShow = "\u0ab8\u0abe\u0a88\u0aa1 " + Show;
            Blind = "[#E64A45]\u0aac\u0acd\u0ab2\u0abe\u0a87\u0aa8\u0acd\u0aa1[]";
            Seen = "[#66CC66]Seen[]";
            Accept = "\u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0";
            Denied = "\u0a85\u0ab8\u0acd\u0ab5\u0ac0\u0a95\u0abe\u0ab0";
            Play = "\u0ab0\u0aae\u0acb";
            PlayNoLimit = "\u0aa8\u0acb \u0ab2\u0abf\u0aae\u0abf\u0a9f \u0ab0\u0aae\u0acb";
            GamePaused = "\u0a97\u0ac7\u0aae \u0aa5\u0a82\u0aac\u0abe\u0ab5\u0acd\u0aaf\u0acb";
            Resume = "\u0ab0\u0aae\u0acb";
            HighScore = "\u0a89\u0a9a\u0acd\u0a9a \u0ab8\u0acd\u0a95\u0acb\u0ab0";
            MainMenu = "\u0aae\u0ac1\u0a96\u0acd\u0aaf \u0aae\u0ac7\u0aa8\u0ac1";
            ShareDesc = "You will share your Unique Code, Which will Give your\n" +
                    "Friends Free 2 Lakh Chips, Ask them to Install this\n" +
                    "Game and Share their Code so you can Enter\n" +
                    "Friends Code in Earn Chips window and\n" +
                    "Get free 2 Lakh Chips too!\n";
            // Unlike Marathi, Share and Close stay English in this branch.
            Share = "Share";
            Close = "Close";
            EnterFriendsCode = "Enter Friend's Code here!";
            Paste = "Paste";
            GoCode = "Go!";
            BuyChip = "Buy Chips";
            ShareandEarn = "Share and Earn\n upto 1 Crore";
            ChipShop = "Chips Shop";
            EarnMoreChips = "Earn More Chips";
            CannotPlayWithoutChips = "Cannot Play Without Chips";
            OutofChips = "Out of Chips";
            EarnChipNote = "Note: To Earn Chips you need Internet\n" +
                    "Please Connect to Internet if you haven't Already";
            DailyBonus = "Daily Bonus";
            Congatulations = "Congatulations!!!";
            KeepComingDaily = "Keep Coming Daily";
            Help = "Help";
            HelpText1 = "► Limited: Limited Double (Raise), and\n" +
                    "    only 4 Blinds max.";
            HelpText2 = "► Unlimited: No limits on Double (Raise) or\n" +
                    "    Blinds you play\n" +
                    "\n" +
                    "High Set of Cards Wins !";
            HelpText3 = "1. Trail: All Rank Same";
            HelpText4 = "2. Pure Sequence: Run with All Same Suit";
            HelpText5 = "3. Sequence: Run";
            HelpText6 = "4. Colour: All Same Suit";
            HelpText7 = "5. Pair: 2 cards of Same Rank";
            HelpText8 = "6. High Cards";
            HelpText9 = "Rules";
            HelpText10 = "Boot Value: initial Amount you put to\n" +
                    "participate in game";
            HelpText11 = "Chaal: Amount you put to keep playing";
            HelpText12 = "Double: Amount you put to Raise Chaal by\n" +
                    "double and Keep Playing";
            HelpText13 = "Side Show: Ask Player to your Right to\n" +
                    "see cards and pack one with lowest cards\n" +
                    "by giving chaal value";
            HelpText14 = "Pack: Leave Game without putting money";
            HelpText15 = "Blind: Cards not seen pays chaal value\n" +
                    "to keep playing";
            HelpText16 = "Seen: Cards seen has to Pay twice chaal\n" +
                    "value to keep playing ";

            YourBalanceis = "Your Balance is";
            AddedtoYourAccount = "Added to Your Account";
            YourPreviousdataRestored = "Your Previous data Restored";
            // As in the Marathi branch, fills Boot to WatchVideoAd with the shared English texts.
            setEnglishTableAndMenuTexts();
        }  
    }
    
    /**
     * The English texts from Boot to WatchVideoAd, which the Marathi and Gujarati branches show.
     * languageString reads "Language".
     */
    private static void setEnglishTableAndMenuTexts() {
        // These values must be kept in step with the English branch by hand: an English text
        // changed there and not here keeps its old wording for Marathi and Gujarati.
        Boot = "Boot";
        ChaalLimit = "Chaal Limit";
        PotLimit = "Pot Limit";
        UnlimitedChaalPot = "Unlimited Chaals and Pot";
        GameWillStartin = "Game will Start in";
        SSLost = "SS Lost";
        SSWon = "SS Won";
        Won = "Won";
        Lost = "Lost";
        PotReached = "Pot Reached";
        WonBy = "Won by";
        You = "You";
        languageString = "Language";
        MoreChips = "More Chips";
        Level = "Level";
        Chips = "Chips";
        HandsWon = "Hands Won";
        Day = "Day";
        Today = "Today";
        WatchAdandgetFreeChips = "Watch Ad and\n" +
                "get Free\n" +
                "5000 Chips";
        WatchVideoAd = "Watch Ad";
    }

    /**
     * The fonts that Resources loaded, kept while fonts generated for Marathi or Gujarati stand in
     * their place, and null while the loaded fonts are in use.
     */
    private static BitmapFont[] loadedFonts;

    /**
     * Releases the fonts generated for Marathi or Gujarati and puts the loaded fonts back.
     */
    private static void restoreLoadedFonts() {
        // Null means no generated fonts are in place, as on the first call or after English or
        // Hindi, so nothing is disposed or replaced.
        if (loadedFonts == null)
            return;
        // Disposes the four fonts made by the last Marathi or Gujarati call, freeing their
        // textures before the references to them are overwritten below.
        Resources.FontSmall.dispose();
        Resources.FontNormal.dispose();
        Resources.FontBig.dispose();
        Resources.FontHuge.dispose();
        // Indexes 0 to 3 follow the order in which both branches saved the fonts: Small, Normal,
        // Big, Huge.
        Resources.FontSmall = loadedFonts[0];
        Resources.FontNormal = loadedFonts[1];
        Resources.FontBig = loadedFonts[2];
        Resources.FontHuge = loadedFonts[3];
        // Cleared so that a second call returns at once instead of disposing the loaded fonts now
        // back in Resources.
        loadedFonts = null;
    }

    /**
     * Maps an English key to the current language's text. A null key gives an empty string, and so
     * does any key not listed.
     */
    public static String GetTranslatedString(String orig) {
    	if(orig==null) return "";
    	// Keys are compared ignoring case against the TypeOfDecisions constant names, so "PACK"
    	// and "pack" both match. "sideshow" matches SideShow's name, but "Side Show" with a space
    	// matches nothing and gives "".
    	if(orig.equalsIgnoreCase(TypeOfDecisions.Pack.name())) {
    		return Pack;
    	}else if(orig.equalsIgnoreCase(TypeOfDecisions.Chaal.name())) {
    		return Chaal;
    	}else if(orig.equalsIgnoreCase(TypeOfDecisions.Double.name())) {
    		return DOuble;
    	}else if(orig.equalsIgnoreCase(TypeOfDecisions.SideShow.name())) {
    		return SideShow;
    	}else if(orig.equalsIgnoreCase("Show")) {
    		return Show;
    	}
    
    	else if(orig.equalsIgnoreCase("SS Won")) {
    		return SSWon;
    	}else if(orig.equalsIgnoreCase("SS Lost")) {
    		return SSLost;
    	}else if(orig.equalsIgnoreCase("Lost")) {
    		return Lost;
    	}	else if(orig.equalsIgnoreCase("Won")) {
    		return Won;
    	}
    	else if(orig.equalsIgnoreCase("SS Denied")) {
    		return Denied;
    	} 
    	else 		
    		return "";
    }


}
