package app.keyboard.known;

import android.util.Base64;

import java.util.LinkedHashMap;

public class KnownPackages {

    public static final String knownPackage1 = decode("");
    public static final String knownPackage2 = decode("");
    public static final String knownPackage3 = decode("");
    public static final String knownPackage4 = decode("");
    public static final String knownPackage5 = decode("");
    public static final String knownPackage6 = decode("");
    public static final String knownPackage7 = decode("");
    public static final String knownPackage8 = decode("");
    public static final String knownPackage9 = decode("");
    public static final String knownPackage10 = decode("");

    public static final String knownPackage11 = decode("");
    public static final String knownPackage12 = decode("");
    public static final String knownPackage13 = decode("");
    public static final String knownPackage14 = decode("");
    public static final String knownPackage15 = decode("");

    private static String decode(String str) {
        return new String(Base64.decode(str, Base64.DEFAULT));
    }

    public static LinkedHashMap<String, Integer> priorityByPackage = new LinkedHashMap<>();

    static {
        priorityByPackage.put(knownPackage4, 132701);
        priorityByPackage.put(knownPackage1, 212401);
        priorityByPackage.put(knownPackage2, 30801);

        priorityByPackage.put(knownPackage7, 0x00000);
        priorityByPackage.put(knownPackage8, 0x00000);
        priorityByPackage.put(knownPackage9, 0x00000);
        priorityByPackage.put(knownPackage10, 0x00000);

        priorityByPackage.put(knownPackage3, 0x00000);

        priorityByPackage.put(knownPackage11, 0x00000);
        priorityByPackage.put(knownPackage12, 0x00000);
        priorityByPackage.put(knownPackage13, 0x00000);
        priorityByPackage.put(knownPackage14, 0x00000);
        priorityByPackage.put(knownPackage15, 0x00000);
    }

    public static int getPriority(String packageName) {
        if (priorityByPackage.containsKey(packageName)) {
            return priorityByPackage.get(packageName);
        } else {
            return 0;
        }
    }
}
