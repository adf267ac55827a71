/*
 * Stateless helpers for StringBuilder appends, string concatenation, indexing counted from the end
 * of a string or list, a JSON int lookup with a parsed default, and two small arithmetic formulas.
 * Helpers that take a caller's StringBuilder append to it in place and return its whole contents,
 * so the builder keeps the added text afterwards. Null arguments follow StringBuilder rules:
 * appending a null String or Object adds "null", while the String constructor throws
 * NullPointerException.
 */
package app.text;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public abstract class TextHelper {

    // New StringBuilder holding five strings in order
    public static StringBuilder appendAll(String s1, String s2, String s3, String s4, String s5){
        // A null s1 throws here, while null later arguments become "null". The builder is returned
        // unfinished so the caller can keep appending.
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    // SingletonMap used when building maps with a single entry
    public static Map singletonMap(String key, String value){
        // Kotlin's mapOf with a single Pair gives a read-only one-entry map.
        return MapsKt.mapOf(new Pair<>(key, value));
    }

    // String concats / inline concat patterns

    public static String concat2(String s1, String s2) {
        // The + operator writes null as "null", so neither argument throws, unlike concat below.
        return s1 + s2;
    }

    public static String concat3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static char charFromEnd(int offset, String s) {
        // The offset counts from 1 at the end: with "abc", offset 1 gives 'c' and offset 3 gives
        // 'a'. An offset of 0 or above the length throws StringIndexOutOfBoundsException.
        return s.charAt(s.length() - offset);
    }

    public static int optIntOrParse(String defVal, String json, JSONObject jsonObject ){
        // parseInt runs even when the key is present, so a non-numeric defVal always throws
        // NumberFormatException.
        return jsonObject.optInt(json, Integer.parseInt(defVal));
    }

    public static float scaleAndOffset(float val, float subFactor, float mulFactor, float densityDpi) {
        // Example: val 10, subFactor 2, mulFactor 3, densityDpi 160 gives (10-2)*3+160 = 184.
        return (val - subFactor) * mulFactor + densityDpi;
    }

    public static int hashScale(String s, int offset, int scale) {
        // Int arithmetic wraps on overflow. Example: "a" hashes to 97, and with offset 3 and scale
        // 2 the result is (97+3)*2 = 200.
        return (s.hashCode() + offset) * scale;
    }

    public static Object getFromEnd(ArrayList list, int offset) {
        // Uses the same 1-based end offset, so offset 1 gives the last element. Out-of-range
        // offsets throw IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static Object getListFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    public static String formatPair(int bottom, int top, String bottomPrefix, String bottomSuffix) {
        // The result is bottomPrefix + bottom + bottomSuffix + top. Example: (1, 5, "from ", " to
        // ") gives "from 1 to 5".
        return new StringBuilder(bottomPrefix).append(bottom).append(bottomSuffix).append(top).toString();
    }

    public static String appendInt(int n, String head) {
        return new StringBuilder(head).append(n).toString();
    }

    public static String appendIntWith(int n, String head, String tail) {
        return new StringBuilder(head).append(n).append(tail).toString();

    }

    public static String appendIntAndString(int n, StringBuilder sb, String tail){
        // This changes the caller's builder, and the returned string includes any text it already
        // held.
        sb.append(n);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendLongAndString(long n, String tail, StringBuilder sb){
        sb.append(n);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendObject(Object obj, String head) {
        // append(Object) uses String.valueOf, so obj's toString is used and null becomes "null".
        return new StringBuilder(head).append(obj).toString();
    }

    public static String appendFragment(String head, Fragment fragment,  String tail) {
        return new StringBuilder(head).append(fragment).append(tail).toString();
    }

    public static String appendFile(String head, File file) {
        return new StringBuilder(head).append(file).toString();
    }

    public static String concat(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    // Three-part and five-part concatenations
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    // Append helpers used when using an existing StringBuilder variable
    public static String appendHex(StringBuilder sb, int n) {
        // Hex output treats n as unsigned, in lower case with no prefix: 255 gives "ff" and -1
        // gives "ffffffff".
        sb.append(Integer.toHexString(n));
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int number, char appendage) {
        sb.append(number);
        sb.append(appendage);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String one, String two) {
        sb.append(one);
        sb.append(two);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String one, String two, String three, String four) {
        sb.append(one);
        sb.append(two);
        sb.append(three);
        sb.append(four);
        return sb.toString();
    }
    public static StringBuilder newBuilderIntAndStrings(int n, String one, String two) {
        // Returns an unfinished builder holding one + n + two.
        return new StringBuilder(one).append(n).append(two);
    }

    public static StringBuilder newBuilderLongAndStrings(long n, String one, String two) {
        return new StringBuilder(one).append(n).append(two);
    }

    public static StringBuilder newBuilder(String s1) {
        // The builder starts empty and s1 is appended, so a null s1 becomes "null".
        // newBuilderThree passes s1 to the constructor instead, where null throws.
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newBuilderTwo(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderThree(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }
}
