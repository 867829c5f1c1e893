/*
 * Keeps the game's persistent settings and progress in one libGDX Preferences store, and can back
 * up part of it to an encrypted file or a server and restore it from that file. `initprefs` must
 * run first: it opens the store, seeds defaults, and may restore from the external file. Every
 * setter flushes straight away, so each value is on disk as soon as it is written. `SaveInFile`
 * and `SaveOnline` build the same list of `SavingObject` entries, turn it into JSON and encrypt it
 * with `Cryption`; `Restore` undoes those steps. `TimeChangedReceiver` opens `SharedPreferences`
 * under the same store name and uses the keys `notopenedcount`, `midnighthappened` and `date`.
 */
package com.garrinor.offlineteenpatti.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.badlogic.gdx.utils.Json;
import com.garrinor.offlineteenpatti.TeenPattiGame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SavedThings {

    /**
     * Null until `initprefs` runs, and every accessor below uses it, so calling any of them
     * earlier throws.
     */
    private static Preferences prefs;

    /**
     * Starts true and is set to false only when `Restore` applies a backup whose unique code
     * matches this device's.
     */
    public static boolean ShowFirstAward = true;

    private static final String UniqueCodeKey = "uniquecode";
    private static final String SoundKey = "playsound";
    private static final String LanguageKey = "language";
    private static final String DateKey = "date";
    private static final String DealerKey = "dealer";
    /**
     * The key prefixes are joined with a slot number, so money for slot 3 is kept under
     * "player_money_3".
     */
    private static final String PlayerMoneyKey = "player_money_";
    private static final String LevelKey = "level_";
    private static final String BonusNumber = "bonusnumber";
    private static final String CodeKey = "code_";
    private static final String CodeCountKey = "codecount";


    /**
     * Each default is written only when its key is missing, so values from earlier runs are kept;
     * `notopenedcount` is the one key reset on every call.
     */
    public static void initprefs() {
        prefs = Gdx.app.getPreferences("Teen-Patti-2741");

        /**
         * Unique Code set
         */
        if (!prefs.contains(UniqueCodeKey) && !TeenPattiGame.nativeinterface.getUniqueID().isEmpty()) {
            prefs.putString(UniqueCodeKey, TeenPattiGame.nativeinterface.getUniqueID());
        }

        /**
         * Level Count set
         */
        if (!prefs.contains(LevelKey + "" + 1)) {
            prefs.putInteger(LevelKey + "" + 1, 1);
        }
        if (!prefs.contains(LevelKey + "" + 2)) {
            prefs.putInteger(LevelKey + "" + 2, 1);
        }
        if (!prefs.contains(LevelKey + "" + 3)) {
            prefs.putInteger(LevelKey + "" + 3, 1);
        }
        if (!prefs.contains(LevelKey + "" + 4)) {
            prefs.putInteger(LevelKey + "" + 4, 1);
        }
        if (!prefs.contains(LevelKey + "" + 5)) {
            prefs.putInteger(LevelKey + "" + 5, 1);
        }

        /**
         * Dates set
         */
        if (!prefs.contains(DateKey)) {
            prefs.putLong(DateKey, System.currentTimeMillis());
        }

        /**
         * Money Set
         */

        if (!prefs.contains(PlayerMoneyKey + "" + 1)) {
            prefs.putLong(PlayerMoneyKey + "" + 1, 100000L);
        }
        if (!prefs.contains(PlayerMoneyKey + "" + 2)) {
            prefs.putLong(PlayerMoneyKey + "" + 2, 100000L);
        }
        if (!prefs.contains(PlayerMoneyKey + "" + 3)) {
            prefs.putLong(PlayerMoneyKey + "" + 3, 100000L);
        }
        if (!prefs.contains(PlayerMoneyKey + "" + 4)) {
            prefs.putLong(PlayerMoneyKey + "" + 4, 100000L);
        }
        if (!prefs.contains(PlayerMoneyKey + "" + 5)) {
            prefs.putLong(PlayerMoneyKey + "" + 5, 100000L);
        }

        // Opening the app starts this count again; `TimeChangedReceiver` adds one at each midnight
        // date change and schedules a reminder alarm once it reaches 3.
        prefs.putInteger("notopenedcount", 0);
        // The flush comes before `Restore`, so the seeded defaults are saved even when the restore
        // fails part way.
        prefs.flush();

        // `getfirststart` stays true until `setfirststart` is called, and nothing in this class
        // calls it, so a restore is tried on every init until a caller does.
        if (getfirststart()) {
            Restore();
        }
    }

    /**
     * set and get Previous Bonus Number
     */
    public static void setBonusNumber(int num) {
        prefs.putInteger(BonusNumber, num);
        prefs.flush();
    }

    /**
     * Returns 0 if no bonus number has been stored yet.
     */
    public static int getBonusNumber() {
        return prefs.getInteger(BonusNumber, 0);
    }

    /**
     * Set Language
     */
    public static void setLanguage(String code) {
        prefs.putString(LanguageKey, code);
        prefs.flush();
    }

    public static String getLanguage() {
        return prefs.getString(LanguageKey);
    }

    /**
     * get Unique Code
     */
    public static String getUID() {
        return prefs.getString(UniqueCodeKey);
    }

    public static void setfirststart() {
        prefs.putBoolean(FirstStartKey, false);
        prefs.flush();
    }

    public static boolean getfirststart() {
        return prefs.getBoolean(FirstStartKey, true);
    }

    public static void setplaySound(boolean playSound) {
        prefs.putBoolean(SoundKey, playSound);
        prefs.flush();
    }

    private static final String FirstStartKey = "firststart";

    public static boolean getplaySound() {
        return prefs.getBoolean(SoundKey, true);
    }

    public static void setdate(long millis) {
        prefs.putLong(DateKey, millis);
        prefs.flush();
    }

    /**
     * When no date is stored, the current time is returned, so a missing date looks like "now".
     */
    public static long getdate() {
        return prefs.getLong(DateKey, System.currentTimeMillis());
    }

    public static void setlevel(int id, int level) {
        prefs.putInteger(LevelKey + "" + id, level);
        prefs.flush();
    }

    public static int getlevel(int id) {
        // The default of 1 matches the level seeded in `initprefs`.
        return prefs.getInteger(LevelKey + "" + id, 1);
    }

    public static void setdealer(int dealer) {
        prefs.putInteger(DealerKey, dealer);
        prefs.flush();
    }

    public static int getdealer() {
        return prefs.getInteger(DealerKey, 5);
    }

    public static void setmoney(int id, long money) {
        prefs.putLong(PlayerMoneyKey + "" + id, money);
        prefs.flush();
    }

    public static long getmoney(int id) {
        // The default of 100000 matches the amount seeded in `initprefs`.
        return prefs.getLong(PlayerMoneyKey + "" + id, 100000);
    }

    /**
     * save Entered Codes
     */

    public static int getCodeCount() {
        return prefs.getInteger(CodeCountKey, 0);
    }

    public static void setCodeCount(int count) {
        prefs.putInteger(CodeCountKey, count);
        prefs.flush();
    }

    /**
     * Codes are numbered from 1, so number 2 is stored under "code_2"; the count under `codecount`
     * is not changed here and must be set on its own with `setCodeCount`.
     */
    public static void StoreEnteredCode(int number, String code) {
        prefs.putString(CodeKey + "" + number, code);
        prefs.flush();
    }

    public static String getPreviousCodes(int count) {
        // Returns "Empty" for a slot that was never filled; both save methods stop at the first
        // such slot.
        return prefs.getString(CodeKey + "" + count, "Empty");
    }

    /**
     * Save and get that Midnight Has happend
     */

    public static void setMidNightHappened(boolean happened) {
        prefs.putBoolean("midnighthappened", happened);
        prefs.flush();
    }

    public static boolean getMidNightHappened() {
        // `TimeChangedReceiver` sets this to true when the date changes at exactly 00:00.
        return prefs.getBoolean("midnighthappened", false);
    }


    /**
     * Save in file and retrive
     */

    public static void SaveInFile() {
        // Every exception ends in the generic message below, so the caller cannot tell a failed
        // save from a successful one.
        try {
            // Nothing is written unless the native interface reports that external storage is
            // allowed.
            if (TeenPattiGame.nativeinterface.ifSDAllowed()) {

                FileHandle saveFile = Gdx.files.external("Teen Patti Player/puxuptu");
                if (!saveFile.exists()) {
                    try {
                        // If creating the file fails, the error is only printed and the method
                        // goes on; `writeString` then tries again, and anything it throws is
                        // caught by the outer catch.
                        saveFile.file().createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        System.out.println("Error: File creating " + e.getMessage());
                    }
                }
                // The layout is by position: index 0 unique code, 1 money of slot 5, 2 level of
                // slot 5, 3 language, 4 code count, then the codes in order from index 5.
                // `Restore` reads these same indices, so the order must stay the same.
                ArrayList<SavingObject> entries = new ArrayList<SavingObject>();
                entries.add(new SavingObject().setObject(getUID()));
                entries.add(new SavingObject().setObject(Long.toString(getmoney(5))));
                entries.add(new SavingObject().setObject(Integer.toString(getlevel(5))));
                entries.add(new SavingObject().setObject(getLanguage()));
                entries.add(new SavingObject().setObject(Integer.toString(getCodeCount())));

                // The loop stops at the first slot that reads "Empty", so fewer codes than the
                // count at index 4 can be written. For example, with a count of 3 and `code_2`
                // missing, only `code_1` is saved.
                for (int i = 1; i <= getCodeCount(); i++) {
                    SavingObject codeEntry = new SavingObject().setObject(getPreviousCodes(i).trim());
                    if (codeEntry.getValue().equals("Empty")) break;
                    entries.add(codeEntry);
                }

                Json json = new Json();
                String result = json.toJson(new SavingObjectArray().setList(entries));
                result = Cryption.encrypt(result);
                // Passing false replaces the file's contents instead of appending to them.
                saveFile.writeString(result, false);
                System.out.println("File Saved!");
            }
        } catch (Exception e) {
            System.out.println("Error saving file!");
        }
    }

    /**
     * The backup is applied only when its stored unique code equals this device's. Each setter
     * flushes on its own, so if an exception is thrown part way, the values written before it stay
     * and the rest is skipped without notice.
     */
    private static void Restore() {
        if (TeenPattiGame.nativeinterface.ifSDAllowed()) {

            FileHandle saveFile = Gdx.files.external("Teen Patti Player/puxuptu");
            if (saveFile.exists()) {
                try {
                    String contents = saveFile.readString();
                    contents = Cryption.decrypt(contents);
                    Json json = new Json();
                    SavingObjectArray saved = json.fromJson(SavingObjectArray.class, contents);
                    System.out.println("GUID: " + saved.getList().get(0).getValue());

                    if (saved.getList().get(0).getValue().equals(getUID())) {

                        setmoney(5, Long.parseLong(saved.getList().get(1).getValue()));
                        setlevel(5, Integer.parseInt(saved.getList().get(2).getValue()));
                        setLanguage(saved.getList().get(3).getValue());

                        setCodeCount(Integer.parseInt(saved.getList().get(4).getValue()));

                        // Code `i` sits at list index `i + 4`; for example, `i = 1` reads index 5,
                        // just after the count at index 4.
                        for (int i = 1; i <= Integer.parseInt(saved.getList().get(4).getValue()); i++) {
                            StoreEnteredCode(i, saved.getList().get(i + 4).getValue());
                        }

                        ShowFirstAward = false;
                    }

                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * Builds the same encrypted payload as `SaveInFile` and sends it as form fields `device_id`
     * and `data` in a POST request.
     */
    public static void SaveOnline() {
        ArrayList<SavingObject> entries = new ArrayList<SavingObject>();
        entries.add(new SavingObject().setObject(getUID()));
        entries.add(new SavingObject().setObject(Long.toString(getmoney(5))));
        entries.add(new SavingObject().setObject(Integer.toString(getlevel(5))));
        entries.add(new SavingObject().setObject(getLanguage()));
        entries.add(new SavingObject().setObject(Integer.toString(getCodeCount())));

        for (int i = 1; i <= getCodeCount(); i++) {
            SavingObject codeEntry = new SavingObject().setObject(getPreviousCodes(i).trim());
            if (codeEntry.getValue().equals("Empty")) break;
            entries.add(codeEntry);
        }

        Json json = new Json();
        String result = json.toJson(new SavingObjectArray().setList(entries));
        result = Cryption.encrypt(result);

        Map<String, String> data = new HashMap<String, String>();
        data.put("device_id", getUID());
        data.put("data", result);

        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.POST);
        // The target address can be overridden with the `teenpatti.sync.url` system property.
        request.setUrl(System.getProperty("teenpatti.sync.url", "http://sync-server.example/teenpatti.php"));
        request.setContent(HttpParametersUtils.convertHttpParameters(data));

        // The request runs asynchronously and returns at once; the listener only prints the
        // outcome, and nothing in the store changes either way.
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                System.out.println(httpResponse.getResultAsString());
            }

            public void failed(Throwable t) {
                System.out.println("Failded: " + t.toString());
            }

            public void cancelled() {
                System.out.println("Canceled");
            }
        });
    }
}
