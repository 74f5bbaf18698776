/*
 * Reads key|value pairs from the /settings.txt resource into a static table and serves them as
 * strings, fonts, ints, Time values and locale-suffixed strings. getString loads the file through
 * silentInitTextRes while initialized is false, then looks the key up. Every typed getter goes
 * through getString, so a missing key reaches them as a single space. Integer parsing falls back
 * to 0, and getTime passes the value on to Time.
 */
package com.am.gameblockapplib.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Settings
{
    public static final String MICROEDITION_PLATFORM = "microedition.platform";
    private static Hashtable text = new Hashtable();
    public static final String SEPARATOR = "|";
    private static boolean initialized = false;
    public static final String PATH_TO_BLOCKER_SETTINGS = "/settings.txt";

    public static void initTextRes() throws IOException
    {
        // readFile is an instance method, hence the throwaway instance. Entries are added to the
        // static table without clearing it, so a key read again is overwritten.
        new Settings().readFile(PATH_TO_BLOCKER_SETTINGS);
    }

    /**
     * Logs and swallows read errors so getString falls back to its placeholder.
     * UnsupportedEncodingException extends IOException, so its catch must stay first.
     */
    private static void silentInitTextRes() {
        try {
            initTextRes();
        } catch (UnsupportedEncodingException e) {
            System.err.println("Wrong encoding in " + PATH_TO_BLOCKER_SETTINGS);
            e.printStackTrace();
        } catch (IOException e) {
            System.err.println("Error reading file " + PATH_TO_BLOCKER_SETTINGS);
            e.printStackTrace();
        }
    }

    public static String getString(String key) {
        if (!initialized)
            silentInitTextRes();

        // A missing key yields a single space rather than null, so callers may call methods on the
        // result without a null check. getLocalizedString uses that space as its not-found marker.
        String result = null;
        Object value = text.get(key);
        if (value != null)
        {
            result = (String) value;
        }
        else
        { result = " ";
        }
        return result;
    }

    /**
     * SMALL and LARGE pick those sizes; any other value, including the missing-key space, gives
     * medium. All three are proportional italic.
     */
    public static Font getFont(String key) {
        String fontName = getString(key);
        if(fontName.equals("SMALL")) return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
        if(fontName.equals("LARGE")) return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_LARGE);
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);

    }

    /**
     * The platform locale is cut to two letters and upper-cased, so en-US looks up KEY_EN. On a
     * miss it logs and returns the unsuffixed key's value.
     */
    public static String getLocalizedString(String key) {
        String locale = System.getProperty("microedition.locale");
        if(locale.length()>2) locale = locale.substring(0,2);
        locale = locale.toUpperCase();
        String localizedKey = key + "_" + locale;
        String localizedValue = getString(localizedKey);
        if(localizedValue.equals(" ")){
            System.out.println( "[Settings] Warning: Can not find localized (locale = " +locale+ ") for key = " + localizedKey);
            localizedValue = getString(key);
        }
        return localizedValue;

    }

    /**
     * Each non-empty line is split on |. Lines with fewer than two parts, or whose key starts with
     * //, are skipped. Only the first two parts are kept, so a|b|c stores b under a.
     */
    private void readFile(String filename) throws UnsupportedEncodingException, IOException
    {
        Reader reader = new InputStreamReader(getClass().getResourceAsStream(filename),"UTF-8");
        String line = null;
        try
        {
            while ((line = readLine(reader)) != null)
            {
                if (line.length() == 0) continue;
                String result[] = split(line, SEPARATOR);
                if(result.length < 2 || result[0].startsWith("//") ) continue;
                text.put(result[0], result[1]);
            }
        }
        catch (IOException e)
        {
            // Rethrown unchanged; the finally block closes the reader on both paths.
            throw e;
        }
        finally
        {
            reader.close();
        }
    }

    /**
     *
     * @param key
     * @return Each time new instance returned;
     */
    public static Time getTime(String key){
        // A value of 1:30 becomes 1 minute 30 seconds through Time's colon split. The missing-key
        // space makes Integer.valueOf throw NumberFormatException inside Time.
        String timeString = getString(key);
        System.out.println("time = " + timeString);
        return new Time(timeString);
    }

    /**
     * Reads one char at a time up to \n and drops every \r, so CRLF files give the same lines.
     * Null comes back only when the stream ends before any char, so a last line without a newline
     * is still returned.
     */
    private String readLine(Reader reader) throws IOException
    {
        int ch = reader.read();
        if (ch == -1) return null;
        StringBuffer string = new StringBuffer("");
        while ((ch != -1) && (ch != '\n'))
        {
            if (ch != '\r')
            {
                string.append((char) ch);
            }
            ch = reader.read();
        }
        return string.toString();
    }

    /**
     * Literal split, not a regex split, that keeps empty pieces: "a||b" gives a, empty, b. A
     * string without the separator gives a one-element array, so the result is never empty. Time
     * also uses it with ":".
     */
    static String[] split(String original, String separator)
    {
        Vector nodes = new Vector();
        int index = original.indexOf(separator);
        while (index >= 0)
        {
            nodes.addElement(new String(original.substring(0, index)));
            original = original.substring(index + separator.length());
            index = original.indexOf(separator);
        }
        nodes.addElement(original);
        String[] result = new String[nodes.size()];
        if (nodes.size() > 0)
        {
            for (int loop = 0; loop < nodes.size(); loop++)
            {
                result[loop] = (String) nodes.elementAt(loop);
            }
            return result;
        }
        return result;
    }



    static public int getInt(String key){
        // Decimal parse.
        return getInt(key, 10);
    }

    /**
     * Returns 0 after logging when the value is not a number in the given radix, including the
     * missing-key space, so 0 cannot be told apart from a failure. With radix 16, "ff" gives 255.
     */
    public static int getInt(String key, int radix){
        int i = 0;
        try{
            i = Integer.parseInt(getString(key),radix);
        }
        catch(NumberFormatException nfe){
            System.out.println("[Settings] ERROR: Using getInt for key " + key
                    + ". Value for this key is not int! (Value = "+ getString(key) + ", radix = " + radix +")");
        }
        return i;
    }

}
