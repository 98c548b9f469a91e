package com.cloud.smartcleaner.util;

import java.util.Locale;

/**
 * Turns a byte count into display text: under 1 KB as whole bytes ("512" B), otherwise in 1024
 * steps with two decimals ("1.50" MB), up to GB.
 */
public class JunkCategory {

    public static CategoryKind format(long bytes) {
        // Counts under 1024 are shown without decimals, and negative counts also land here
        // unchanged.
        if (bytes < 1024) {
            return new CategoryKind(String.valueOf(bytes), Unit.B);
        }
        double value = bytes;
        int unit = 0;
        // Moves up while the two-decimal text would read 1024.00 or more (1023.999 KB is 1.00 MB).
        while (Math.round(value * 100) >= 102400 && unit < Unit.GB.ordinal()) {
            value /= 1024;
            unit++;
        }
        // The unit index follows the enum order B, KB, MB, GB. For example, 1536 bytes gives 1.50
        // KB, and 2 TB stops at GB as 2048.00 GB.
        return new CategoryKind(String.format(Locale.US, "%.2f", value), Unit.values()[unit]);
    }

    /** A size as number text plus unit. */
    public static class CategoryKind {
        public String value;
        public Unit unit;

        public CategoryKind(String value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return value + unit.text;
        }
    }

    public enum Unit {
        B("B"), KB("KB"), MB("MB"), GB("GB");

        public final String text;

        Unit(String text) {
            this.text = text;
        }
    }
}
