/*
 * Declares a source-only annotation for integer ad format codes and nests a singleton, Formats,
 * that holds the supported codes and maps codes to display names. The interface constant formats
 * exposes that singleton at runtime even though the annotation itself is not kept after compiling.
 */
package ad.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Annotation for ad format values, retained only in source code.
 * Its nested {@link Formats} lists the supported formats and gives their names.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdFormat {

    final class Formats {
        static final Formats INSTANCE = new Formats();

        private static final List<Integer> supported = Arrays.asList(0, 1, 2, 3, 5);

        private Formats() { }

        public List<Integer> getSupported() {
            return supported;
        }

        /**
         * Names codes 0 to 6, including 4 and 6, which getSupported leaves out; e.g. 5 gives
         * NATIVE_INTER and 7 gives Unknown Format.
         */
        public String nameOf(int format) {
            switch (format) {
                case 0:
                    return "INTERSTITIAL";
                case 1:
                    return "REWARDED_VIDEO";
                case 2:
                    return "APP_OPEN";
                case 3:
                    return "REWARDED_INTERSTITIAL";
                case 4:
                    return "NATIVE";
                case 5:
                    return "NATIVE_INTER";
                case 6:
                    return "BANNER";
                default:
                    return "Unknown Format";
            }
        }
    }

    Formats formats = Formats.INSTANCE;
}
