/*
 * Loads UI strings from a per-language resource, /strings_<lang>.txt, chosen from the first two
 * letters of the microedition.locale property, and serves them as strings and fonts. The first
 * getString picks and caches the locale, reads the file into a static table and sets initialized,
 * so later calls only look up keys. If the localized file is missing, it falls back to
 * /strings_en.txt. Other read failures are logged and the table keeps whatever was read. A missing
 * key reads as a single space.
 */
package com.am.gameblockapplib.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class UiSettings {
    public static final String MICROEDITION_PLATFORM = "microedition.platform";
    public static final String MICROEDITION_LOCALE = "microedition.locale";

    public final static String DEFAULT_LOCALE = "_en";
    public final static String EN = "en";
    public final static String ES = "es";
    public final static String DE = "de";
    public final static String FR = "fr";
    public final static String PT = "pt";
    public final static String IT = "it";
    public final static String RU = "ru";
    public final static String ZH = "zh";


    /**
     * Maps a two-letter code to a file suffix and is filled by identifyLocale from strKey and
     * strLocale.
     */
    private static Hashtable listLocale = new Hashtable();
    public static final String TXT = ".txt";//расширение файла

    private static String pathToFolder = "/"; //путь к папке с файлами
    private static String prefixForFiles = "strings"; //префикс для названия файлов

    /**
     * Must stay index-aligned with strKey: strKey[i] maps to strLocale[i], so "de" maps to "_de".
     */
    private static String strLocale[] =
            new String [] {"_en", "_es", "_de", "_ru", "_fr", "_it", "_pt", "_zh"};
    private static String strKey[] =
            new String [] {"en", "es", "de", "ru", "fr", "it", "pt", "zh"};
    /**
     * The chosen suffix, such as _de. It is resolved once and replaced by DEFAULT_LOCALE after a
     * failed load.
     */
    private static String locale;

    private static Hashtable text = new Hashtable();
    public static final String SEPARATOR = "|";
    private static boolean initialized = false;

    private static void initTextRes(String filename) throws UnsupportedEncodingException, IOException
    {
        //очищаем данные из text Hashtable if not empty
        if(!text.isEmpty() ) text.clear();
        // The table is cleared first so that keys from an earlier file don't outlive a reload.
        new UiSettings().readFile(filename);
    }

    //инициализация hashtable
    private static void silentInitTextRes()
    {
        //путь к файлу для чтения
        StringBuffer pathToTextFile = new StringBuffer();
        //определение языка системы
        if(locale == null){
            locale = identifyLocale();
            System.out.println("Locale is: " + locale);
        }

        // With locale _de the path is /strings_de.txt.
        pathToTextFile.append(pathToFolder)
                .append(prefixForFiles)
                .append(locale).append(TXT);

        try {
            initTextRes(pathToTextFile.toString());//пробуем загрузить данные
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        } catch (NullPointerException e)
        {
            // A missing resource surfaces here: getResourceAsStream returns null and
            // InputStreamReader rejects null with NullPointerException. The
            // UnsupportedEncodingException catch must stay ahead of the IOException catch, its
            // superclass.
            System.err.println("    "+"!!!!NOT FOUND "+
                    pathToTextFile.toString()+" FILE! "+
                    "SET DEFAULT EN!");
            //если не смогли, то загужаем английский файл strings_en.txt
            locale = DEFAULT_LOCALE;
            //очищаем old path
            pathToTextFile.delete(0, pathToTextFile.length());
            //новый путь
            pathToTextFile.append(pathToFolder)
                    .append(prefixForFiles)
                    .append(locale).append(TXT);
            // If the English file is also absent, the table stays empty and every key yields a
            // single space.
            try {
                initTextRes(pathToTextFile.toString());
            } catch (UnsupportedEncodingException e1)
            {
                System.err.println("Unsupported Encoding by " +
                        "files "+pathToTextFile.toString());
                e1.printStackTrace();
            } catch (IOException e1)
            {
                e1.printStackTrace();
            } catch (NullPointerException e1)
            {
                System.err.println("    "+"!!!!NOT FOUND "+
                        pathToTextFile.toString()+" FILE!");
                e1.printStackTrace();
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        // Set even after failures, so a missing file is not retried and getString keeps returning
        // placeholders.
        initialized = true; //флаг инициализации
    }


    /**
     * Examples: ru-RU becomes ru and then _ru; an unlisted code such as ja gives _en. The code is
     * not upper-cased, so it must match the lowercase strKey entries.
     */
    private static String identifyLocale() {
        //заполняем таблицу для поиска
        if (listLocale.isEmpty())
        {
            for (int i = 0; i < strLocale.length; i++)
            { listLocale.put(strKey[i], strLocale[i]);}
        }
        //получаем локаль
        String locale = System.getProperty(MICROEDITION_LOCALE);
        //изменяем строку
        if (locale.length()>2){ locale = locale.substring(0, 2); }
        //для дебага
        System.out.println("in locale "+locale);
        //результат
        String result = null;
        //ищем в таблице
        Object value = listLocale.get(locale);
        System.out.println("value "+value);
        //если в таблице нашли ключ
        if (value != null)
        {  result = (String) value; }
        else { result = DEFAULT_LOCALE; }
        return result;
    }

    /**
     * Missing keys give a single space, not null, so callers may call methods on the result
     * directly.
     */
    public static String getString(String key) {
        if (!initialized)
            silentInitTextRes();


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
     * SMALL and LARGE pick those sizes; anything else, including the missing-key space, gives
     * medium. All three are proportional italic.
     */
    public static Font getFont(String key) {
        String fontName = getString(key);
        if(fontName.equals("SMALL")) return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
        if(fontName.equals("LARGE")) return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_LARGE);
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);

    }

    /**
     * Skips empty lines, lines with fewer than two |-separated parts and keys starting with //. It
     * keeps only the first two parts, so a|b|c stores b under a.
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
            throw e;
        }
        finally
        {
            reader.close();
        }
    }

    /**
     * Drops every \r so CRLF files read the same. It returns null only at end of stream before any
     * char, so a last unterminated line is kept.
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
     * Literal split that keeps empty pieces, so "a||b" gives a, empty, b. Input without the
     * separator gives a one-element array.
     */
    private String[] split(String original, String separator)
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
}
