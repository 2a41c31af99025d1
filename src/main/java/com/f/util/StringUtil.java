/*
 * Static helpers for quoted strings, String-keyed Hashtables, and joining or splitting on a
 * delimiter string.
 */
package com.f.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class StringUtil {
    /**
     * If the object is a quoted string, then this will strip the quotes.
     */
    static Object unquote(Object o){
        if ( o instanceof String ){
            if ( ((String)o).endsWith("\"") && ((String)o).startsWith("\"") ){
                o = ((String)o).substring(1,((String)o).length()-1);
            }
        } 
        return o;
    }
    
    
    /**
     * Joins the keys in the hashtable, delimited by the delimiter
     */
    public static String joinKeys(Hashtable t, String delimiter){
        return joinKeysExcluding(t, delimiter, null);
    }
    
    /**
     * Keys containing foo anywhere are skipped, and a null foo keeps all keys. Order follows the
     * Hashtable's enumeration, and every key must be a String or the cast throws.
     */
    public static synchronized String joinKeysExcluding(Hashtable t, String delimiter, String foo){
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;
        Enumeration e = t.keys();
        while ( e.hasMoreElements() ){
            String key = (String)e.nextElement();
            if ( foo != null && key.indexOf(foo) != -1){
                continue;
            }
            if ( isFirst ){
                sb.append(key);
                isFirst = false;
            } else {
                sb.append(delimiter).append(key);
            }
        }
        return sb.toString();
    }
    
    
    public static String join(String[] vals, String delimeter){
        // Null or empty input and a null delimiter all give "". Otherwise ["a","b","c"] with ","
        // gives "a,b,c", and null elements print as "null".
        if ( vals == null || vals.length == 0 || delimeter == null ){
            return "";
        };
        StringBuffer sb = new StringBuffer();
        for ( int i=0; i<vals.length-1; i++ ){
            sb.append(vals[i]).append(delimeter);
        }
        sb.append(vals[vals.length-1]);
        return sb.toString();
    }
    
    /**
     * First counts the delimiters to size the array, then copies the pieces. Example "a,,b" with
     * ",": "a" is taken, then val becomes ",,b" and "" is taken, then val becomes ",b" and "b" is
     * taken, giving ["a","","b"]. val and delimeter must be non-null.
     */
    public static String[] split(String val, String delimeter){
        int counter = 0;
        String val2 = val;
        int nvals = 0;
        int cursor;
        while ( (cursor=val2.indexOf(delimeter)) !=-1 ){
            val2 = val2.substring(cursor+delimeter.length());
            nvals++;
        }
        String[] out = new String[nvals+1];
        do {
            // the first value starts at the beginning, later ones right after a delimeter
            int start = cursor == -1 ? 0 : cursor+delimeter.length();
            // val begins with the previous delimiter after the first pass, so the search starts at
            // start to skip it.
            int next = val.indexOf(delimeter, start);
            if ( next != -1 ){
                out[counter] = val.substring(start, next);
                val = val.substring(next);
                counter++;
            } else {
                // add in the final string after the last delimeter
                out[counter] = val.substring(start);
                val = val.substring(start);
                counter++;
            }
            cursor = val.indexOf(delimeter);
        } while ( cursor != -1 );
        return out;
    }
    
    /**
     * Order of the returned keys follows the Hashtable's enumeration, and keys must be Strings.
     */
    public static synchronized String[] keysToArray(Hashtable t){
        Vector keys = new Vector();
        int size=0;
        
        Enumeration e1 = t.keys();
        while ( e1.hasMoreElements() ){
            keys.addElement((String)e1.nextElement());
            size++;
        }
        String[] out = new String[size];
        keys.copyInto(out);
        return out;
    }
    
    /**
     * Shallow copy: the new table holds the same key and value objects. A null input returns null.
     */
    static Hashtable copyTable(Hashtable t) {
        Hashtable t2;
        if ( t == null ){
            return null;
        } else {
            t2 = new Hashtable();
            Enumeration keys = t.keys();
            while ( keys.hasMoreElements() ){
                Object key = keys.nextElement();
                Object val = t.get(key);
                t2.put(key, val);
            }
        }
        return t2;
    }
}
